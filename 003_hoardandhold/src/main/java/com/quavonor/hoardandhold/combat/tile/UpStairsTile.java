/*
 * Up stairs tile drawn as '<' in color 7, blocking neither movement nor shots.
 */
package com.quavonor.hoardandhold.combat.tile;

public class UpStairsTile extends Tile {

    public UpStairsTile(final int row, final int column) {
        super("Up Stairs", '<', 7, "Stairs", "Stairs",
                false, false, row, column);
    }
}
