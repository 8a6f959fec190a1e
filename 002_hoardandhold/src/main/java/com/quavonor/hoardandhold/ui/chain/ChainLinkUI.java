package com.quavonor.hoardandhold.ui.chain;

import com.quavonor.hoardandhold.ui.elements.ChainInputBar;
import com.quavonor.hoardandhold.ui.elements.ClickList;
import com.quavonor.hoardandhold.ui.elements.LsStyleClickList;
import com.quavonor.hoardandhold.ui.elements.ToolBar;
import com.quavonor.hoardandhold.ui.windowing.GameWindow;
import com.quavonor.tui.input.InputJournal;
import com.quavonor.tui.input.InputSnapshot;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * No real set up required for using, besides what you pass into public constructor
 */
public abstract class ChainLinkUI<M, R> {

	/**
	 * Set on every refreshUI call and read by updateEventFromMouse, so clicks are tested against
	 * the lists drawn last.
	 */
	private GameWindow gameWindow;
	private String title;
	private ClickList childLinks;
	private ClickList commandText;
	
	public ChainLinkUI(GameWindow gameWindow, String title) {
		this.gameWindow = gameWindow;
		this.title = title;
	}
	
	public abstract M zeroModel();
	
	public R run(CommandTree<M, R> commands, LinkCanvasView<M> canvasView) {
		return run(commands, canvasView, new LinkedList<CommandLink<M, R>>());
	}
	
	/**
	 * Handles user input, calling to CommandTree and LinkCanvasView as needed, then returns the user's selection
	 */
	public R run(CommandTree<M, R> commands, LinkCanvasView<M> canvasView, List<CommandLink<M, R>> currentInput) {
		M model = rebuildModel(currentInput);
		
		InputJournal journal = gameWindow.getJournal();
		
		ToolBar titleBar = new ToolBar(8, 7);
		titleBar.addTab(title);
		
		// Falls back to canvasView whenever the input is empty; otherwise it follows the last
		// link's view.
		LinkCanvasView<M> currentView = canvasView;
		
		//set initial UI display up
		refreshUI(model, currentView, titleBar, buildChildLinks(commands, currentInput), 
				buildInputTokenList(currentInput), 0, 0);
		
		while(true) {
			// A null snapshot means no event this poll; the loop keeps polling, and only a click
			// can return.
			InputSnapshot snapshot = journal.updateInput(25);
			
			if(snapshot != null) {
				if(snapshot.getInputEventType() == InputSnapshot.MOUSE_MOVED) {
					//show preview of action that would occur if the user clicked the mouse at this location
					UpdateEvent clickEvent = updateEventFromMouse(model, canvasView, snapshot.getMouseRow(), snapshot.getMouseColumn());
					
					//make a copy of the list
					List<CommandLink<M, R>> previewInput = currentInput;
					// Copy before updating so the preview never changes currentInput; with no
					// event the alias is only read.
					if(clickEvent != null) {
						previewInput = new LinkedList<CommandLink<M, R>>(currentInput);
						updateInputLinks(previewInput, commands, clickEvent);
					}
					
					//calculate ClickLists and preview input
					ClickList childLinks = buildChildLinks(commands, currentInput);
					// Child options stay those of the committed input, while the token bar, model
					// and view show the preview.
					ClickList commandText = buildInputTokenList(previewInput);
					// model now holds the preview state, and the next event's hit test runs
					// against it.
					model = rebuildModel(previewInput);
					if(previewInput.isEmpty()) {
						currentView = canvasView;
					} else {
						currentView = previewInput.get(previewInput.size() - 1).getView();
					}
					
					//only refresh according to preview; do not change anything real
					refreshUI(model, currentView, titleBar, childLinks, commandText, snapshot.getMouseRow(), snapshot.getMouseColumn());
				} else if(snapshot.getInputEventType() == InputSnapshot.MOUSE_CLICK) {
					//determine mouseclick action and update state accordingly
					UpdateEvent clickEvent = updateEventFromMouse(model, canvasView, snapshot.getMouseRow(), snapshot.getMouseColumn());
					
					//update the stuff related with input, then the stuff related with refreshing the UI
					if(clickEvent != null) {
						// Mutates the caller's list in place, so the list passed to run holds the
						// final chain.
						updateInputLinks(currentInput, commands, clickEvent);
					}
					
					//calculate ClickLists
					ClickList childLinks = buildChildLinks(commands, currentInput);
					ClickList commandText = buildInputTokenList(currentInput);
					model = rebuildModel(currentInput);
					if(currentInput.isEmpty()) {
						currentView = canvasView;
					} else {
						currentView = currentInput.get(currentInput.size() - 1).getView();
					}
					
					//refresh according to the updated input
					refreshUI(model, currentView, titleBar, childLinks, commandText, snapshot.getMouseRow(), snapshot.getMouseColumn());
					
					//finish up if UI is done
					if(!currentInput.isEmpty() && currentInput.get(currentInput.size() - 1).done()) {
						// Only a click whose resulting last link reports done ends the loop; mouse
						// moves never return.
						return currentInput.get(currentInput.size() - 1).uiSelection();
					}
				}
			}
		}
	}
	
