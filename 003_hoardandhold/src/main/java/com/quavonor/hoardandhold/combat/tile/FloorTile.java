/*
 * Floor tile drawn as '.' in color 7, blocking neither movement nor shots.
 */
package com.quavonor.hoardandhold.combat.tile;

public class FloorTile extends Tile {

    public FloorTile(final int row, final int column) {
        super("Floor", '.', 7, "Floor", "Floor",
                false, false, row, column);
    }
}
