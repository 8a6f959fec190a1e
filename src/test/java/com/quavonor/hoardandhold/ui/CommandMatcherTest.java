package com.quavonor.hoardandhold.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/**
 * How typed text picks a command in every paginated screen.
 */
class CommandMatcherTest {

    private final CommandMatcher commands = new CommandMatcher()
            .command("move range").command("threat range").command("Kalor stats").command("ready");

    @Test
    void typedTextPicksTheClosestCommandByItsPrefixIgnoringCase() {
        assertEquals("ready", commands.bestFitCommand("ready"));
        assertEquals("Kalor stats", commands.bestFitCommand("kalor st"));
        assertEquals("threat range", commands.bestFitCommand("thr"));
        // A slip of one letter still finds the command.
        assertEquals("move range", commands.bestFitCommand("mive range"));
        // Ties keep the command registered first.
        assertEquals("move range", commands.bestFitCommand("x"));
    }

    @Test
    void caseSensitiveCommandsComeFirstAndNothingIsFoundWithoutCommands() {
        CommandMatcher matcher = new CommandMatcher().command("north").caseSensitiveCommand("N");
        assertEquals("N", matcher.bestFitCommand("N"));
        assertEquals("north", matcher.bestFitCommand("no"));
        assertNull(new CommandMatcher().bestFitCommand("anything"));
    }
}
