/*
 * Traces a bolt that reflects off obstructions, and works out the tile list and the heading list
 * from the same walk. walkPath steps from the caster and calls a WalkAccumulate callback once per
 * step with the tile and the heading after any bounce. affectedTiles keeps the tiles and
 * boltDirections keeps the headings, so the two lists always have the same length and line up step
 * by step. stopsShot treats a point outside its room, or a tile that obstructs shots, as blocked.
 * The vector and bounce switches decide where to probe and what the new heading becomes.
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

// The bolt attack bounces off terrain, changing direction at each bounce. The range is the number of tiles the bolt
// travels. If neither bounce is open, the bolt stops.
public class BouncingBolt implements BoltPathStrategy {
    /**
     * The most steps walkPath records: each loop pass adds exactly one tile.
     */
    private int range;

    public BouncingBolt(int range){
        this.range = range;
    }


    @Override
    public List<RoomCoordinate> affectedTiles(Unit user, CardinalDirection direction, LocationLayout terrain) {
        List<RoomCoordinate> affectedCoordinate = new LinkedList<>();
        walkPath(user, direction, terrain, (point, ignore) -> affectedCoordinate.add(point));
        return affectedCoordinate;
    }

    @Override
    public List<CardinalDirection> boltDirections(Unit user, CardinalDirection direction, LocationLayout terrain) {
        List<CardinalDirection> affectedCoordinate = new LinkedList<>();
        walkPath(user, direction, terrain, (ignore, angle) -> affectedCoordinate.add(angle));
        return affectedCoordinate;
    }

    /**
     * The tile next to the caster is checked but never recorded, because the loop moves before it
     * records. The first recorded tile is two steps away. Example: facing E from column c with
     * range 3 on open floor, the tiles recorded are c+2, c+3 and c+4.
     */
    private void walkPath(Unit user, CardinalDirection direction, LocationLayout terrain, WalkAccumulate accumulate){
        int distance = 0;
        RoomCoordinate casterLocation = new RoomCoordinate(
                user.getRoom(), user.getRow(), user.getColumn());
        RoomCoordinate boltLocation = terrain.coordinateInDirection(casterLocation, direction);
        // Bolt doesn't do anything if immediately in front of the caster is an obstruction.
        if ( stopsShot(boltLocation, terrain) ) return;

        // Bolt also doesn't do anything if the tile after that is an obstruction.
        if (stopsShot(terrain.coordinateInDirection(boltLocation, direction), terrain)) return;

        while(distance < range){
            boltLocation = terrain.coordinateInDirection(boltLocation, direction);
            // A bounce probes from the blocked tile, back along one axis of the heading. Example:
            // heading NE, yVector gives S, so the probe is the tile east of the current one, and
            // if it is open the heading becomes yBounce(NE) = SE. If that fails, xVector gives W,
            // so the probe is the tile north of the current one and the heading becomes NW.
            if( stopsShot(boltLocation, terrain)){
                RoomCoordinate bounceCoorY = null, bounceCoorX = null;

                // Straight headings have only one vector, so the probe lands back on the current
                // tile. Example: heading N, the probe is blocked + S, which is the current tile.
                // That tile is open, so the bolt re-enters it heading S.
                if (null !=  yVector(direction))
                    bounceCoorY = terrain.coordinateInDirection(boltLocation, yVector(direction));

                if (null !=  xVector(direction))
                    bounceCoorX = terrain.coordinateInDirection(boltLocation, xVector(direction));

                // The vertical reflection is tried first, so when both probes are open it always
                // wins.
                if (bounceCoorY != null && !stopsShot(bounceCoorY, terrain)){
                    boltLocation = bounceCoorY;
                    direction = yBounce(direction);
                }
                else if (bounceCoorX != null && !stopsShot(bounceCoorX, terrain)){
                    boltLocation = bounceCoorX;
                    direction = xBounce(direction);
                }
                else return;
            }
            distance++;
            accumulate.boltPath( boltLocation, direction );
        }
    }

    /**
     * containsPoint is checked first, so getTile is only called for points inside the room and an
     * off-room point counts as blocked.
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
     * Only called when yVector is not null, that is, for headings with a north or south part.
     * Those headings have their vertical part flipped, for example NE becomes SE.
     */
    private CardinalDirection yBounce(CardinalDirection direction){
        switch( direction ){
            case N: return CardinalDirection.S;
            case S: return CardinalDirection.N;
            case E: return CardinalDirection.W;
            case W: return CardinalDirection.E;
            case NW: return CardinalDirection.SW;
            case SE: return CardinalDirection.NE;
            case SW: return CardinalDirection.NW;
            case NE: return CardinalDirection.SE;
        }
        return null;
    }

    /**
     * Only called when xVector is not null. Diagonals have their east or west part flipped, for
     * example NE becomes NW, and E and W reverse.
     */
    private CardinalDirection xBounce(CardinalDirection direction){
        switch( direction ){
            case N: return CardinalDirection.S;
            case S: return CardinalDirection.N;
            case E: return CardinalDirection.W;
            case W: return CardinalDirection.E;
            case NW: return CardinalDirection.NE;
            case SE: return CardinalDirection.SW;
            case SW: return CardinalDirection.SE;
            case NE: return CardinalDirection.NW;
        }
        return null;
    }

    /**
     * Gives the opposite of the heading's vertical part, or null when the heading is purely E or
     * W.
     */
    private CardinalDirection yVector(CardinalDirection direction){
        switch( direction ){
            case NW: case N: case NE:
                return CardinalDirection.S;
            case SW: case S: case SE:
                return CardinalDirection.N;
        }
        return null;
    }

    /**
     * Gives the opposite of the heading's horizontal part, or null when the heading is purely N or
     * S.
     */
    private CardinalDirection xVector(CardinalDirection direction){
        switch( direction ){
            case NW: case SW: case W:
                return CardinalDirection.E;
            case NE: case SE: case E:
                return CardinalDirection.W;
        }
        return null;
    }

    /**
     * Receives each step as it happens. The angle is the heading in effect after any bounce on
     * that step.
     */
    public interface WalkAccumulate {
        void boltPath(RoomCoordinate point, CardinalDirection angle);
    }
}
