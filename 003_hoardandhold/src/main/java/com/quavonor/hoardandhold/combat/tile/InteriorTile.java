/*
 * Interior tile with the same symbol, color and blocking as ExteriorTile: blank, color 0, blocks
 * both.
 */
package com.quavonor.hoardandhold.combat.tile;

public class InteriorTile extends Tile {

    public InteriorTile(final int row, final int column) {
        super("Interior", ' ', 0, "Here be another area", "Here be another area",
                true, true, row, column);
    }
}
