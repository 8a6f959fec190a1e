/*
 * Window tile drawn as '#' in color 1, blocking both movement and shots.
 */
package com.quavonor.hoardandhold.combat.tile;

public class WindowTile extends Tile {

    public WindowTile(final int row, final int column) {
        super("Stained Window", '#', 1, "Stain Glass Window", "Stain Glass Window",
                true, true, row, column);
    }
}
