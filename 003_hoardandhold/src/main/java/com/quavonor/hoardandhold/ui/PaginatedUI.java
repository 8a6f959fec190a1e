package com.quavonor.hoardandhold.ui;

import com.quavonor.hoardandhold.ui.elements.ToolBar;
import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.elements.TextInputElement;
import com.quavonor.tui.input.InputJournal;
import com.quavonor.tui.input.InputSnapshot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The <em>PaginatedUI</em> class will implement the general structure of
 * game's main user interface whereby one can see tabs for each UI mode and
 * a large text window with text commands that can interact with the UI window. 
 *
 * <M> The game model for this UI
 * <R> The return value from this UI
 */

public abstract class PaginatedUI<M, R> {
	private GameWindow gameWindow;
	private PageView<M> currentView;

	/**
	 * initialView runs inside this constructor, before subclass fields are set, so it must not
	 * depend on them.
	 */
	public PaginatedUI(final GameWindow window) {
		gameWindow = window;
		currentView = initialView();
	}
	
	/**
	 * Loops until a fired command reports finished; there is no other way out.
	 */
	public R run(final M uiModel) {
		// first initialize and lay out components
		
		ToolBar uiTitle = new ToolBar(8, 7);
		uiTitle.setDisplayBounds(new DisplayBounds(1, 69));
		uiTitle.addTab(getTitle());
		
		ToolBar tabNames = new ToolBar(8, 7);
		tabNames.setDisplayBounds(new DisplayBounds(29, 0, 1, 69));
		buildTabs(tabNames);
		
		TextInputElement commandText = new TextInputElement(30, 2, 31);
		commandText.setTextColors(14, 0);
		commandText.setCursorColors(0, 15);
		
		CommandMatcher commandNames = new CommandMatcher();
		Map<String, PageCommand<M, R>> commandEffects = new HashMap<>();
		// Two commands with the same text both go into the matcher, but the map keeps only the
		// later one.
		buildCommandsList(commandNames, uiModel, commandEffects);
		
		refreshUI(commandText, uiTitle, tabNames, uiModel, commandNames);
		
		InputJournal journal = gameWindow.getJournal();
		while (true) {
			// Only key-down events are handled here. Waits up to 50 ms per poll.
			InputSnapshot snapshot = journal.updateInput(50);
			if ((null != snapshot) && (snapshot.getInputEventType() == InputSnapshot.KEY_DOWN)) {
				if ('\b' == snapshot.getTypedCharacter()) {
					commandText.backspace();
				} else if ('\u007f' == snapshot.getTypedCharacter()) {
					commandText.delete();
				} else if(' ' <= snapshot.getTypedCharacter() && '\u0400' >= snapshot.getTypedCharacter()) {
					commandText.insertCharacter(snapshot.getTypedCharacter());
				}
				if("Left".equals(snapshot.getKeyName())) {
					commandText.moveCursorLeft();
				} else if("Right".equals(snapshot.getKeyName())) {
					commandText.moveCursorRight();
				} else if("Enter".equals(snapshot.getKeyName()) && commandText.getText().length() > 0) {
					// pageControllers must offer at least one command; otherwise the match is null
					// and chosenCommand is null.
					String chosenCommandName = commandNames.bestFitCommand(commandText.getText());
					PageCommand<M, R> chosenCommand = commandEffects.get(chosenCommandName);
					tabNames.highlight(chosenCommand.tiedToTab());
					// fire runs before finished is checked, so a finishing command's view is set
					// but never drawn.
					currentView = chosenCommand.fire();
					if(chosenCommand.finished()) {
						return chosenCommand.uiReturns();
					} else {
						// Commands are rebuilt after each fired command so they reflect the
						// changed model. The input field is then cleared.
						commandNames = new CommandMatcher();
						commandEffects = new HashMap<>();
						buildCommandsList(commandNames, uiModel, commandEffects);
						commandText.setText("");
					}
				}
				// Redraws after every key-down so the best-match preview follows the typing.
				refreshUI(commandText, uiTitle, tabNames, uiModel, commandNames);
			}
		}
	}
	
	private void refreshUI(TextInputElement commandText,
			               ToolBar uiTitle,
			               ToolBar tabNames,
			               M uiModel,
			               CommandMatcher matcher) {
		// Layout of the 31 by 69 screen: row 0 is the title, rows 1 to 28 the page, row 29 the
		// tabs, and row 30 the prompt. On row 30, '$' is at column 0, input starts at column 2,
		// '}' is at column 36 and the match preview starts at column 38.
		DisplayBuffer buffer = new DisplayBuffer(31, 69);
		buffer.writeFill(' ', 0, 0);
		buffer.writeChar('$', 30, 0, 6, 0);
		buffer.writeChar('}', 30, 36, 6, 0);
		if(commandText.getText().length() > 0) {
			final String command = commandText.getText();
			buffer.writeLine(matcher.bestFitCommand(command), 30, 38, 14, 0);
		}
		commandText.pushToBuffer(buffer);
		uiTitle.pushToBuffer(buffer);
		tabNames.pushToBuffer(buffer);
		DisplayBuffer pageDisplay = new DisplayBuffer(28, 69);
		currentView.render(pageDisplay, uiModel);
		// The 28-row page is placed one row down, below the title.
		pageDisplay.copyToBuffer(buffer, 1, 0);
		gameWindow.updatePanel(buffer.getText(), buffer.getTextColor(), buffer.getHighlightColor());
	}
	
	private void buildCommandsList(CommandMatcher commandNames, M uiModel, Map<String, PageCommand<M, R>> commandEffects) {
		pageControllers().forEach(pageController -> {
			pageController.availableCommands(uiModel).forEach(pageCommandView -> {
				commandNames.command(pageCommandView.commandText());
				commandEffects.put(pageCommandView.commandText(), pageCommandView);
			});
		});
	}
	
	// structured UI -- abstract methods for gameplay to provide view and specific
	// game machinery
	
	/**
	 * @return This is the title of the UI screen as a String
	 */
	public abstract String getTitle();
	
	/**
	 * @param tabBar a <em>ToolBar</em> object. Method will add tabs in the order it wants them displayed in the bar.
	 */
	public abstract void buildTabs(final ToolBar tabBar);
	
	/**
	 * @return initial view this PaginatedUI should display -- not part of
	 *         control structure, just a place to hang the initial statements to
	 *         create that view in the first place
	 */
	public abstract PageView<M> initialView();

	/**
	 * @return The ordered List of PageController objects who will declare their
	 *         Commands when asked for the state of live model
	 */
	public abstract List<PageController<M, R>> pageControllers();
}
