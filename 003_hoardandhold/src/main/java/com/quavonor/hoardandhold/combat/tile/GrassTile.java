/*
 * Grass tile drawn as '.' like floor but in color 2, blocking nothing.
 */
package com.quavonor.hoardandhold.combat.tile;

public class GrassTile extends Tile {

    public GrassTile(final int row, final int column) {
        super("Grass", '.', 2, "Moo moo good for cows", "Moo moo good for cows",
                false, false, row, column);
    }
}
