/*
 * Tower wall tile drawn as '#' in color 8, blocking both movement and shots like WallTile.
 */
package com.quavonor.hoardandhold.combat.tile;

public class TowerWall extends Tile {

    public TowerWall(final int row, final int column) {
        super("Tower Wall", '#', 8, "Granite Block",
                "Granite blocks which comprise the tower, each several feet thick",
                true, true, row, column);
    }
}
