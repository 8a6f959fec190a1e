/*
 * Runs the title-screen menu loop until the player picks a mode, switching between the campaign
 * and tactics screens in place. The current menu list and view are shared across loop iterations.
 * Mouse moves update highlights on the list and re-set the view to redraw it, while clicks on the
 * mode options replace both. The result is one of three strings naming the chosen action.
 */
package com.quavonor.hoardandhold.ui.bedsui;

import com.quavonor.hoardandhold.ui.elements.BasicClickList;
import com.quavonor.hoardandhold.ui.elements.ClickList;
import com.quavonor.hoardandhold.ui.windowing.GameWindow;
import com.quavonor.hoardandhold.ui.windowing.ResizableView;
import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.input.InputJournal;
import com.quavonor.tui.input.InputSnapshot;

import java.util.LinkedList;
import java.util.List;

/**
 * User interface for title screen.
 */
public class TitleScreenUI2 {
	private GameWindow gameWindow;
	private boolean hasSavedGame;

	public TitleScreenUI2(GameWindow gameWindow, boolean hasSavedGame) {
		this.gameWindow = gameWindow;
		this.hasSavedGame = hasSavedGame;
	}

	public String chooseTitleScreenOption() {
		ClickList menuOptions = campaignMenu(hasSavedGame);
		ResizableView titleView = new CampaignScreenView(menuOptions);
		gameWindow.setView(titleView);
		InputJournal journal = gameWindow.getJournal();

		while (true) {
			// Polls for input. A null snapshot or any other event type just repeats the loop,
			// which has no exit except the returns below.
			InputSnapshot snapshot = journal.updateInput(50);
			if (null != snapshot && snapshot.getInputEventType() == InputSnapshot.MOUSE_MOVED) {
				menuOptions.clearHighlight();
				// Without a saved game, the resume option is never highlighted, matching its
				// greyed colour. Any other option, or a miss, is passed to highlightOptionAt.
				if (!"Resume Saved Campaign".equals(menuOptions.chosenOption(snapshot.getMouseRow(), snapshot.getMouseColumn())) || hasSavedGame) {
					menuOptions.highlightOptionAt(snapshot.getMouseRow(), snapshot.getMouseColumn()); // change text color of option mouse moved onto
				}
				gameWindow.setView(titleView);
			} else if (null != snapshot && snapshot.getInputEventType() == InputSnapshot.MOUSE_CLICK
					&& null != menuOptions.chosenOption(snapshot.getMouseRow(), snapshot.getMouseColumn())) {
				switch(menuOptions.chosenOption(snapshot.getMouseRow(), snapshot.getMouseColumn())) {
				case "Tactics Mode":
					// Swaps in a new list and view, so highlights on the previous list are
					// dropped.
					menuOptions = tacticsMenu();
					menuOptions.setDisplayBounds(new DisplayBounds(24, 15, 3, 21));
					titleView = new TacticsScreenView(menuOptions);
					gameWindow.setView(titleView);
					break;
				case "Start Campaign":
					return "New Campaign";
				case "Resume Saved Campaign":
					// The greyed-out option does nothing without a saved game.
					if (hasSavedGame) {
						return "Resume Campaign";
					}
					break;
				case "Campaign Mode":
					menuOptions = campaignMenu(hasSavedGame);
					menuOptions.setDisplayBounds(new DisplayBounds(24, 15, 3, 21));
					titleView = new CampaignScreenView(menuOptions);
					gameWindow.setView(titleView);
					break;
				case "Start Tactics":
					return "Tactics";
				}
			}
		}
	}

	private ClickList campaignMenu(boolean hasSavedGame) {
		List<String> menuOptions = new LinkedList<String>();
		menuOptions.add("Tactics Mode");
		menuOptions.add("Start Campaign");
		menuOptions.add("Resume Saved Campaign");
		List<Integer> menuColors = new LinkedList<Integer>();
		menuColors.add(7);
		menuColors.add(7);
		// The resume entry takes colour 8 instead of 7 when there is no saved game, and the click
		// handler ignores it in that case.
		menuColors.add(hasSavedGame ? 7 : 8);
		return new BasicClickList(menuOptions, menuColors);
	}

	private ClickList tacticsMenu() {
		List<String> menuOptions = new LinkedList<String>();
		menuOptions.add("Campaign Mode");
		menuOptions.add("Start Tactics");
		return new BasicClickList(menuOptions);
	}
}
