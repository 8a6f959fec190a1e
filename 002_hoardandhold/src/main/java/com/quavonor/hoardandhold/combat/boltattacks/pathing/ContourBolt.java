/*
 * Traces a bolt that slides along obstructions while keeping its heading, and collects the tiles
 * it covers. affectedTiles walks from the caster, stepping round a blocked tile by probing back
 * along the vertical, then the horizontal, part of the heading. It stops when the range is used
 * up, no probe is open, or the bolt reaches a tile it has already recorded. stopsShot decides what
 * blocks the bolt. boltDirections does not walk the terrain and simply repeats the starting
 * heading.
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

// A bolt that slides along obstructions it hits without changing its direction, stopping when it can't slide.
public class ContourBolt implements BoltPathStrategy {
    private int range;

    public ContourBolt(int range){
        this.range = range;
    }


    @Override
    public List<RoomCoordinate> affectedTiles(Unit user, CardinalDirection direction, LocationLayout terrain) {
        // The tile next to the caster is only checked, never recorded, so the first recorded tile
        // is two steps away.
        int distance = 0;
        List<RoomCoordinate> affectedCoordinate = new LinkedList<>();
        RoomCoordinate casterLocation = new RoomCoordinate(
                user.getRoom(), user.getRow(), user.getColumn());
        RoomCoordinate boltLocation = terrain.coordinateInDirection(casterLocation, direction);
        // Bolt doesn't do anything if immediately in front of the caster is an obstruction.
        if ( stopsShot(boltLocation, terrain) ) return affectedCoordinate;

        // Bolt also doesn't do anything if the tile after that is an obstruction.
        if (stopsShot(terrain.coordinateInDirection(boltLocation, direction), terrain)) return affectedCoordinate;

        while(distance < range){
            boltLocation = terrain.coordinateInDirection(boltLocation, direction);
            // The heading is left unchanged, so a diagonal bolt keeps running into the same wall
            // and keeps sliding. Example: heading NE under a north wall, each step is blocked, the
            // S probe lands on the tile east of the current one, and the bolt moves east along the
            // wall.
            if( stopsShot(boltLocation, terrain)){
                RoomCoordinate bounceCoorY = null, bounceCoorX = null;

                if (null !=  yVector(direction))
                    bounceCoorY = terrain.coordinateInDirection(boltLocation, yVector(direction));

                if (null !=  xVector(direction))
                    bounceCoorX = terrain.coordinateInDirection(boltLocation, xVector(direction));

                // A straight heading probes back onto its own current tile. Example: heading N
                // into a wall, blocked + S is the tile the bolt is on, and that tile was already
                // recorded, so the revisit check below ends the walk.
                if (bounceCoorY != null && !stopsShot(bounceCoorY, terrain))
                    boltLocation = bounceCoorY;
                else if (bounceCoorX != null && !stopsShot(bounceCoorX, terrain))
                    boltLocation = bounceCoorX;
                else return affectedCoordinate;
            }

            distance++;

            // Stop once the bolt starts revisiting tiles it has already covered.
            if(affectedCoordinate.contains(boltLocation)) break;
            affectedCoordinate.add(boltLocation);
        }
        return affectedCoordinate;
    }

    /**
     * Points outside the room count as blocked before any tile is looked up.
     */
    private boolean stopsShot(RoomCoordinate boltLocation, LocationLayout terrain){
        String roomName = boltLocation.getRoomName();
        int row = boltLocation.getRow();
        int column = boltLocation.getColumn();
        LocationRoom room = terrain.getRoom(roomName);
        if( !room.containsPoint(row, column) ) return true;
        return room.getTile(row, column).isObstructShots();
    }


    private CardinalDirection yVector(CardinalDirection direction){
        switch( direction ){
            case N: case NW: case NE:
                return CardinalDirection.S;
            case S: case SW: case SE:
                return CardinalDirection.N;
        }
        return null;
    }

    private CardinalDirection xVector(CardinalDirection direction){
        switch( direction ){
            case E: case NE: case SE:
                return CardinalDirection.W;
            case W: case NW: case SW:
                return CardinalDirection.E;
        }
        return null;
    }

    /**
     * Always returns exactly range copies of the starting heading, whatever the terrain.
     */
    @Override
    public List<CardinalDirection> boltDirections(Unit user, CardinalDirection direction, LocationLayout terrain) {
        List<CardinalDirection> boltDirections = new LinkedList<>();
        for(int i = 0; i < range; i++)
            boltDirections.add(direction);
        return boltDirections;
    }
}
