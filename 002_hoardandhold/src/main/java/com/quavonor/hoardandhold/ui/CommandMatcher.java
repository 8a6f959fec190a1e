/*
 * Picks the registered command closest to partly typed text by Levenshtein distance. Only as many
 * leading characters of each command are compared as have been typed, so any prefix of a command
 * scores zero. Case-sensitive commands are checked first against the raw text, then ordinary
 * commands against lower-cased text.
 */
package com.quavonor.hoardandhold.ui;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.text.similarity.LevenshteinDistance;

public class CommandMatcher {
    private List<String> commands;
    private List<String> caseSensitiveCommands;
    private LevenshteinDistance distance;

    public CommandMatcher() {
        commands = new ArrayList<>();
        caseSensitiveCommands = new ArrayList<>();
        distance = new LevenshteinDistance();
    }

    public CommandMatcher command(String command) {
        commands.add(command);
        return this;
    }

    public CommandMatcher caseSensitiveCommand(String command) {
        caseSensitiveCommands.add(command);
        return this;
    }

    private double similarity(String command, String enteredText) {
        String comparison = command;
        // Truncation makes prefixes exact: typing desc against describe compares desc with desc,
        // for a distance of 0. A command shorter than the text is compared whole.
        if (comparison.length() > enteredText.length()) {
            comparison = comparison.substring(0, enteredText.length());
        }
        return distance.apply(comparison, enteredText);
    }

    public String bestFitCommand(String enteredText) {
        // Strict less-than keeps the first command to reach a given distance, so case-sensitive
        // commands win ties and earlier registrations beat later ones. Empty text truncates every
        // command to nothing, so the first registered command wins with distance 0. With no
        // commands registered, null is returned.
        double smallestDistance = Integer.MAX_VALUE;
        String bestCommand = null;
        for (String command : caseSensitiveCommands) {
            double match = similarity(command, enteredText);
            if (match < smallestDistance) {
                smallestDistance = match;
                bestCommand = command;
            }
        }
        enteredText = enteredText.toLowerCase();
        for (String command : commands) {
            double match = similarity(command.toLowerCase(), enteredText);
            if (match < smallestDistance) {
                smallestDistance = match;
                bestCommand = command;
            }
        }
        return bestCommand;
    }
}
