/*
 * Exterior tile with a blank symbol and color 0 that blocks both movement and shots.
 */
package com.quavonor.hoardandhold.combat.tile;

public class ExteriorTile extends Tile {

    public ExteriorTile(final int row, final int column) {
        super("Exterior", ' ', 0, "Here be another area", "Here be another area",
                true, true, row, column);
    }
}
