package com.quavonor.hoardandhold.ui.chain;

import java.util.LinkedList;
import java.util.List;

/**
 * Stores whole command paths; the tree is implicit, with links sharing a prefix by name forming
 * one branch.
 */
public class CommandTree<M, R> {

	private List<List<CommandLink<M, R>>> commands;
	
	public CommandTree() {
		commands = new LinkedList<List<CommandLink<M, R>>>();
	}
	
	public List<CommandLink<M, R>> childLinks(List<CommandLink<M, R>> partialCommand) {
		List<CommandLink<M, R>> childLinks = new LinkedList<CommandLink<M, R>>();
		
		for(List<CommandLink<M, R>> command : commands) {
			// Only commands strictly longer than the partial contribute; a duplicate child is kept
			// once per command.
			if(partialCommand.size() < command.size() && isPrefixOf(partialCommand, command)) {
				childLinks.add(command.get(partialCommand.size()));
			}
		}
		
		return childLinks;
	}
	
	public List<CommandLink<M, R>> siblingLinks(List<CommandLink<M, R>> partialCommand) {
		//this operation is meaningless if the user has input nothing yet
		if(partialCommand.isEmpty()) {
			return new LinkedList<CommandLink<M, R>>();
		}
		
		List<CommandLink<M, R>> parentToPartial = new LinkedList<CommandLink<M, R>>(partialCommand);
		// Siblings are the children of the parent prefix, including the last link itself.
		parentToPartial.remove(parentToPartial.size() - 1);
		
		List<CommandLink<M, R>> siblingLinks = new LinkedList<CommandLink<M, R>>();
		
		for(List<CommandLink<M, R>> command : commands) {
			if(parentToPartial.size() < command.size() && isPrefixOf(parentToPartial, command)) {
				//at this point, the user has partialCommand up until but not including the last item, and partialCommand is still a prefix
				//of the command in allCommands we're looking at; thus its next link is a sibling of the last link of partialCommand
				siblingLinks.add(command.get(parentToPartial.size()));
			}
		}
		
		return siblingLinks;
	}
	
	/**
	 * Returns this so additions can be chained.
	 */
	public CommandTree<M, R> addCommand(List<CommandLink<M, R>> command) {
		commands.add(command);
		return this;
	}
	
	private boolean isPrefixOf(List<CommandLink<M, R>> partialCommand, List<CommandLink<M, R>> command) {
		for(int i = 0; i < partialCommand.size(); ++i) {
			if(i > command.size()) {
				return false;
			}
			
			// Links match by name() only, not identity.
			if(!partialCommand.get(i).name().equals(command.get(i).name())) {
				return false;
			}
		}
		
		return true;
	}
}
