package com.quavonor.hoardandhold.combat.boltattacks;

import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.Unit;

import java.util.LinkedList;
import java.util.List;

/**
 * A bolt that reflects off obstructing tiles and travels up to range recorded steps.
 */
public abstract class BouncingBolt extends BoltAttack{
    private int range;

    public BouncingBolt(String name,int remainingCharges, int range) {
        super(name,remainingCharges);
        this.range = range;
    }

    @Override
    public List<RoomCoordinate> affectedTiles(Unit user, CardinalDirection direction, LocationLayout layout) {
        List<RoomCoordinate> affectedCoordinate = new LinkedList<>();
        // Tiles are collected in travel order. A tile the bolt bounces into is recorded, but the
        // blocked tile is not.
        walkPath(user,direction,layout,(coordinate,d)->affectedCoordinate.add(coordinate));
        return affectedCoordinate;
    }

    /**
     *
     * @param user The unit casting the spell.
     * @param direction the direction of the cast
     * @param layout the layout of the room the cast is made in.
     * @param accumulate an interface to help record and check the path. Call boltPath to instruct the implementing algorithm.
     */
    public void walkPath(Unit user, CardinalDirection direction, LocationLayout layout,
                         WalkAccumulate accumulate){
        //explore from the user's location for range spaces
        //send each step to the accumulate function to be recorded
        int distance = 0;

        // The path starts at the user's tile, which is not itself recorded. The first step is one
        // tile along direction.
        RoomCoordinate boltLocation = new RoomCoordinate(user.getRoom(), user.getRow(),user.getColumn());

        while(distance<range){
            //find the next step in the path
           boltLocation = layout.coordinateInDirection(boltLocation,direction);

            // On a blocked step, the bolt tries undoing one axis of its motion. For example, NE
            // from (5,5) is blocked at (4,6). The y side-step goes S to (5,6), and the bolt then
            // heads SE.
            if(stopsShot(boltLocation,layout)){
                RoomCoordinate bounceCoorY=null, bounceCoorX=null;
                if (null != yVector(direction)){
                    bounceCoorY = layout.coordinateInDirection(boltLocation,yVector(direction));
                }
                if (null != xVector(direction)){
                    bounceCoorX = layout.coordinateInDirection(boltLocation,xVector(direction));
                }
                // The vertical side-step is preferred. If neither side-step is open, the walk ends
                // with nothing recorded for this step.
                if(bounceCoorY != null && !stopsShot(bounceCoorY,layout)){
                    boltLocation = bounceCoorY;
                    direction = yBounce(direction);
                }
                else if(bounceCoorX != null && !stopsShot(bounceCoorX,layout)){
                    boltLocation = bounceCoorX;
                    direction = xBounce(direction);
                }
                else{
                    //the bolt is completely blocked.
                    //end the bolt here.
                    return;
                }
            }

            // Each loop records exactly one tile, so a bounce uses up one unit of range like a
            // normal step.
            distance++;
            //let the accumulate boss know about what's up
            //this is a good place to check for friendly fire because this happens for all bolts.
            accumulate.boltPath(boltLocation,direction);

        }
    }

    public int range() {
        return range;
    }

    private boolean stopsShot(RoomCoordinate boltLocation, LocationLayout layout){
        String roomName = boltLocation.getRoomName();
        int row = boltLocation.getRow();
        int column = boltLocation.getColumn();
        // containsPoint is tested first, so getTile is only asked about points inside the room.
        LocationRoom room = layout.getRoom(roomName);
        //if there is no tile, the is a wall, and stops the shot.
        return !room.containsPoint(row,column) || room.getTile(row,column).isObstructShots();
    }

    //direction after a bounce that reverses the north-south motion.
    private CardinalDirection yBounce(CardinalDirection direction) {
        // walkPath calls this only for directions with a north-south component. Diagonals flip
        // that part and keep the east-west part.
        switch(direction){
            case N: return CardinalDirection.S;
            case S: return CardinalDirection.N;
            case E: return CardinalDirection.W;
            case W: return CardinalDirection.E;
            case NE: return CardinalDirection.SE;
            case NW: return CardinalDirection.SW;
            case SE: return CardinalDirection.NE;
            case SW: return CardinalDirection.NW;
        }
        return null;
    }

    /**
     * Diagonals keep the north-south part and flip the east-west part.
     */
    private CardinalDirection xBounce(CardinalDirection direction) {
        switch(direction){
            case N: return CardinalDirection.S;
            case S: return CardinalDirection.N;
            case E: return CardinalDirection.W;
            case W: return CardinalDirection.E;
            case NE: return CardinalDirection.NW;
            case NW: return CardinalDirection.NE;
            case SE: return CardinalDirection.SW;
            case SW: return CardinalDirection.SE;
        }
        return null;
    }

    /**
     * Gives the step that undoes the north-south part of direction. It is null for E and W, so no
     * vertical side-step is tried.
     */
    private CardinalDirection yVector(CardinalDirection direction){
        switch(direction){
            case N: return CardinalDirection.S;
            case NE: return CardinalDirection.S;
            case NW: return CardinalDirection.S;
            case S: return CardinalDirection.N;
            case SE: return CardinalDirection.N;
            case SW: return CardinalDirection.N;
        }
        return null;
    }

    /**
     * Gives the step that undoes the east-west part of direction. It is null for N and S.
     */
    private CardinalDirection xVector(CardinalDirection direction){
        switch(direction){
            case E: return CardinalDirection.W;
            case NE: return CardinalDirection.W;
            case SE: return CardinalDirection.W;
            case W: return CardinalDirection.E;
            case SW: return CardinalDirection.E;
            case NW: return CardinalDirection.E;
        }
        return null;
    }



    /**
     * Receives each recorded tile and the direction the bolt is heading after entering it,
     * including any bounce.
     */
    public interface WalkAccumulate{
        void boltPath(RoomCoordinate coordinate, CardinalDirection direction);
    }
}
