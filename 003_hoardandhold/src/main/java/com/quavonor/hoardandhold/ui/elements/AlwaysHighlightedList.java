package com.quavonor.hoardandhold.ui.elements;

import com.quavonor.tui.DisplayBuffer;

import java.util.LinkedList;
import java.util.List;

/**
 * An option list where each option is on its own line(s), and the entries dont have
 * any extra empty lines between entries. One option can be selected at a time.
 * 
 * One option can be set as permanently highlighted. When highlighting is cleared,
 * the highlight returns to that option. The permanently highlighted option is drawn
 * on a gray background, any other highlighted option on a white background.
 */
public class AlwaysHighlightedList extends ClickList {

    // the options and the colors to render them in
    private List<String> options;
    private List<Integer> optionColors;

    // which line presently being highlighted- if any - and highlighted by default
    private int highlighted, permahighlighted;

    public AlwaysHighlightedList(List<String> options) {
        this.options = options;

        // One -1 color per option, so pushToBuffer finds a color for every row.
        this.optionColors = new LinkedList<Integer>();
        for (String option : options) {
            this.optionColors.add(-1);
        }

        highlighted = -1;
        permahighlighted = -1;
    }

    /**
     * optionColors needs an entry for each option, because pushToBuffer reads one per row.
     */
    public AlwaysHighlightedList(List<String> options, List<Integer> optionColors) {
        this.options = options;
        this.optionColors = optionColors;

        highlighted = -1;
        permahighlighted = -1;
    }

    /**
     * An option name not in the list gives -1, so nothing is highlighted by default. A duplicate
     * name uses its first match.
     */
    public void setPermaHighlight(String optionName) {
        permahighlighted = options.indexOf(optionName);
        highlighted = permahighlighted;
    }

    @Override
    public void highlightOptionAt(int row, int column) {
        if (!getDisplayBounds().inBoundsAbsolute(row, column)) {
            return;
        }

        // Each option takes exactly one line, so the row relative to the list's top is the option
        // index.
        row -= getDisplayBounds().getCornerRow();

        if ((row >= 0) && (row < options.size())) {
            highlighted = row;
        }
    }
    
    @Override
    public void clearHighlight() {
        highlighted = permahighlighted;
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

        displayBuffer.writeFill(' ', 0, 0);

        // Gray when the current highlight is the permanent one, white otherwise.
        int highlightColor = permahighlighted == highlighted
                                 ? 7
                                 : 15;

        for (int row = 0; row < options.size(); row++) {
            if (row != highlighted) {
                displayBuffer.writeLine(options.get(row), row, 0, optionColors.get(row), 0);
            } else {
                displayBuffer.writeLine(options.get(row), row, 0, 0, highlightColor);
            }
        }
    }
}
