package com.quavonor.hoardandhold.combat.boltattacks;

import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.Unit;

import java.util.LinkedList;
import java.util.List;

/**
 * Side-steps around obstructions like BouncingBolt, but never changes direction, so a diagonal
 * bolt slides along a wall while keeping its heading.
 */
public abstract class ContourBolt extends BoltAttack {
    private int range;

    protected ContourBolt(String name, int remainingCharges, int range) {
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

            // For example, NE from (5,5) is blocked at (4,6) and moves to (5,6). The next step is
            // NE again, from (5,6).
            if(stopsShot(boltLocation,layout)){
                RoomCoordinate bounceCoorY=null, bounceCoorX=null;
                if (null != yVector(direction)){
                    bounceCoorY = layout.coordinateInDirection(boltLocation,yVector(direction));
                }
                if (null != xVector(direction)){
                    bounceCoorX = layout.coordinateInDirection(boltLocation,xVector(direction));
                }
                // The vertical side-step is tried before the horizontal one.
                if(bounceCoorY != null && !stopsShot(bounceCoorY,layout)){
                    // For a straight N or S shot, this is the tile it just left. A wall dead ahead
                    // therefore returns the bolt to that tile, and the path stops there below.
                    boltLocation = bounceCoorY;
                }
                else if(bounceCoorX != null && !stopsShot(bounceCoorX,layout)){
                    boltLocation = bounceCoorX;
                }
                else{
                    //the bolt is completely blocked.
                    //end the bolt here.
                    return affectedCoordinate;
                }
            }

            distance++;
            // Stop once the bolt starts revisiting tiles it has already covered.
            if(affectedCoordinate.contains(boltLocation)) break;
            //mark the coordinate for affection.
            affectedCoordinate.add(boltLocation);

        }
        return affectedCoordinate;
    }

    public int range() {
        return range;
    }

    private boolean stopsShot(RoomCoordinate boltLocation, LocationLayout layout){
        String roomName = boltLocation.getRoomName();
        int row = boltLocation.getRow();
        int column = boltLocation.getColumn();
        LocationRoom room = layout.getRoom(roomName);
        //if there is no tile, the is a wall, and stops the shot.
        return !room.containsPoint(row,column) || room.getTile(row,column).isObstructShots();
    }

    /**
     * Gives the step that undoes the north-south part of direction. It is null for E and W.
     */
    private CardinalDirection yVector(CardinalDirection direction){
        switch(direction){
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
     * Gives the step that undoes the east-west part of direction. It is null for N and S.
     */
    private CardinalDirection xVector(CardinalDirection direction){
        switch(direction){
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
