/*
 * Stand-in for com.quavonor.tui, the author's character-grid Swing library, which is published
 * nowhere. Written from its callers in this repository; only the members they call.
 */
package com.quavonor.tui;

/**
 * A rectangle of cells: corner row and column, height and width.
 */
public class DisplayBounds {

    private final int cornerRow;
    private final int cornerColumn;
    private final int height;
    private final int width;

    public DisplayBounds(int height, int width) {
        this(0, 0, height, width);
    }

    public DisplayBounds(int cornerRow, int cornerColumn, int height, int width) {
        this.cornerRow = cornerRow;
        this.cornerColumn = cornerColumn;
        this.height = height;
        this.width = width;
    }

    public int getCornerRow() {
        return cornerRow;
    }

    public int getCornerColumn() {
        return cornerColumn;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * True when the screen cell (row, column) lies inside the rectangle.
     */
    public boolean inBoundsAbsolute(int row, int column) {
        return row >= cornerRow && row < cornerRow + height
                && column >= cornerColumn && column < cornerColumn + width;
    }
}
