/*
 * Bolt path that hugs obstacles instead of reflecting. Each step moves one tile in a fixed
 * direction. A blocked or off-room tile is swapped for the tile one step back vertically, or
 * failing that horizontally, while the heading stays the same, so a diagonal shot slides along a
 * wall. The path ends at range, when both side tiles are blocked, or when a tile would repeat, and
 * it is returned in travel order.
 */
package com.quavonor.hoardandhold.combat.boltattacks;

import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.Unit;

import java.util.LinkedList;
import java.util.List;

public abstract class ContourBolt extends BoltAttack {

    private int range;

    protected ContourBolt(String name, int remainingCharges, int range){
        super(name, remainingCharges);
        this.range = range;
    }

    @Override
    public List<RoomCoordinate> affectedTiles(Unit user, CardinalDirection direction, LocationLayout layout) {
        // distance counts steps taken; range 3 gives at most 3 tiles.
        int distance = 0;
        RoomCoordinate boltLocation = new RoomCoordinate(user.getRoom(), user.getRow(), user.getColumn());
        List<RoomCoordinate> affectedCoordinate = new LinkedList<>();
        while( distance < range ){
            boltLocation = layout.coordinateInDirection(boltLocation, direction);
            // E.g. heading NE into a wall to the north: the tile south of the blocked one is
            // taken, and the next step again tries NE from there.
            if( stopsShot(boltLocation, layout) ){
                RoomCoordinate bounceCoorY = null;
                RoomCoordinate bounceCoorX = null;
                if( null != yVector(direction)) {
                    bounceCoorY = layout.coordinateInDirection(boltLocation, yVector(direction));
                }
                if( null != xVector(direction)) {
                    bounceCoorX = layout.coordinateInDirection(boltLocation, xVector(direction));
                }
                // The vertical side tile is preferred over the horizontal one.
                if( bounceCoorY != null && ! stopsShot(bounceCoorY,layout) ) {
                    boltLocation = bounceCoorY;
                } else if( bounceCoorX != null && ! stopsShot(bounceCoorX,layout) ) {
                    boltLocation = bounceCoorX;
                } else {
                    // With both side tiles blocked, this returns the tiles gathered so far, which
                    // may be none.
                    return affectedCoordinate;
                }
            }

            // A slid tile counts as one step, just as a plain move does.
            distance++;
            // A straight shot at a wall slides back onto the tile it left; the path stops there
            // rather than adding that tile again.
            if( affectedCoordinate.contains(boltLocation) ) break;
            affectedCoordinate.add(boltLocation);
        }
        return affectedCoordinate;
    }

    public int range(){
        return this.range;
    }

    /**
     * containsPoint is tested first, so getTile only sees points inside the room.
     */
    private boolean stopsShot(RoomCoordinate boltLocation, LocationLayout layout) {
        String roomName = boltLocation.getRoomName();
        int row = boltLocation.getRow();
        int column = boltLocation.getColumn();
        LocationRoom room = layout.getRoom(roomName);
        return  ! room.containsPoint(row, column) || room.getTile(row, column).isObstructShots();
    }


    /**
     * Vertical step back toward where the bolt came from; null for E and W, which then try only
     * the horizontal step.
     */
    private CardinalDirection yVector( CardinalDirection direction){
        switch (direction){
            case NE:
            case NW:
            case N:
                return CardinalDirection.S;
            case SE:
            case SW:
            case S:
                return CardinalDirection.N;
        }
        return null;
    }

    /**
     * Horizontal step back; null for N and S, which then try only the vertical step.
     */
    private CardinalDirection xVector( CardinalDirection direction){
        switch (direction){
            case NE:
            case SE:
            case E:
                return CardinalDirection.W;
            case NW:
            case SW:
            case W:
                return CardinalDirection.E;
        }
        return null;
    }
}
