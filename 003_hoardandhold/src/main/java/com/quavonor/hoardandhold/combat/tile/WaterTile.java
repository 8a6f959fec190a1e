/*
 * Water tile drawn as '{' in color 12 that blocks movement but lets shots pass.
 */
package com.quavonor.hoardandhold.combat.tile;

public class WaterTile extends Tile {

    public WaterTile(final int row, final int column) {
        super("Water", '{', 12, "Fishy home *glug glug*", "Fishy home *glug glug*",
                true, false, row, column);
    }
}
