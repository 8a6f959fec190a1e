/*
 * Column tile drawn as '[' in color 6, blocking both movement and shots.
 */
package com.quavonor.hoardandhold.combat.tile;

public class ColumnTile extends Tile {

    public ColumnTile(final int row, final int column) {
        super("Column", '[', 6, "A column", "A column",
                true, true, row, column);
    }
}
