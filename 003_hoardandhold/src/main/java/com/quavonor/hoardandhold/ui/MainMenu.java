/*
 * Draws the climate map inside a framed start menu, then drives screen changes through a
 * UIStateManager fed by polled input snapshots. Mouse movement and clicks on the start screen
 * highlight and pick options, and typed keys on the character screen edit the name field. Each
 * redraw builds a new 32 by 84 buffer and sends it to the GameWindow, which must already be set up
 * so that getJournal is non-null. On Quit it returns an empty string, which a real name never is,
 * because Enter needs at least one character.
 */
package com.quavonor.hoardandhold.ui;

import com.quavonor.hoardandhold.ui.elements.BorderDecoration;
import com.quavonor.hoardandhold.ui.elements.ParagraphElement;
import com.quavonor.hoardandhold.ui.elements.SplashMessage;
import com.quavonor.hoardandhold.world.geography.ClimateTypes;
import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.elements.FrameElement;
import com.quavonor.tui.elements.TextInputElement;
import com.quavonor.tui.input.InputJournal;
import com.quavonor.tui.input.InputSnapshot;

import java.util.LinkedList;

/**
 * Shows the world map and start menu, then the name entry screen. runMenu blocks until the DONE
 * state, which returns the name, or the QUIT state, which closes the window. From Credits and Load
 * Character a click goes back to the start menu.
 */
public class MainMenu {
	private GameWindow gameWindow;

	private DisplayBuffer worldMap;
	private FrameElement mapFrame;
	private BorderDecoration menuBorder;
	private SplashMessage menuOptions;
	
	private TextInputElement enterName;
	private ParagraphElement backStory;

	/**
	 * These are the states of whole main menu UI. These are contrasted with states
	 * of the input stream processing state machine.
	 *
	 */

	public enum MainMenuState {
		START, LOAD_CHARACTER, CREATE_CHARACTER, CREDITS, QUIT, DONE
	}

	public MainMenu(final GameWindow gameWindow) {
		this.gameWindow = gameWindow;
	}

