/*
 * Throne tile drawn as '&' in color 15, blocking neither movement nor shots.
 */
package com.quavonor.hoardandhold.combat.tile;

public class ThroneTile extends Tile {

    public ThroneTile(final int row, final int column) {
        super("Throne", '&', 15, "Ornate Seat", "A throne, as done in the style of a westerly emperor",
                false, false, row, column);
    }
}
