/*
 * Door way tile drawn as '/' in color 3, passable by units and shots alike, with a longer
 * description.
 */
package com.quavonor.hoardandhold.combat.tile;

public class DoorWayTile extends Tile {

    public DoorWayTile(final int row, final int column) {
        super("Door Way", '/', 3, "Door Way", "Door ways serve as connection points between areas",
                false, false, row, column);
    }
}
