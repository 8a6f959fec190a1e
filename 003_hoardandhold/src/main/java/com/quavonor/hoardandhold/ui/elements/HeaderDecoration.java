/*
 * Adds a header above another element: row 0 holds the header text, row 1 a fixed rule of '='
 * characters, and row 2 stays blank. Its bounds span the decorated element too, so the element
 * must be drawn after this one, or the blank fill covers it.
 */
package com.quavonor.hoardandhold.ui.elements;

import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.elements.DisplayElement;

public class HeaderDecoration extends DisplayElement {

    private String header;

    public HeaderDecoration(String header, DisplayElement toDecorate) {
        this.header = header;

        // An element at row 10 with height 5 gives header bounds from row 7 with height 8.
        int row = toDecorate.getDisplayBounds().getCornerRow() - 3;
        int column = toDecorate.getDisplayBounds().getCornerColumn();
        int height = toDecorate.getDisplayBounds().getHeight() + 3;
        int width = toDecorate.getDisplayBounds().getWidth();
        setDisplayBounds(new DisplayBounds(row, column, height, width));
    }

    @Override
    public void pushToBuffer(DisplayBuffer displayBuffer) {
        displayBuffer.setWritingBounds(getDisplayBounds());
        displayBuffer.writeFill(' ', 0, 0);

        displayBuffer.writeLine(header, 0, 0, 3, 0);
        displayBuffer.writeLine("====================================", 1, 0, 3, 0);
    }
}
