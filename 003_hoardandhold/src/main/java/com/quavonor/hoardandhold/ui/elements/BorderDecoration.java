/*
 * Frames another element with a border placed two cells outside it on every side, leaving one
 * blank row and column between the border and the element. Its bounds are the decorated element's
 * bounds moved up and left by 2 and grown by 4, and the four border lines are built once, in the
 * constructor, into a FrameElement. pushToBuffer blanks the whole area, draws those lines, then
 * overwrites the four corners with '+'. The decorated element is neither stored nor drawn here, so
 * it has to be pushed after this element, or the blank fill covers it.
 */
package com.quavonor.hoardandhold.ui.elements;

import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.elements.DisplayElement;
import com.quavonor.tui.elements.FrameElement;

/**
 * Draws a border around another element, decorating it.
 */
public class BorderDecoration extends DisplayElement {

    private FrameElement border;
    /**
     * Passed as the second color argument, with 0 as the first, for both the lines and the
     * corners.
     */
    private int borderColor;

    public BorderDecoration(DisplayElement toDecorate) {
        this(toDecorate, 3);
    }

    public BorderDecoration(DisplayElement toDecorate, int borderColor) {
        this.borderColor = borderColor;

        // An element at row 5 with height 3 fills rows 5-7, so the frame starts at row 3 with
        // height 7; its lines sit on rows 3 and 9, and rows 4 and 8 stay blank.
        int row = toDecorate.getDisplayBounds().getCornerRow() - 2;
        int column = toDecorate.getDisplayBounds().getCornerColumn() - 2;
        int height = toDecorate.getDisplayBounds().getHeight() + 4;
        int width = toDecorate.getDisplayBounds().getWidth() + 4;
        setDisplayBounds(new DisplayBounds(row, column, height, width));

        // draw the border
        border = new FrameElement(new DisplayBounds(row, column, height, width));
        // Positions are relative to the frame; each line runs its full length, and the corner
        // cells are overwritten later.
        border.addHorizontalLine(0, 0, width, '-', 0, borderColor);
        border.addHorizontalLine(height - 1, 0, width, '-', 0, borderColor);
        border.addVerticalLine(0, 0, height, '|', 0, borderColor);
        border.addVerticalLine(0, width - 1, height, '|', 0, borderColor);
    }

    @Override
    public void pushToBuffer(DisplayBuffer displayBuffer) {
        displayBuffer.setWritingBounds(getDisplayBounds());
        displayBuffer.writeFill(' ', 0, 0);

        // draw the border
        border.pushToBuffer(displayBuffer);

        // add corners
        displayBuffer.setWritingBounds(getDisplayBounds());
        // The bounds are set again just before this, so the corners are placed relative to this
        // element whatever bounds the frame left behind.
        displayBuffer.writeChar('+', 0, 0, 0, borderColor);
        displayBuffer.writeChar('+', getDisplayBounds().getHeight() - 1, 0, 0, borderColor);
        displayBuffer.writeChar('+', 0, getDisplayBounds().getWidth() - 1, 0, borderColor);
        displayBuffer.writeChar('+', getDisplayBounds().getHeight() - 1, getDisplayBounds().getWidth() - 1,
                                0,
                                borderColor);
    }
}
