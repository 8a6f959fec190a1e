/*
 * Picks the registered command closest to typed text by Levenshtein edit distance, so partial or
 * misspelled input still resolves. Commands are added through chained builder calls, then
 * bestFitCommand scores the case-sensitive entries first and the case-insensitive ones after.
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
	
	public CommandMatcher command(final String command) {
		commands.add(command);
		return this;
	}
	
	public CommandMatcher caseSensitiveCommand(final String command) {
		caseSensitiveCommands.add(command);
		return this;
	}
	
	/**
	 * Cuts the command to the typed length plus two, so a typed prefix scores low: "inventory"
	 * against "inv" becomes "inven", giving distance 2.
	 */
	private double similarity(String command, final String enteredText) {
		if(command.length() > enteredText.length() + 2) {
			command = command.substring(0, enteredText.length() + 2);
		}
		return distance.apply(command, enteredText);
	}
	
	/**
	 * The strict comparison keeps the earlier command on ties, so case-sensitive entries win. With
	 * no commands registered it returns null.
	 */
	public String bestFitCommand(final String enteredText) {
		double smallestDistance = Integer.MAX_VALUE;
		String bestCommand = null;
		for(String command : caseSensitiveCommands) {
			double match = similarity(command, enteredText);
			if(match < smallestDistance) {
				smallestDistance = match;
				bestCommand = command;
			}
		}
		String tempEnteredText = enteredText.toLowerCase();
		for(String command: commands) {
			double match = similarity(command.toLowerCase(), tempEnteredText);
			if(match < smallestDistance) {
				smallestDistance = match;
				bestCommand = command;
			}
		}
		return bestCommand;
	}

}