	/**
	 * climate must be at least 28 rows by 69 columns, because the drawing loop reads exactly that
	 * area.
	 */
	public String runMenu(final ClimateTypes[][] climate) {

		// first initialize and lay out static UI components
		worldMap = new DisplayBuffer(32, 84);
		mapFrame = new FrameElement(new DisplayBounds(1, 1, 30, 82));
		mapFrame.addHorizontalLine(0, 1, 81, '-', 3, 0);
		mapFrame.addHorizontalLine(29, 1, 81, '-', 3, 0);
		mapFrame.addVerticalLine(0, 0, 30, '|', 3, 0);
		mapFrame.addVerticalLine(0, 81, 30, '|', 3, 0);

		LinkedList<String> options = new LinkedList<>();
		options.add("New Character");
		options.add("Load Character");
		options.add("Credits");
		options.add("Quit");

		menuOptions = new SplashMessage();
		menuOptions.setMessage("Hoard and Hold : Riches of Preborea", options);
		menuOptions.setHidden(false);
		menuOptions.setDisplayBounds(new DisplayBounds(6, 0, 32, 84));
		menuBorder = new BorderDecoration(menuOptions, 2);
		
		// The place name is added as a separate word in color 2, so it stands apart from the
		// surrounding text in color 3.
		backStory = new ParagraphElement().addText("After the great walls of ice receded but before the Atlantian seas turned warm, existed a lost age of decadent wealth, sprawling empires and mighty warriors -",
												   3, 0).addWord("Preborea", 2, 0)
						   .addText("- and in this time reigned the greatest of heroes, a refugee from the retreating glaciers\u2026", 3, 0);
		backStory.setDisplayBounds(new DisplayBounds(15, 9, 4, 66));
		enterName = new TextInputElement(24, 36, 20);
		enterName.setCursorColors(0, 15);
		enterName.setTextColors(7, 0);
		
		
		// Only a 28 by 69 block is drawn, and refreshUIStart copies it to screen row 2, column 2,
		// inside the frame. Water uses color 0 and every other listed climate uses 3. A climate
		// with no case leaves its cell as a fresh DisplayBuffer holds it.
		for (int row = 0; row < 28; row++) {
			for (int column = 0; column < 69; column++) {
				switch (climate[row][column]) {
				case WATER:
					worldMap.writeChar('{', row, column, 0, 0);
					break;
				case ALPINE:
					worldMap.writeChar('\u25B2', row, column, 3, 0);
					break;
				case GLACIER:
					worldMap.writeChar('#', row, column, 3, 0);
					break;
				case DESERT:
					worldMap.writeChar('\u2248', row, column, 3, 0);
					break;
				case SEMIARID:
					worldMap.writeChar('~', row, column, 3, 0);
					break;
				case JUNGLE:
					worldMap.writeChar('\u0393', row, column, 3, 0);
					break;
				case GRASSLANDS:
					worldMap.writeChar('.', row, column, 3, 0);
					break;
				case MARITIME:
					worldMap.writeChar('\u2660', row, column, 3, 0);
					break;
				case BOREAL:
					worldMap.writeChar('\u2663', row, column, 3, 0);
					break;
				default:
					break;
				}
			}
		}

		// Drawn once before polling, because the loop redraws only after a state change.
		refreshUIStart();

		// Every state is registered first. Transitions are keyed by state and input event type: a
		// lambda computes the next state from the snapshot, while CREDITS and LOAD_CHARACTER take
		// a fixed target, so any click there returns to START.
		UIStateManager<MainMenuState> mainMenu = new UIStateManager<>(MainMenuState.START).state(MainMenuState.START)
				.state(MainMenuState.LOAD_CHARACTER).state(MainMenuState.CREATE_CHARACTER)
				.state(MainMenuState.CREDITS).state(MainMenuState.QUIT).state(MainMenuState.DONE)
				.transition(MainMenuState.START, InputSnapshot.MOUSE_CLICK, (InputSnapshot snapshot) -> {
					final int mouseRow = snapshot.getMouseRow();
					final int mouseColumn = snapshot.getMouseColumn();
					// chosenOption gives the label under the mouse, or null when none is there,
					// which the move handler relies on. The clicked option is left highlighted.
					if ("Quit".equals(menuOptions.chosenOption(mouseRow, mouseColumn))) {
						menuOptions.highlightOptionAt(mouseRow, mouseColumn);
						return MainMenuState.QUIT;
					}
					if ("Credits".equals(menuOptions.chosenOption(mouseRow, mouseColumn))) {
						menuOptions.highlightOptionAt(mouseRow, mouseColumn);
						return MainMenuState.CREDITS;
					}
					if ("New Character".equals(menuOptions.chosenOption(mouseRow, mouseColumn))) {
						menuOptions.highlightOptionAt(mouseRow, mouseColumn);
						return MainMenuState.CREATE_CHARACTER;
					}
					if ("Load Character".equals(menuOptions.chosenOption(mouseRow, mouseColumn))) {
						menuOptions.highlightOptionAt(mouseRow, mouseColumn);
						return MainMenuState.LOAD_CHARACTER;
					}
					return MainMenuState.START;
				}).transition(MainMenuState.START, InputSnapshot.MOUSE_MOVED, (InputSnapshot snapshot) -> {
					final int mouseRow = snapshot.getMouseRow();
					final int mouseColumn = snapshot.getMouseColumn();
					if (null != menuOptions.chosenOption(mouseRow, mouseColumn)) {
						menuOptions.highlightOptionAt(mouseRow, mouseColumn);
					} else {
						menuOptions.clearHighlight();
					}
					return MainMenuState.START;
				}).transition(MainMenuState.CREATE_CHARACTER, InputSnapshot.KEY_DOWN, (InputSnapshot snapshot) -> {
					// Backspace and delete edit around the cursor. Characters from space up to
					// U+0400 inclusive are inserted, and arrows and Enter are recognised by key
					// name. Enter on an empty field is ignored, which keeps DONE from returning an
					// empty name.
					if ('\b' == snapshot.getTypedCharacter()) {
						enterName.backspace();
					} else if ('\u007f' == snapshot.getTypedCharacter()) {
						enterName.delete();
					} else if(' ' <= snapshot.getTypedCharacter() && '\u0400' >= snapshot.getTypedCharacter()) {
						enterName.insertCharacter(snapshot.getTypedCharacter());
					}
					if("Left".equals(snapshot.getKeyName())) {
						enterName.moveCursorLeft();
					} else if("Right".equals(snapshot.getKeyName())) {
						enterName.moveCursorRight();
					} else if("Enter".equals(snapshot.getKeyName()) && enterName.getText().length() > 0) {
						return MainMenuState.DONE;
					}
					return MainMenuState.CREATE_CHARACTER;
				}).transition(MainMenuState.CREDITS, InputSnapshot.MOUSE_CLICK, MainMenuState.START)
				.transition(MainMenuState.LOAD_CHARACTER, InputSnapshot.MOUSE_CLICK, MainMenuState.START);
		InputJournal journal = gameWindow.getJournal();
		// Polls with a 100 ms wait. A null snapshot means nothing arrived or the window consumed a
		// font-size shortcut.
		while (mainMenu.currentState() != MainMenuState.DONE) {
			InputSnapshot snapshot = journal.updateInput(100);
			// Redraws only when process returns true. CREDITS and LOAD_CHARACTER have no redraw,
			// so the screen stays as it was until a click returns to START.
			if ((null != snapshot) && mainMenu.process(snapshot)) {
				switch (mainMenu.currentState()) {
				case QUIT:
					// After the window is disposed, the empty string tells the caller the player
					// quit.
					gameWindow.closeFrame();
					return "";
				case START:
					refreshUIStart();
					break;
				case CREATE_CHARACTER:
					refreshUINewCharacter();
				default:
					break;
				}
			}
		}
		
		return enterName.getText();
	}

