/*
 * Draws a header line and a fixed rule of '=' characters above another element, blanking its own
 * area first.
 */
package com.quavonor.hoardandhold.ui.elements;

import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.elements.DisplayElement;

public class HeaderDecoration extends DisplayElement {
    private String header;

    public HeaderDecoration(String header, DisplayElement toDecorate) {
        super();
        this.header = header;

        // The box starts 3 rows higher and grows by 3 rows, so its bottom edge stays level with
        // the decorated element's bottom. For example, a box at row 3 with height 30 becomes row 0
        // with height 33.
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

        displayBuffer.writeLine(header, 0, 0, 6, 0);
        displayBuffer.writeLine("====================================", 1, 0, 6,
                0);
    }

}
