package com.quavonor.hoardandhold;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Optional;

import javax.swing.JFrame;

/**
 * Drives the game window under Xvfb the way a player does: real mouse moves, clicks and key
 * presses through java.awt.Robot.
 */
public final class UserInput {

    private static Robot robot;

    private UserInput() {
    }

    /** The newest frame on screen, waiting for it to show. */
    public static JFrame window() {
        for (int tries = 0; tries < 100; tries++) {
            Optional<Frame> shown = Arrays.stream(Frame.getFrames()).filter(Frame::isShowing).reduce((a, b) -> b);
            if (shown.isPresent()) {
                return (JFrame) shown.get();
            }
            pause(100);
        }
        throw new AssertionError("no window showed");
    }

    /** The panel that draws the grid. */
    public static Component panel() {
        return window().getContentPane().getComponent(0);
    }

    /** Clicks the window to give it the keyboard, then types the text; '\n' is Enter. */
    public static void type(String text) {
        Component panel = panel();
        Point corner = panel.getLocationOnScreen();
        robot().mouseMove(corner.x + 2, corner.y + 2);
        click();
        for (char c : text.toCharArray()) {
            if (c == '\n') {
                press(KeyEvent.VK_ENTER);
            } else if (Character.isUpperCase(c)) {
                robot().keyPress(KeyEvent.VK_SHIFT);
                press(KeyEvent.getExtendedKeyCodeForChar(Character.toLowerCase(c)));
                robot().keyRelease(KeyEvent.VK_SHIFT);
            } else {
                press(KeyEvent.getExtendedKeyCodeForChar(c));
            }
        }
        robot().waitForIdle();
    }

    public static void press(int keyCode) {
        robot().keyPress(keyCode);
        robot().keyRelease(keyCode);
        robot().delay(15);
    }

    /** Moves the mouse over the centre of a cell of a grid of the given rows and columns. */
    public static void moveTo(int row, int column, int rows, int columns) {
        Component panel = panel();
        Point corner = panel.getLocationOnScreen();
        robot().mouseMove(corner.x + (2 * column + 1) * panel.getWidth() / (2 * columns),
                corner.y + (2 * row + 1) * panel.getHeight() / (2 * rows));
        robot().waitForIdle();
    }

    /** What the grid panel shows now. */
    public static BufferedImage screen() {
        robot().waitForIdle();
        pause(300);
        Component panel = panel();
        return robot().createScreenCapture(new Rectangle(panel.getLocationOnScreen(), panel.getSize()));
    }

    /** The background colour of a cell of a grid of the given rows and columns, by its corner. */
    public static Color cellColor(BufferedImage screen, int row, int column, int rows, int columns) {
        return new Color(screen.getRGB(column * screen.getWidth() / columns + 1, row * screen.getHeight() / rows + 1));
    }

    /** Waits until the grid panel shows something other than black. */
    public static BufferedImage drawn() {
        for (int tries = 0; tries < 240; tries++) {
            BufferedImage screen = screen();
            for (int y = 0; y < screen.getHeight(); y += 4) {
                for (int x = 0; x < screen.getWidth(); x += 4) {
                    if ((screen.getRGB(x, y) & 0xFFFFFF) != 0) {
                        return screen;
                    }
                }
            }
        }
        throw new AssertionError("nothing was drawn");
    }

    /** Whether two pictures differ anywhere. */
    public static boolean differ(BufferedImage one, BufferedImage two) {
        for (int y = 0; y < Math.min(one.getHeight(), two.getHeight()); y++) {
            for (int x = 0; x < Math.min(one.getWidth(), two.getWidth()); x++) {
                if (one.getRGB(x, y) != two.getRGB(x, y)) {
                    return true;
                }
            }
        }
        return one.getWidth() != two.getWidth() || one.getHeight() != two.getHeight();
    }

    /** Everything the action prints to System.out. */
    public static String console(Runnable action) {
        PrintStream original = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            action.run();
        } finally {
            System.setOut(original);
        }
        return printed.toString();
    }

    /** Starts a main method on its own daemon thread, as its own program would run it. */
    public static Thread start(Runnable main) {
        Thread thread = new Thread(main);
        thread.setDaemon(true);
        // The tests stop these programs when done; only other failures are reported.
        thread.setUncaughtExceptionHandler((stopped, failure) -> {
            if (!(failure instanceof ThreadDeath)) {
                failure.printStackTrace();
            }
        });
        thread.start();
        return thread;
    }

    public static void click() {
        robot().mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot().mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot().waitForIdle();
    }

    public static void pause(int milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static Robot robot() {
        if (robot == null) {
            try {
                robot = new Robot();
            } catch (AWTException e) {
                throw new AssertionError(e);
            }
        }
        return robot;
    }
}
