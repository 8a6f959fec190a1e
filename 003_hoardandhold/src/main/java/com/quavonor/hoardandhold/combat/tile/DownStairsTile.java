/*
 * Down stairs tile drawn as '>' in color 7, blocking neither movement nor shots.
 */
package com.quavonor.hoardandhold.combat.tile;

public class DownStairsTile extends Tile {

    public DownStairsTile(final int row, final int column) {
        super("Down Stairs", '>', 7, "Stairs", "Stairs",
                false, false, row, column);
    }
}
