/*
 * Stand-in for com.quavonor.tui, the author's character-grid Swing library, which is published
 * nowhere. Written from its callers in this repository; only the members they call.
 */
package com.quavonor.tui.grids;

/**
 * Rows and columns spread evenly over an area of pixels.
 */
public class DynamicGrid extends Grid {

    private final int rows;
    private final int columns;
    private final int height;
    private final int width;

    public DynamicGrid(int rows, int columns, int height, int width) {
        this.rows = rows;
        this.columns = columns;
        this.height = height;
        this.width = width;
    }

    public int top(int row) {
        return row * height / rows;
    }

    public int left(int column) {
        return column * width / columns;
    }

    public int rowAt(int y) {
        return Math.floorDiv(y * rows, height);
    }

    public int columnAt(int x) {
        return Math.floorDiv(x * columns, width);
    }
}
