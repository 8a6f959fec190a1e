/*
 * A vertical click list in which each row starts with a one-character icon in column 0, followed
 * by the option text from column 2. highlightOptionAt and chosenOption map absolute screen
 * coordinates to an option index by bounds check and corner-row subtraction, ignoring the column
 * beyond that check. pushToBuffer shares the highlighted index with them: ordinary rows draw the
 * icon and the text separately, each in its own color, and the highlighted row draws icon, space
 * and text as one line in the highlight colors. options, optionIcons, iconColors and optionColors
 * are read by the same row index, so each must have an entry for every option.
 */
package com.quavonor.hoardandhold.ui.elements;

import com.quavonor.tui.DisplayBuffer;

import java.util.LinkedList;
import java.util.List;

public class ClickListWithIcons extends ClickList {

    /**
     * Each icon is a single character drawn in column 0 of its option's row.
     */
    private List<Character> optionIcons;
    private List<Integer> iconColors;
    private List<String> options;
    private List<Integer> optionColors;
    private int highlighted;

    /**
     * Here the option colors are generated, with one -1 per option, so only the icon lists come
     * from the caller.
     */
    public ClickListWithIcons(List<String> options, List<Character> optionIcons, List<Integer> iconColors) {
        this.options = options;

        this.optionIcons = optionIcons;
        this.iconColors = iconColors;

        this.optionColors = new LinkedList<>();
        for (String option : options) {
            this.optionColors.add(-1);
        }

        highlighted = -1;
    }

    /**
     * The option colors are the second argument here, before the icon lists, unlike in the other
     * constructor.
     */
    public ClickListWithIcons(List<String> options, List<Integer> optionColors, List<Character> optionIcons,
                              List<Integer> iconColors) {
        this.options = options;
        this.optionColors = optionColors;

        this.optionIcons = optionIcons;
        this.iconColors = iconColors;

        highlighted = -1;
    }

    @Override
    public void highlightOptionAt(int row, int column) {
        if (!getDisplayBounds().inBoundsAbsolute(row, column)) {
            return;
        }

        // Corner row 4 and screen row 6 select index 2.
        row -= getDisplayBounds().getCornerRow();

        // Rows inside the bounds but past the last option keep the previous highlight.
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

        // The fill also leaves column 1 blank, separating each icon from its text.
        displayBuffer.writeFill(' ', 0, 0);

        for (int row = 0; row < options.size(); row++) {
            if (row != highlighted) {
                // The icon's own color goes in the first color slot, with 0 in the second.
                displayBuffer.writeChar(optionIcons.get(row), row, 0, iconColors.get(row), 0);
                displayBuffer.writeLine(options.get(row), row, 2, optionColors.get(row), 0);
            } else {
                // A single line covering icon, space and text gives the whole row, gap included,
                // the colors 0 and 15.
                displayBuffer.writeLine(optionIcons.get(row) + " " + options.get(row), row, 0, 0,
                                        15);
            }
        }
    }
}
