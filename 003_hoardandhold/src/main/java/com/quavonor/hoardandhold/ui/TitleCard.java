/*
 * Shows one static screen, with an announcement text and a picture between two blank bars, then
 * blocks until Enter is pressed.
 */
package com.quavonor.hoardandhold.ui;

import com.quavonor.hoardandhold.ui.elements.MultiParagraphText;
import com.quavonor.tui.DisplayBounds;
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
        DisplayBuffer buffer = new DisplayBuffer(31,69);

        // Rows 0 and 29 are filled across all 69 columns with spaces in highlight color code 8,
        // forming top and bottom bars.
        buffer.writeLine("                                                                     ",0,0,0,8);
        buffer.writeLine("                                                                     ",29,0,0,8);

        buffer.writeChar('$',30,0,6,0);
        buffer.writeLine("enter to advance",30,2,6,0);

        // The announcement is placed from row 3, column 17, 11 rows by 63 columns, and the picture
        // is copied at row 4, column 29.
        announcement.setDisplayBounds(new DisplayBounds(17,3,11,63));
        announcement.pushToBuffer(buffer);
        picture.copyToBuffer(buffer,4,29);

        gameWindow.updatePanel(buffer.getText(), buffer.getTextColor(), buffer.getHighlightColor());

        InputJournal journal = gameWindow.getJournal();
        InputSnapshot snapshot;
        // Null snapshots and every event other than a key-down of Enter are ignored.
        do {
            snapshot = journal.updateInput(50);
        } while (snapshot == null || !(snapshot.getInputEventType() == InputSnapshot.KEY_DOWN
                        && "Enter".equals(snapshot.getKeyName())));

    }
}
