package com.quavonor.hoardandhold.ui;

import com.quavonor.hoardandhold.ui.elements.MultiParagraphText;
import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.input.InputJournal;
import com.quavonor.tui.input.InputSnapshot;

/**
 * A title card showing an announcement beside an ASCII picture.
 */
public class ColumnarTitleCard {
    private GameWindow gameWindow;
    /**
     * The title to display on the card.
     */
    private MultiParagraphText announcement;
    /**The actual picture to pass to the game window */
    private DisplayBuffer picture;
    /** The ASCII picture, one string per row. */
    private String[] wallPaper =  {
            "                                     ",
            "                                     ",
            "        ++++###          +           ",
            "     ++++++++#####                   ",
            "   +++++++++++######   ##  ##  ##    ",
            "   +++++++++++######   ### ## ###  + ",
            "  +++++++++++++######  ##########    ",
            "  +++++++++++++######  ####/\\####    ",
            "  +++++++++++++######  ####\\/####    ",
            "   +++++++++++######   ##########    ",
            "   +++++++++++######   ##########    ",
            "     ++++++++#####     ##########    ",
            "        ++++###        ##########    ",
            "                       ##########    ",
            "                       ##########    ",
            "                       ##########    ",
            "       +             ==########## +  ",
            "                ++   ===#########++  ",
            "                 ++  ===#######++++  ",
            "                 +++ ====######+++== ",
            "           #=    #+++=====####+++=== ",
            "            ===   +++======##+++===++",
            "         ++++===+  ++=======+++====++",
            "          ++++==== ++=======++=====++"
    };

    /**
     * Creates an columnar title card, right aligned.
     * @param announcement The words to read on the title card.
     * @param gameWindow The game window to display the title card on.
     */
    public ColumnarTitleCard(GameWindow gameWindow, MultiParagraphText announcement) {
        this.gameWindow = gameWindow;
        this.announcement = announcement;
        // 24 rows, one per wallPaper string. The loop writes each string at column 0 of its own
        // row.
        picture = new DisplayBuffer(24, 39);
        for (int line = 0; line < this.wallPaper.length; line++) {
            picture.writeLine(wallPaper[line], line, 0, 8, 0);
        }
    }

    /**
     * Displays the title card, moving on once the user presses enter.
     */
    public void display() {
        // 31 rows by 69 columns, the same size CombatUI draws, with the prompt on the last row.
        final int BUFFER_WIDTH = 69;
        final int BUTTON_ROW = 30;

        // makes the displayBuffer using provided announcement and buffering and such, feed it to ui w/ engage button
        DisplayBuffer displayBuffer = new DisplayBuffer(BUTTON_ROW+1, BUFFER_WIDTH);
        // Rows of spaces written with colours 0 and 8 mark the top row and the row just above the
        // prompt.
        displayBuffer.writeLine(
                "                                                                     ", 0, 0, 0, 8);
        displayBuffer.writeLine(
                "                                                                     ", BUTTON_ROW-1, 0, 0, 8);
        displayBuffer.writeChar('$', BUTTON_ROW, 0, 6, 0);
        displayBuffer.writeLine("enter to advance", BUTTON_ROW, 2, 6, 0);
        // The text starts at column 3 and is 28 wide, so it ends at column 30, left of the picture
        // at column 32.
        announcement.setDisplayBounds(new DisplayBounds(4, 3, 30, 28));
        announcement.pushToBuffer(displayBuffer);
        // The picture rows hold 37 characters, so placing them at column 32 fills columns 32
        // through 68, the last column of the 69-wide buffer. Rows 2 through 25 stay clear of the
        // rows drawn at 0 and 29.
        picture.copyToBuffer(displayBuffer,2,32);
        gameWindow.updatePanel(displayBuffer.getText(), displayBuffer.getTextColor(), displayBuffer.getHighlightColor());

        // now simply wait for user to press 'Enter' and then this function is done
        InputJournal journal = gameWindow.getJournal();
        boolean advanceNow = false;
        // Blocks the calling thread until an Enter key-down arrives. Empty polls and other keys
        // are ignored.
        do {
            InputSnapshot input = journal.updateInput(50);
            if (null != input && InputSnapshot.KEY_DOWN == input.getInputEventType()) {
                if ("Enter".equals(input.getKeyName())) {
                    advanceNow = true; // if the key was pressed then, once input loop is out we continue
                }
            }
        } while (!advanceNow);
    }
}
