/*
 * Bridge tile drawn as '=' in color 3, blocking neither movement nor shots.
 */
package com.quavonor.hoardandhold.combat.tile;

public class BridgeTile extends Tile {

    public BridgeTile(final int row, final int column) {
        super("Bridge", '=', 3, "Bridge", "Bridge",
                false, false, row, column);
    }
}
