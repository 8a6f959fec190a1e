/*
 * Finds the tiles a straight bolt covers: starting from the user's tile, it steps in one direction
 * and collects each tile until the range is used up or a step lands outside the room or on a tile
 * that obstructs shots.
 */
package com.quavonor.hoardandhold.combat.boltattacks;

import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.Unit;

import java.util.LinkedList;
import java.util.List;

public abstract class NonBouncingBolt extends BoltAttack {
    private int range;

    protected NonBouncingBolt(String name, int remainingCharges,int range) {
        super(name,remainingCharges);
        this.range = range;
    }

    @Override
    public List<RoomCoordinate> affectedTiles(Unit user, CardinalDirection direction, LocationLayout layout) {
        int distance = 0;

        RoomCoordinate boltLocation = new RoomCoordinate(user.getRoom(), user.getRow(),user.getColumn());

        List<RoomCoordinate> affectedCoordinate = new LinkedList<>();

        while(distance<range){
            //find the next step in the path
           boltLocation = layout.coordinateInDirection(boltLocation,direction);

            String roomName = boltLocation.getRoomName();
            int row = boltLocation.getRow();
            int column = boltLocation.getColumn();
            LocationRoom room = layout.getRoom(roomName);
            //mark the coordinate for affection, unless there is no room, or there is a wall..
            if( room.containsPoint(row,column) && !room.getTile(row,column).isObstructShots()) {
                distance++;
                affectedCoordinate.add(boltLocation);
            }
            else break;

        }
        // Empty when the range is zero or the very first step is blocked.
        return affectedCoordinate;
    }

    public int range() {
        return range;
    }
}
