/*
 * Computes the tiles a contouring bolt passes over. It starts on the user's tile and takes one
 * step at a time in a fixed direction, for at most range steps. When the next tile is outside its
 * room or obstructs shots, affectedTiles tries to sidestep: it shifts that blocked tile along the
 * reversed vertical component, then along the reversed horizontal one, and uses the first
 * candidate that stopsShot clears. boltDirections does not walk the path; it only repeats the
 * starting direction.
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

//A bolt that slides along obstructions without changing direction, stopping once it revisits a tile.
public class ContourBolt implements BoltPathStrategy {

    /**
     * Maximum number of steps; zero or a negative value makes both methods return empty lists.
     */
    private int range;

    public ContourBolt(int range) {
        this.range = range;
    }
    @Override
    public List<RoomCoordinate> affectedTiles(Unit user, CardinalDirection direction, LocationLayout layout) {
        // distance counts every accepted step, sidestepped ones included, so a sidestep uses up
        // one step of range like any other move.
        int distance = 0;
        RoomCoordinate boltLocation =
                new RoomCoordinate(user.getRoom(), user.getRow(), user.getColumn());
        List<RoomCoordinate> affectedCoordinate = new LinkedList<>();

        while (distance < range) {
            boltLocation = layout.coordinateInDirection(boltLocation, direction);
            // Example: a bolt heading NE meets a blocked tile, and yVector gives S, so the first
            // candidate is that blocked tile shifted one step S. The direction stays NE
            // afterwards. A pure N or S heading has only the vertical candidate, and a pure E or W
            // heading has only the horizontal one.
            if (stopsShot(boltLocation, layout)) {
                RoomCoordinate bounceCoorY = null, bounceCoorX = null;

                if (null != yVector(direction)) {
                    bounceCoorY =
                            layout.coordinateInDirection(boltLocation, yVector(direction));
                }

                if (null != xVector(direction)) {
                    bounceCoorX =
                            layout.coordinateInDirection(boltLocation, xVector(direction));
                }

                if (null != bounceCoorY && !stopsShot(bounceCoorY, layout) ) {
                    boltLocation = bounceCoorY;
                } else if (null != bounceCoorX && !stopsShot(bounceCoorX, layout) ) {
                    boltLocation = bounceCoorX;
                } else {
                    // Both candidates are blocked or absent, so the walk ends early and returns
                    // the tiles gathered up to this point.
                    return affectedCoordinate;
                }
            }
            distance++;
            // A repeated tile ends the walk and is not added a second time. This stops a bolt that
            // keeps sliding along the same wall from filling its range with duplicates. The match
            // relies on how RoomCoordinate implements equality.
            if (affectedCoordinate.contains(boltLocation)) {
                break;
            } else {
                affectedCoordinate.add(boltLocation);
            }

        }

        return affectedCoordinate;
    }

    private boolean stopsShot(RoomCoordinate boltLocation, LocationLayout layout) {
        String roomName = boltLocation.getRoomName();
        int row = boltLocation.getRow();
        int column = boltLocation.getColumn();

        LocationRoom room =
                layout.getRoom(roomName);

        // containsPoint is checked first, so getTile is only reached for a point inside the room.
        return !room.containsPoint(row, column) ||
                room.getTile(row, column).isObstructShots();
    }

    /**
     * Returns the reversed y-component of the provided bolt direction, or null if it does not have one.
     * @param direction the direction of the bolt
     * @return the reversed y-component
     */
    private CardinalDirection yVector(CardinalDirection direction) {
        switch (direction) {
            case NE:
                return CardinalDirection.S;
            case NW:
                return CardinalDirection.S;
            case N:
                return CardinalDirection.S;
            case SE:
                return CardinalDirection.N;
            case SW:
                return CardinalDirection.N;
            case S:
                return CardinalDirection.N;
            default:
                return null;
        }
    }

    /**
     * Returns the reversed x-component of the provided bolt direction, or null if it does not have one.
     * @param direction the direction of the bolt
     * @return the reversed x-component
     */
    private CardinalDirection xVector(CardinalDirection direction) {
        switch (direction) {
            case E:
                return CardinalDirection.W;
            case NE:
                return CardinalDirection.W;
            case SE:
                return CardinalDirection.W;
            case W:
                return CardinalDirection.E;
            case NW:
                return CardinalDirection.E;
            case SW:
                return CardinalDirection.E;
            default:
                return null;
        }
    }

    @Override
    public List<CardinalDirection> boltDirections(Unit user, CardinalDirection direction, LocationLayout layout) {
        List<CardinalDirection> boltDirections = new LinkedList<>();
        // Yields exactly range entries, each equal to the starting direction, however many tiles
        // affectedTiles returns.
        for (int i = 0; i < range; i++) {
            boltDirections.add(direction);
        }
        return boltDirections;
    }
}
