/*
 * Shows a title screen with an announcement and a picture in the game window, then blocks the
 * calling thread until the player clicks.
 */
package com.quavonor.hoardandhold.ui.titlecard;

import com.quavonor.hoardandhold.ui.elements.MultiParagraphText;
import com.quavonor.hoardandhold.ui.windowing.GameWindow;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.input.InputJournal;
import com.quavonor.tui.input.InputSnapshot;

public class TitleCard {

	private GameWindow gameWindow;
	private MultiParagraphText announcement;
	private DisplayBuffer picture;

	public TitleCard(GameWindow gameWindow, MultiParagraphText announcement, DisplayBuffer picture) {
		this.gameWindow = gameWindow;
		this.announcement = announcement;
		this.picture = picture;
	}
	
	public void display() {
		gameWindow.setView(new TitleCardView(announcement, picture));
		InputJournal journal = gameWindow.getJournal();
		InputSnapshot snapshot;
		// Each pass polls the journal with 50; null snapshots and any non-click event, keys
		// included, just loop again.
		do {
			snapshot = journal.updateInput(50);
		} while (snapshot == null || snapshot.getInputEventType()!=InputSnapshot.MOUSE_CLICK);
	}
}
