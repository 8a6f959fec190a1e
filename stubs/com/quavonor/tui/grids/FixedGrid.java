/*
 * Stand-in for com.quavonor.tui, the author's character-grid Swing library, which is published
 * nowhere. Written from its callers in this repository; only the members they call.
 */
package com.quavonor.tui.grids;

/**
 * Cells of one fixed pixel size.
 */
public class FixedGrid extends Grid {

    private final int columnSize;
    private final int rowSize;

    public FixedGrid(int columnSize, int rowSize) {
        this.columnSize = columnSize;
        this.rowSize = rowSize;
    }

    public int top(int row) {
        return row * rowSize;
    }

    public int left(int column) {
        return column * columnSize;
    }

    public int rowAt(int y) {
        return Math.floorDiv(y, rowSize);
    }

    public int columnAt(int x) {
        return Math.floorDiv(x, columnSize);
    }
}
