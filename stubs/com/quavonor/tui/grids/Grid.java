/*
 * Stand-in for com.quavonor.tui, the author's character-grid Swing library, which is published
 * nowhere. Written from its callers in this repository; only the members they call.
 */
package com.quavonor.tui.grids;

/**
 * Where cells lie in pixels: the common type of FixedGrid and DynamicGrid.
 */
public abstract class Grid {

    /** The pixel row where the given cell row starts. */
    public abstract int top(int row);

    /** The pixel column where the given cell column starts. */
    public abstract int left(int column);

    /** The cell row that holds the pixel row y. */
    public abstract int rowAt(int y);

    /** The cell column that holds the pixel column x. */
    public abstract int columnAt(int x);
}
