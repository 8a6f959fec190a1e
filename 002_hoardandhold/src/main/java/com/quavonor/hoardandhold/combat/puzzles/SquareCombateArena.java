/*
 * Builds a one-room combat layout covered edge to edge with floor tiles, so callers start from
 * open ground and add walls or units themselves.
 */
package com.quavonor.hoardandhold.combat.puzzles;

import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.tile.FloorTile;

/**
 * An open arena for puzzles: one room, "Main", of rows by columns floor tiles.
 */
public class SquareCombateArena {

    private LocationLayout layout;

    public SquareCombateArena( int rows, int columns ) {
        LocationRoom main = new LocationRoom( rows, columns );
        // Each of the rows times columns squares gets its own FloorTile, so a 3 by 3 arena holds
        // nine.
        for ( int row = 0; row < rows; row++ ) {
            for ( int column = 0; column < columns; column++ ) {
                main.setTile( new FloorTile( row, column ) );
            }
        }
        layout = new LocationLayout().addRoom( "Main", main );
    }

    public LocationLayout getLayout() {
        // The same layout object is returned on every call, so tiles set through it change this
        // arena's room.
        return layout;
    }
}