	/**
	 * The model is never updated incrementally; it is replayed from zeroModel() through each link
	 * in list order.
	 */
	private M rebuildModel(List<CommandLink<M, R>> currentInput) {
		M model = zeroModel();
		for(CommandLink<M, R> inputLink : currentInput) {
			model = inputLink.updateModel(model);
		}
		return model;
	}
	
	/**
	 * @return an event representing the clicked-on command; null if there is none
	 */
	private UpdateEvent updateEventFromMouse(M model, LinkCanvasView<M> canvasView, int mouseRow, int mouseColumn) {
		//determine if what was clicked on is a traversable link
		String clickListOption = childLinks.chosenOption(mouseRow, mouseColumn);
		// Order sets priority: child options, then command-bar tokens, then the canvas.
		if(null != clickListOption) {
			return new UpdateEvent(clickListOption);
		}
		
		// Clicking an earlier token yields an event with that token's name, and updateInputLinks
		// backs off until it fits.
		String backOffOption = commandText.chosenOption(mouseRow, mouseColumn);
		if(null != backOffOption) {
			return new UpdateEvent(backOffOption);
		}
		
		//determine if what was clicked is an event provided by the canvas view
		if(mouseRow >= 1 && mouseRow <= gameWindow.getPositioning().getMediaScreen().getHeight()) {
			// The canvas starts at screen row 1, so screen row 5 becomes canvas row 4.
			return canvasView.mouseLocation(model, gameWindow.getPositioning(), mouseRow - 1, mouseColumn);
		}
		
		return null;
	}
	
	/**
	 * Calls helper method but makes a copy and rolls back changes if the final list is empty after running the helper
	 */
	private void updateInputLinks(List<CommandLink<M, R>> currentInput, CommandTree<M, R> allCommands, UpdateEvent updateEvent) {
		List<CommandLink<M, R>> currentInputBackUp = new LinkedList<CommandLink<M, R>>(currentInput);
		updateInputLinksHelper(currentInput, allCommands, updateEvent);
		// Empty here means nothing fitted even after backing off all links, so the click leaves
		// the input unchanged.
		if(currentInput.isEmpty()) {
			currentInput.addAll(currentInputBackUp);
		}
	}
	
	/**
	 * Recalculates current input links, appending a fitting child, swapping in a fitting sibling, or
	 * backing off one link at a time until something fits
	 */
	private void updateInputLinksHelper(List<CommandLink<M, R>> currentInput, CommandTree<M, R> allCommands, UpdateEvent updateEvent) {
		//add a new command link if valid
		for(CommandLink<M, R> childLink : allCommands.childLinks(currentInput)) {
			// The first fitting child wins, in the order the commands were added to the tree.
			if(childLink.doesThisFit(updateEvent)) {
				currentInput.add(childLink);
				return;
			}
		}
		
		//switch out the last command in the list if a sibling fits the user's action
		for(CommandLink<M, R> siblingLink : allCommands.siblingLinks(currentInput)) {
			if(siblingLink.doesThisFit(updateEvent)) {
				// The sibling list includes the current last link, so a matching event may re-add
				// an equal link.
				currentInput.remove(currentInput.size() - 1);
				currentInput.add(siblingLink);
				return;
			}
		}
		
		//if there are no siblings or children, then see if we can find a combo with children and siblings of the commands before it
		if(currentInput.isEmpty()) {
			return;
		} else {
			// Drop one link and retry; depth is bounded by the list size and ends at empty, where
			// only first links are children.
			currentInput.remove(currentInput.size() - 1);
			updateInputLinksHelper(currentInput, allCommands, updateEvent);
		}
	}
	
	/**
	 * Builds ClickList from possible child instructions of the current where the user is at in the instruction tree
	 */
	private ClickList buildChildLinks(CommandTree<M, R> allCommands, List<CommandLink<M, R>> currentInput) {
		// Commands sharing a prefix yield the same child name more than once; the set keeps one,
		// in no fixed order.
		Set<String> uniqueOptions = new HashSet<String>();
		for(CommandLink<M, R> childLink : allCommands.childLinks(currentInput)) {
			uniqueOptions.add(childLink.name());
		}
		
		return new LsStyleClickList(6, 14, 90, new LinkedList<String>(uniqueOptions));
	}
	
	private ClickList buildInputTokenList(List<CommandLink<M, R>> currentInput) {
		List<String> inputTokens = new LinkedList<String>();
		for(CommandLink<M, R> inputLink : currentInput) {
			inputTokens.add(inputLink.name());
		}
		
		ChainInputBar commandText = new ChainInputBar(7, 8, 14, inputTokens);
		
		// Marks the bar complete only when the last link is done, the same condition that ends
		// run.
		if(!currentInput.isEmpty() && currentInput.get(currentInput.size() - 1).done()) {
			commandText.completeCommand(true);
		}
		
		return commandText;
	}
	
	private void refreshUI(M model, LinkCanvasView<M> canvasView, ToolBar uiTitle, ClickList childLinks, ClickList commandText, 
			int mouseRow, int mouseColumn) {
		this.childLinks = childLinks;
		this.commandText = commandText;
		
		gameWindow.setView(new ChainResizableView<M>(model, canvasView, uiTitle, childLinks, commandText, mouseRow, mouseColumn));
	}
}
