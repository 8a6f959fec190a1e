/*
 * Bolt path that reflects off obstacles. walkPath steps one tile at a time from the user. When the
 * next tile lies outside its room or blocks shots, it tries the tile one step back along the
 * vertical axis and mirrors the direction's north–south part; failing that, it tries one step back
 * along the horizontal axis and mirrors the east–west part; failing both, it stops. Each reached
 * tile goes to a WalkAccumulate callback with the direction at that tile, and affectedTiles
 * collects the tiles into a list.
 */
package com.quavonor.hoardandhold.combat.boltattacks;

import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.Unit;

import java.util.LinkedList;
import java.util.List;

public abstract class BouncingBolt extends BoltAttack {

    private int range;

    public BouncingBolt(String name, int remainingCharges, int range){
        super(name, remainingCharges);
        this.range = range;
    }

    @Override
    public List<RoomCoordinate> affectedTiles(Unit user, CardinalDirection direction, LocationLayout layout) {
        List<RoomCoordinate> affectedCoordinate = new LinkedList<>();
        // The direction argument is dropped; only tiles are kept, in travel order, and a tile can
        // repeat after a bounce.
        walkPath(user, direction, layout, (boltLocation,ignored) -> affectedCoordinate.add(boltLocation));
        return affectedCoordinate;
    }



    /**
     * Steps one tile at a time for up to range tiles. Example: range 3 reaches at most 3 tiles. A
     * bounce step counts toward that limit.
     */
    public void walkPath( Unit user, CardinalDirection direction, LocationLayout layout, WalkAccumulate accumulate ){
        int distance = 0;
        RoomCoordinate boltLocation = new RoomCoordinate(user.getRoom(), user.getRow(), user.getColumn());
        while( distance < range ){
            // The bolt moves first and is checked after, so the user's own tile is never reported.
            boltLocation = layout.coordinateInDirection(boltLocation, direction);
            if( stopsShot(boltLocation, layout) ){
                RoomCoordinate bounceCoorY = null;
                RoomCoordinate bounceCoorX = null;
                // E.g. heading NE into a blocked tile: yVector gives S, so the tile south of the
                // blocked one is tried and the direction turns SE.
                if( null != yVector(direction)) {
                    bounceCoorY = layout.coordinateInDirection(boltLocation, yVector(direction));
                }
                if( null != xVector(direction)) {
                    bounceCoorX = layout.coordinateInDirection(boltLocation, xVector(direction));
                }
                // The vertical reflection is tried before the horizontal one; a straight N, S, E
                // or W shot has only one option, which is the tile it just left, so it reverses.
                if( bounceCoorY != null && ! stopsShot(bounceCoorY,layout) ) {
                    boltLocation = bounceCoorY;
                    direction = yBounce(direction);
                } else if( bounceCoorX != null && ! stopsShot(bounceCoorX,layout) ) {
                    boltLocation = bounceCoorX;
                    direction = xBounce(direction);
                } else {
                    // With both reflections blocked, the walk ends without reporting the blocked
                    // tile.
                    return;
                }
            }

            // A bounce tile counts as one step and is reported with the new direction.
            distance++;
            accumulate.boltPath(boltLocation, direction);
        }
    }

    public int range(){
        return this.range;
    }

    /**
     * containsPoint is checked first, so getTile is never called for a point outside the room.
     */
    private boolean stopsShot(RoomCoordinate boltLocation, LocationLayout layout) {
        String roomName = boltLocation.getRoomName();
        int row = boltLocation.getRow();
        int column = boltLocation.getColumn();
        LocationRoom room = layout.getRoom(roomName);
        return  ! room.containsPoint(row, column) || room.getTile(row, column).isObstructShots();
    }

    /**
     * Mirrors the north–south part; the E and W cases are not reached from walkPath, since yVector
     * is null for them.
     */
    private CardinalDirection yBounce( CardinalDirection direction){
        switch (direction){
            case N:
                return CardinalDirection.S;
            case S:
                return CardinalDirection.N;
            case E:
                return CardinalDirection.W;
            case W:
                return CardinalDirection.E;
            case NE:
                return CardinalDirection.SE;
            case NW:
                return CardinalDirection.SW;
            case SE:
                return CardinalDirection.NE;
            case SW:
                return CardinalDirection.NW;
        }
        return null;
    }

    /**
     * Mirrors the east–west part; the N and S cases are not reached, since xVector is null for
     * them.
     */
    private CardinalDirection xBounce( CardinalDirection direction){
        switch (direction){
            case N:
                return CardinalDirection.S;
            case S:
                return CardinalDirection.N;
            case E:
                return CardinalDirection.W;
            case W:
                return CardinalDirection.E;
            case NE:
                return CardinalDirection.NW;
            case NW:
                return CardinalDirection.NE;
            case SE:
                return CardinalDirection.SW;
            case SW:
                return CardinalDirection.SE;
        }
        return null;
    }

    /**
     * Step that reverses the vertical part of the direction; null for pure E or W.
     */
    private CardinalDirection yVector( CardinalDirection direction){
        switch (direction){
            case N:
            case NE:
            case NW:
                return CardinalDirection.S;
            case S:
            case SE:
            case SW:
                return CardinalDirection.N;
        }
        return null;
    }

    private CardinalDirection xVector( CardinalDirection direction){
        switch (direction){
            case E:
            case NE:
            case SE:
                return CardinalDirection.W;
            case W:
            case NW:
            case SW:
                return CardinalDirection.E;
        }
        return null;
    }

    /**
     * Receives each tile as the bolt arrives there, with the direction it then travels.
     */
    public interface WalkAccumulate{
        void boltPath(RoomCoordinate coordinate, CardinalDirection direction);
    }
}
