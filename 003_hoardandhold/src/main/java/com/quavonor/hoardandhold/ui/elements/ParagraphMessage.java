/*
 * A ClickList whose only option is a close line drawn under a MultiParagraphText message. The
 * constructor lays the message out at width 50 to learn its height, lays it out again at a
 * position computed from the constants 69 and 28 and that height, and sizes this element one row
 * taller than the message. highlightOptionAt and chosenOption both compare the relative row with
 * closeHeight, and the highlightClose flag they set is what pushToBuffer reads to pick the close
 * line's colors.
 */
package com.quavonor.hoardandhold.ui.elements;

import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;

/**
 * A message with a close option beneath it.
 */
public class ParagraphMessage extends ClickList {

    /**
     * The message's own bounds stay fixed after construction, since nothing here lays it out
     * again.
     */
    private MultiParagraphText message;
    private String closeMessage;

    /**
     * Relative row of the close line, which is the last row of this element.
     */
    private int closeHeight;

    private boolean highlightClose;

    public ParagraphMessage(MultiParagraphText message, String closeMessage) {
        this.message = message;
        this.closeMessage = closeMessage;

        // set the display bounds of the message to see how much height it needs
        this.message.setDisplayBounds(new DisplayBounds(0, 0, 100, 50));

        // The message width is always 50 here, so column is (69 - 50) / 2 = 9; a message of height
        // 7 gives row (28 - 7 - 2) / 2 = 9.
        int column = (69 - message.getDisplayBounds().getWidth()) / 2;
        int row = (28 - message.getDisplayBounds().getHeight() - 2) / 2;

        // and now center it a bit
        this.message.setDisplayBounds(new DisplayBounds(row, column, 100, 50));

        // Height plus one adds the close row; the width of 52 is wider than the message's 50.
        setDisplayBounds(new DisplayBounds(row, column, message.getDisplayBounds().getHeight() + 1, 52));

        // The message height already includes the blank row after its last paragraph, so a single
        // 3-row paragraph gives height 4, and the close line sits on row 4 under the blank row 3.
        closeHeight = message.getDisplayBounds().getHeight();
    }

    @Override
    public void highlightOptionAt(int row, int column) {
        if (!getDisplayBounds().inBoundsAbsolute(row, column)) {
            return;
        }

        row -= getDisplayBounds().getCornerRow();
        // Any in-bounds row other than the close row turns the highlight off, unlike the lists,
        // which keep their previous highlight.
        highlightClose = row == closeHeight;
    }

    @Override
    public void clearHighlight() {
        highlightClose = false;
    }

    @Override
    public String chosenOption(int row, int column) {
        if (!getDisplayBounds().inBoundsAbsolute(row, column)) {
            return null;
        }

        row -= getDisplayBounds().getCornerRow();

        // The column only has to pass the bounds check, so any cell across the 52-column close row
        // counts.
        if (row == closeHeight) {
            return closeMessage;
        }

        return null;
    }

    @Override
    public void pushToBuffer(DisplayBuffer displayBuffer) {
        displayBuffer.setWritingBounds(getDisplayBounds());
        // The fill covers the message area too, so the message is drawn after it.
        displayBuffer.writeFill(' ', 0, 0);

        // draw the message
        message.pushToBuffer(displayBuffer);

        // now add the close button
        displayBuffer.setWritingBounds(getDisplayBounds());

        // The bounds are set again just before this because the message's draw sets its own, and
        // closeHeight and column 25 are relative to this element.
        if (highlightClose) {
            // Highlighted, the close line uses 0 and 15 as its colors; otherwise it uses 7 and 0.
            displayBuffer.writeLine(closeMessage, closeHeight, 25, 0, 15);
        } else {
            displayBuffer.writeLine(closeMessage, closeHeight, 25, 7, 0);
        }
    }
}
