/*
 * Drives the world programs as a player would, through UserInput. It moves and clicks the mouse on
 * the start menu, types commands to the explorer and the command line, and compares screen
 * captures taken before and after. Programs that block run off the test thread so it stays free to
 * send input: the menu runs in a CompletableFuture and each main method on a daemon thread. Those
 * threads are stopped and their windows closed in finally blocks.
 */
package com.quavonor.hoardandhold;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavonor.hoardandhold.prototypes.CommandLine;
import com.quavonor.hoardandhold.prototypes.ExploreWorld;
import com.quavonor.hoardandhold.ui.GameWindow;
import com.quavonor.hoardandhold.ui.MainMenu;
import com.quavonor.hoardandhold.world.geography.ContinentGen;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

/**
 * The world part: the start menu, the world explorer, the climate experiment and the command line.
 */
class WorldTest {

    @Test
    void startMenuHighlightsTheOptionUnderTheMouseAndEndsOnANamedCharacter() throws Exception {
        GameWindow window = new GameWindow(32, 84);
        window.setUpGameWindow();
        try {
            // runMenu blocks until an option is chosen, so it runs on the common pool while this
            // thread works the mouse; its result is the chosen name.
            CompletableFuture<String> menu = CompletableFuture.supplyAsync(
                    () -> new MainMenu(window).runMenu(ContinentGen.makeWorld(10)));
            // "New Character" is drawn on row 21 from column 25.
            assertEquals(Color.BLACK, UserInput.cellColor(UserInput.screen(), 21, 27, 32, 84));
            UserInput.moveTo(21, 27, 32, 84);
            // Hovering turns the cell white, and moving to row 5 column 5 turns it black again, so
            // the highlight follows the mouse rather than sticking.
            assertEquals(Color.WHITE, UserInput.cellColor(UserInput.screen(), 21, 27, 32, 84));
            UserInput.moveTo(5, 5, 32, 84);
            assertEquals(Color.BLACK, UserInput.cellColor(UserInput.screen(), 21, 27, 32, 84));

            UserInput.moveTo(21, 27, 32, 84);
            UserInput.click();
            BufferedImage nameScreen = UserInput.screen();
            UserInput.type("\n");
            UserInput.pause(500);
            // An empty name is not accepted: after Enter and half a second, the menu is still
            // waiting.
            assertFalse(menu.isDone());
            // type sends '\b' through getExtendedKeyCodeForChar as Backspace, so the 'x' is erased
            // and "Corgot" remains; the capital C is typed with Shift held.
            UserInput.type("Corgotx\b");
            UserInput.press(KeyEvent.VK_LEFT);
            UserInput.press(KeyEvent.VK_RIGHT);
            // The arrow keys come between the typing and the capture; the screen must now differ
            // from the empty name screen captured after the click.
            assertTrue(UserInput.differ(nameScreen, UserInput.screen()));
            UserInput.type("h\n");
            // Adding 'h' and Enter gives "Corgoth"; the 20 second bound keeps a stuck menu from
            // hanging the test.
            assertEquals("Corgoth", menu.get(20, TimeUnit.SECONDS));
        } finally {
            window.closeFrame();
        }

        // "Credits", on row 23, goes back to the menu on a click; "Quit", on row 24, closes the
        // window and ends the menu.
        GameWindow quitting = new GameWindow(32, 84);
        quitting.setUpGameWindow();
        // window() waits for the frame to show; it is kept so the test can check afterwards that
        // Quit disposed it.
        JFrame frame = UserInput.window();
        CompletableFuture<String> menu = CompletableFuture.supplyAsync(
                () -> new MainMenu(quitting).runMenu(ContinentGen.makeWorld(10)));
        UserInput.drawn();
        UserInput.moveTo(23, 26, 32, 84);
        // The first click opens the credits and the second returns to the menu, so the Quit option
        // on row 24 can be clicked next.
        UserInput.click();
        UserInput.click();
        UserInput.moveTo(24, 26, 32, 84);
        UserInput.click();
        // Quit yields an empty string in place of a name.
        assertEquals("", menu.get(20, TimeUnit.SECONDS));
        assertFalse(frame.isDisplayable());
    }

