package com.quavonor.hoardandhold;

import java.awt.AWTException;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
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
