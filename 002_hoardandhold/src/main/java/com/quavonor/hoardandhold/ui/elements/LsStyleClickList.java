/*
 * Lays options out in side-by-side columns, like a terminal file listing, using the most columns
 * that fit the display width, and maps clicks back to options. changeWidth recomputes the layout
 * at construction and whenever the display bounds change. pushToBuffer and chosenOption both walk
 * the same column widths with 3-column gaps. Options are dealt round-robin, so option i goes to
 * column i mod count, at row i div count.
 */
package com.quavonor.hoardandhold.ui.elements;

import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;

import java.util.LinkedList;
import java.util.List;

public class LsStyleClickList extends ClickList {

    private int textColor;
    private int highlightColor;

    private List<String> options;
    private List<List<String>> optionColumns;

    private String highlighted;

    public LsStyleClickList(int textColor, int highlightColor, int width, List<String> options) {
        this.textColor = textColor;
        this.highlightColor = highlightColor;
        this.options = options;
        changeWidth(width, options);
    }

    private void changeWidth(int width, List<String> options) {
        // Tries column counts from one per option down to 2, keeps the first count that fits, and
        // otherwise falls back to a single column. For example, five options of width 4 in a width
        // of 20: five columns need 32, four need 25, and three need 18, so three columns are used.
        // With no options, the result is one empty column.
        for (int columns = options.size(); columns > 1; columns--) {
            optionColumns = assembleColumns(columns, options);
            if (canFitInWidth(width, optionColumns)) {
                return;
            }
        }

        optionColumns = assembleColumns(1, options);
    }

    private List<List<String>> assembleColumns(int columnCount, List<String> options) {
        List<List<String>> optionColumns = new LinkedList<>();
        for (int c = 0; c < columnCount; c++) {
            optionColumns.add(new LinkedList<>());
        }

        for (int i = 0; i < options.size(); i++) {
            optionColumns.get(i % columnCount).add(options.get(i));
        }

        return optionColumns;
    }

    private boolean canFitInWidth(int width, List<List<String>> columns) {
        int totalWidth = 0;
        for (List<String> column: columns) {
            totalWidth += widthOfColumn(column);
        }
        // Gaps are counted only between columns, not after the last one.
        totalWidth += 3 * (columns.size() - 1);

        return totalWidth <= width;
    }

    private int widthOfColumn(List<String> column) {
        int maxLength = 0;
        for (String option : column) {
            if (option.length() > maxLength) {
                maxLength = option.length();
            }
        }

        return maxLength;
    }

    @Override
    public void highlightOptionAt(int row, int column) {
        highlighted = chosenOption(row, column);
    }

    private List<String> columnAtColumnCoordinate(int columnCoordinate) {
        for (List<String> column: optionColumns) {
            columnCoordinate -= widthOfColumn(column);
            // The gap is subtracted along with the column width, so a click in the 3 columns after
            // a column still selects that column. A click past the last column's gap returns null.
            columnCoordinate -= 3;
            if (columnCoordinate < 0) {
                return column;
            }
        }

        return null;
    }

    @Override
    public void clearHighlight() {
        highlighted = null;
    }

    @Override
    public String chosenOption(int row, int column) {
        if (!getDisplayBounds().inBoundsAbsolute(row, column)) {
            return null;
        }

        row -= getDisplayBounds().getCornerRow();
        column -= getDisplayBounds().getCornerColumn();

        List<String> columnOptions = columnAtColumnCoordinate(column);
        // The relative row is used directly as the list index, and a row past the end of a shorter
        // column gives null.
        if (null != columnOptions && columnOptions.size() > row) {
            return columnOptions.get(row);
        }

        return null;
    }

    @Override
    public void pushToBuffer(DisplayBuffer view) {
        view.setWritingBounds(getDisplayBounds());

        int writeColumn = 0;

        for (List<String> column : optionColumns) {
            int writeRow = 0;

            for (String option : column) {

                if (option.equals(highlighted)) {
                    view.writeLine(option, writeRow, writeColumn, highlightColor, 0);
                }
                else {
                    view.writeLine(option, writeRow, writeColumn, textColor, 0);
                }

                writeRow++;
            }

            writeColumn += widthOfColumn(column) + 3;
        }
    }

    @Override
    public void setDisplayBounds(DisplayBounds newBounds) {
        super.setDisplayBounds(newBounds);
        changeWidth(newBounds.getWidth(), options);
    }

}
