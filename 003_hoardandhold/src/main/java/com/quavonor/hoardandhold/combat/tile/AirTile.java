/*
 * Open-air tile, blank symbol, color 15, blocking movement but not shots.
 */
package com.quavonor.hoardandhold.combat.tile;

public class AirTile extends Tile {

    public AirTile(final int row, final int column) {
        super("Air", ' ', 15, "Open Air", "Open Air",
                true, false, row, column);
    }
}