    @Test
    @SuppressWarnings("deprecation")
    void exploreWorldPrintsItsHistoryThenAnswersMapCommands() {
        // A one-element array lets the lambda hand the thread out, because a captured local must
        // be effectively final.
        Thread[] program = new Thread[1];
        String history = UserInput.console(() -> {
            program[0] = UserInput.start(() -> ExploreWorld.main(new String[0]));
            UserInput.window();
            // System.out is captured only until the first frame is drawn, so the history counted
            // is what the program printed before showing its map.
            UserInput.drawn();
        });
        try {
            assertTrue(history.lines().count() > 100);
            // The three prefixes are the labels SystemOutLog writes, so every captured line must
            // be a history event.
            assertTrue(history.lines().allMatch(line -> line.startsWith("Culture combat: ")
                    || line.startsWith("Political combat: ") || line.startsWith("Culture change: ")));

            UserInput.type("climate map\n");
            BufferedImage climate = UserInput.screen();
            UserInput.type("empire map\n");
            BufferedImage empires = UserInput.screen();
            UserInput.type("roster\n");
            BufferedImage roster = UserInput.screen();
            UserInput.type("help\n");
            BufferedImage help = UserInput.screen();
            // Each command must change the screen from the one shown before it.
            assertTrue(UserInput.differ(climate, empires));
            assertTrue(UserInput.differ(empires, roster));
            assertTrue(UserInput.differ(roster, help));

            // The roster shows the unit and the item type asked for.
            UserInput.type("Kalor stats\n");
            BufferedImage kalor = UserInput.screen();
            UserInput.type("Freja stats\n");
            assertTrue(UserInput.differ(kalor, UserInput.screen()));
            UserInput.type("Weapon\n");
            BufferedImage weapons = UserInput.screen();
            UserInput.type("Armor\n");
            assertTrue(UserInput.differ(weapons, UserInput.screen()));
        } finally {
            // Thread.stop ends the program, and the handler set in UserInput.start skips the
            // ThreadDeath this raises.
            program[0].stop();
            UserInput.window().dispose();
        }
    }

    @Test
    @SuppressWarnings("deprecation")
    void climateExperimentRunsSilentHistoryThenCountsHoldsYearByYear() {
        Thread[] program = new Thread[1];
        String counts = UserInput.console(() -> {
            program[0] = UserInput.start(() -> ClimateExperiment.main(new String[0]));
            JFrame window = UserInput.window();
            BufferedImage year = UserInput.screen();
            UserInput.pause(1500);
            // Two captures 1.5 seconds apart must differ, showing that the display advances on its
            // own without input.
            assertTrue(UserInput.differ(year, UserInput.screen()));
            program[0].stop();
            window.dispose();
        });
        // The first 600 years print the history log; the yearly years print three counts each.
        String[] lines = counts.split("\n");
        // Only the last captured line is checked, so the run must reach its yearly counts before
        // it is stopped.
        assertTrue(lines[lines.length - 1].matches("\\d+ \\d+ \\d+"));
    }

    @Test
    @SuppressWarnings("deprecation")
    void commandLineShowsTheBestMatchWhileTyping() {
        Thread program = UserInput.start(() -> CommandLine.main(new String[0]));
        try {
            UserInput.window();
            BufferedImage empty = UserInput.drawn();
            UserInput.type("arch");
            BufferedImage typed = UserInput.screen();
            // The best match is written from column 38 of row 30, in a 32 by 71 grid.
            int cellWidth = empty.getWidth() / 71;
            int cellHeight = empty.getHeight() / 32;
            // Cells are the capture's width over 71 and height over 32; the compared strip is 15
            // cells wide from column 38 of row 30, and rows 0 to 28 must stay identical.
            assertTrue(UserInput.differ(
                    empty.getSubimage(38 * cellWidth, 30 * cellHeight, 15 * cellWidth, cellHeight),
                    typed.getSubimage(38 * cellWidth, 30 * cellHeight, 15 * cellWidth, cellHeight)));
            // The map above is unchanged.
            assertFalse(UserInput.differ(empty.getSubimage(0, 0, empty.getWidth(), 29 * cellHeight),
                    typed.getSubimage(0, 0, typed.getWidth(), 29 * cellHeight)));
        } finally {
            program.stop();
            UserInput.window().dispose();
        }
    }
}
