/*
 * Wall tile drawn as '#' in color 8 that blocks both movement and shots, sharing TowerWall's look.
 */
package com.quavonor.hoardandhold.combat.tile;

public class WallTile extends Tile {

    public WallTile(final int row, final int column) {
        super("Wall", '#', 8, "Sturdy brick ornately decorated in bas relief",
                "Sturdy brick ornately decorated in bas relief",
                true, true, row, column);
    }
}