	/**
	 * Layers go onto a fresh buffer in order, so later ones overwrite earlier ones: the map at
	 * offset 2,2, then the frame, the border and the options.
	 */
	private void refreshUIStart() {
		DisplayBuffer buffer = new DisplayBuffer(32, 84);
		worldMap.copyToBuffer(buffer, 2, 2);
		mapFrame.pushToBuffer(buffer);
		menuBorder.pushToBuffer(buffer);
		menuOptions.pushToBuffer(buffer);

		// draw frame corners
		buffer.getText()[1][1] = '+';
		buffer.getText()[30][82] = '+';
		buffer.getText()[1][82] = '+';
		buffer.getText()[30][1] = '+';

		buffer.getTextColor()[1][1] = 2;
		buffer.getTextColor()[30][82] = 2;
		buffer.getTextColor()[1][82] = 2;
		buffer.getTextColor()[30][1] = 2;

		// draw compass
		buffer.setWritingBounds(new DisplayBounds(32, 84));
		buffer.writeLine("N", 12, 76, 2, 0);
		buffer.writeLine("W", 15, 73, 2, 0);
		buffer.writeLine("E", 15, 79, 2, 0);
		buffer.writeLine("S", 18, 76, 2, 0);
		buffer.writeLine("+", 15, 76, 3, 0);

		gameWindow.updatePanel(buffer.getText(), buffer.getTextColor(), buffer.getHighlightColor());
	}
	
	private void refreshUINewCharacter() {
		// Starts from a blank buffer so nothing from the map or menu carries over. The quotation,
		// prompt, back story and name field are redrawn on every call.
		DisplayBuffer buffer = new DisplayBuffer(32, 84);
		buffer.writeLine("Sedentary culture is the goal of civilization.", 8, 19, 3, 0);
		buffer.writeLine("It means the end of its lifespan and brings about its corruption.", 9, 9, 3, 0);
		buffer.writeLine("--Ibn Khaldun", 11, 60, 2, 0);
		
		buffer.writeLine("What was this hero's name?", 24, 9, 7, 0);
		backStory.pushToBuffer(buffer);
		enterName.pushToBuffer(buffer);
		
		gameWindow.updatePanel(buffer.getText(), buffer.getTextColor(), buffer.getHighlightColor());
	}
}
