/*
 * Runs each small program's main method and checks what it leaves behind. For printed programs,
 * the output is captured through UserInput.console and checked for its line count and shape.
 * Window programs are started on their own daemon thread and waited on until the frame draws.
 * Their cell colours are then sampled, and the window is disposed.
 */
package com.quavonor.hoardandhold;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;


import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

/**
 * The small programs: the printed experiments and the static window mock-ups.
 */
class SmallProgramsTest {

    @Test
    void arenaGeneratorPrintsARoomPlan() {
        List<String> plan = UserInput.console(() -> ArenaGenerator.main(new String[0])).lines().toList();
        assertEquals(20, plan.size());
        // Each of the 20 lines must be exactly 35 characters long and contain only ',', '.' and
        // '#'.
        assertTrue(plan.stream().allMatch(row -> row.length() == 35 && row.matches("[,.#]+")));
        assertTrue(plan.stream().anyMatch(row -> row.contains("#")));
    }

    @Test
    void nameExperimentPrintsLinesOfSixteenNames() {
        List<String> lines = UserInput.console(() -> NameExperiment.main(new String[0])).lines().toList();
        assertEquals(101, lines.size());
        // Splitting on single spaces means a double space would leave an empty name, which then
        // fails the lowercase check.
        assertTrue(lines.stream().allMatch(line -> line.split(" ").length == 16
                && Arrays.stream(line.split(" ")).allMatch(name -> name.matches("[a-z]+"))));
    }

    @Test
    void teamCompositionPrintsRatingsAndThreeRanks() {
        List<Integer> printed = UserInput.console(() -> TeamComposition.main(new String[0])).lines()
                .map(Integer::parseInt).toList();
        // Every printed line must parse as an integer, so any other text fails here; the first
        // seven lines are fixed and the last three are ranks.
        assertEquals(List.of(0, 1, 2, 2, 3, 4, 4), printed.subList(0, 7));
        List<Integer> ranks = printed.subList(7, 10);
        assertTrue(ranks.get(0) >= ranks.get(1) && ranks.get(1) >= ranks.get(2));
        // The ranks are integers, so a sum above 4.2 and at most 6 can only be 5 or 6.
        assertTrue(ranks.get(0) + ranks.get(1) + ranks.get(2) > 6 * 0.7 && ranks.get(0) + ranks.get(1) + ranks.get(2) <= 6);
    }

    @Test
    void unitCreatorSpendsItsRenownOnBonusAndProficiencies() {
        String[] lines = UserInput.console(() -> UnitCreator.main(new String[0])).split("\n");
        int renown = Integer.parseInt(lines[0].substring("Renown ".length()));
        int bonus = Integer.parseInt(lines[1].substring(1));
        String list = lines[2].substring(1, lines[2].length() - 1);
        // The isEmpty check is needed because splitting an empty string yields one empty element,
        // which would count as one proficiency.
        int proficiencies = list.isEmpty() ? 0 : list.split(", ").length;
        // Each point of renown is worth three, a bonus point costs two and a proficiency costs
        // one: renown 2 gives 6, for example bonus 2 plus two proficiencies.
        assertEquals(renown * 3, 2 * bonus + proficiencies);
        assertTrue(list.isEmpty() || Pattern.matches("[A-Z][a-z_A-Z]+(, [A-Z][a-z_A-Z]+)*", list));
    }

    @Test
    void uiExperimentShowsItsCardUntilEnter() {
        // System.out is replaced for the whole block, so the "Done" the program prints from its
        // own thread is captured too.
        String printed = UserInput.console(() -> {
            Thread program = UserInput.start(() -> UIExperiment.main(new String[0]));
            JFrame window = UserInput.window();
            UserInput.drawn();
            UserInput.pause(300);
            // Still being alive after the pause shows the program is waiting for input rather than
            // ending on its own.
            assertTrue(program.isAlive());
            UserInput.type("\n");
            try {
                // The join is bounded, so a program that ignores Enter fails the next check
                // instead of hanging the run.
                program.join(10000);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            assertFalse(program.isAlive());
            window.dispose();
        });
        assertEquals("Done", printed.trim());
    }

    /** Starts a mock-up, checks that it draws, and closes it. */
    private static BufferedImage mockUp(Runnable main) {
        // The thread is never stopped; as a daemon it cannot keep the JVM alive once its window is
        // disposed.
        UserInput.start(main);
        JFrame window = UserInput.window();
        BufferedImage shown = UserInput.drawn();
        window.dispose();
        return shown;
    }

    @Test
    void layoutPlanningDrawsItsPanels() {
        // Panel borders are gray blocks on black, 31 rows by 69 columns.
        BufferedImage shown = mockUp(() -> LayoutPlanning.main(new String[0]));
        assertEquals(new Color(170, 170, 170), UserInput.cellColor(shown, 3, 0, 28, 69));
        assertEquals(Color.BLACK, UserInput.cellColor(shown, 5, 5, 28, 69));
    }

    @Test
    void drawDemoPicturesDrawsItsRoom() {
        BufferedImage shown = mockUp(() -> DrawDemoPictures.main(new String[0]));
        // Its room sits in the top left corner, on black.
        assertEquals(Color.BLACK, UserInput.cellColor(shown, 20, 60, 28, 69));
    }

    @Test
    void layoutWorkshopDrawsInTheResizableWindow() {
        UserInput.start(() -> LayoutWorkshop.main(new String[0]));
        JFrame window = UserInput.window();
        try {
            assertTrue(window.isResizable());
            UserInput.drawn();
        } finally {
            window.dispose();
        }
    }
}
