/*
 * A vertical list of text options, one per row, with at most one highlighted row.
 * highlightOptionAt and chosenOption take absolute screen coordinates, check them against the
 * element's bounds, and turn the row into an option index by subtracting the corner row; the
 * column only matters for that check. The highlighted index is the only state shared with
 * pushToBuffer, which repaints every option and gives the highlighted one its own colors.
 */
package com.quavonor.hoardandhold.ui.elements;

import com.quavonor.tui.DisplayBuffer;

import java.util.LinkedList;
import java.util.List;

public class BasicClickList extends ClickList {

    // the options and the colors to render them in
    private List<String> options;
    /**
     * Read by row index in pushToBuffer, so it needs an entry for every option.
     */
    private List<Integer> optionColors;

    // which line presently being highlighted- if any
    private int highlighted;

    public BasicClickList(List<String> options) {
        this.options = options;

        // One -1 per option keeps this list as long as options, so get(row) in pushToBuffer stays
        // in range.
        this.optionColors = new LinkedList<Integer>();
        for (String option : options) {
            this.optionColors.add(-1);
        }

        // -1 matches no row, so nothing is highlighted until highlightOptionAt finds an option.
        highlighted = -1;
    }

    /**
     * Both lists are kept as the caller's references; optionColors must cover every option index.
     */
    public BasicClickList(List<String> options, List<Integer> optionColors) {
        this.options = options;
        this.optionColors = optionColors;

        highlighted = -1;
    }

    @Override
    public void highlightOptionAt(int row, int column) {
        if (!getDisplayBounds().inBoundsAbsolute(row, column)) {
            return;
        }

        // Corner row 5 and a click on screen row 7 give index 2, the third option.
        row -= getDisplayBounds().getCornerRow();

        // An in-bounds position below the last option leaves the earlier highlight as it was.
        if ((row >= 0) && (row < options.size())) {
            highlighted = row;
        }
    }
    
    @Override
    public void clearHighlight() {
        highlighted = -1;
    }

    @Override
    public String chosenOption(int row, int column) {
        if (!getDisplayBounds().inBoundsAbsolute(row, column)) {
            return null;
        }

        row -= getDisplayBounds().getCornerRow();

        if ((row >= 0) && (row < options.size())) {
            return options.get(row);
        }

        return null;
    }

    @Override
    public void pushToBuffer(DisplayBuffer displayBuffer) {
        displayBuffer.setWritingBounds(getDisplayBounds());

        // Blanking the whole area first removes colors and text left from the previous frame.
        displayBuffer.writeFill(' ', 0, 0);

        for (int row = 0; row < options.size(); row++) {
            if (row != highlighted) {
                displayBuffer.writeLine(options.get(row), row, 0,
                                        optionColors.get(row), 0);
            } else {
                // The highlighted row ignores its own color and uses 0 and 15 as its two color
                // arguments.
                displayBuffer.writeLine(options.get(row), row, 0,
                                        0, 15);
            }
        }
    }
}
