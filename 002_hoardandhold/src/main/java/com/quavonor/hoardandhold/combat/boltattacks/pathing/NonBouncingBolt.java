/*
 * Traces a straight bolt that stops at the first tile that is off its room or obstructs shots, and
 * collects the tiles it crosses. affectedTiles checks the tile next to the caster and then steps
 * along one heading until the range is used up or stopsShot reports a block. boltDirections
 * repeats the starting heading range times without looking at the terrain.
 */
package com.quavonor.hoardandhold.combat.boltattacks.pathing;

import com.quavonor.hoardandhold.combat.boltattacks.BoltPathStrategy;
import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.Unit;

import java.util.LinkedList;
import java.util.List;

// A bolt that will stop on the first obstruction encountered in its direction.
public class NonBouncingBolt implements BoltPathStrategy {
    private int range;

    public NonBouncingBolt(int range){
        this.range = range;
    }


    @Override
    public List<RoomCoordinate> affectedTiles(Unit user, CardinalDirection direction, LocationLayout terrain) {
        // Only the adjacent tile is pre-checked, and it is never recorded, so the first recorded
        // tile is two steps out. Example: facing E from column c, range 3, with a wall at c+4, the
        // result is c+2 and c+3.
        int distance = 0;
        List<RoomCoordinate> affectedCoordinate = new LinkedList<>();
        RoomCoordinate casterLocation = new RoomCoordinate(
                user.getRoom(), user.getRow(), user.getColumn());
        RoomCoordinate boltLocation = terrain.coordinateInDirection(casterLocation, direction);
        // Bolt doesn't do anything if immediately in front of the caster is an obstruction.
        if ( stopsShot(boltLocation, terrain) ) return affectedCoordinate;

        while(distance < range){
            boltLocation = terrain.coordinateInDirection(boltLocation, direction);
            if( stopsShot(boltLocation, terrain)){
                // The blocked tile itself is not recorded, and the loop stops without reaching the
                // full range.
                break;
            }
            distance++;
            affectedCoordinate.add(boltLocation);
        }
        return affectedCoordinate;
    }

    /**
     * containsPoint comes first, so off-room points count as blocked without looking up a tile.
     */
    private boolean stopsShot(RoomCoordinate boltLocation, LocationLayout terrain){
        String roomName = boltLocation.getRoomName();
        int row = boltLocation.getRow();
        int column = boltLocation.getColumn();
        LocationRoom room = terrain.getRoom(roomName);
        if( !room.containsPoint(row, column) ) return true;
        return room.getTile(row, column).isObstructShots();
    }

    /**
     * The length is always range, even when the bolt stops early.
     */
    @Override
    public List<CardinalDirection> boltDirections(Unit user, CardinalDirection direction, LocationLayout terrain) {
        List<CardinalDirection> boltDirections = new LinkedList<>();
        for(int i = 0; i < range; i++)
            boltDirections.add(direction);
        return boltDirections;
    }
}
