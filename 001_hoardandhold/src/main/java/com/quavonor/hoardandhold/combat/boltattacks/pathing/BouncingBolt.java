package com.quavonor.hoardandhold.combat.boltattacks.pathing;

import com.quavonor.hoardandhold.combat.boltattacks.BoltPathStrategy;
import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.Unit;

import java.util.LinkedList;
import java.util.List;

/**
 * Travels in a straight line and reflects off obstructions and room edges, changing its direction
 * at each bounce.
 */
public class BouncingBolt implements BoltPathStrategy {

    private int range;

    public BouncingBolt(int range) {
        this.range = range;
    }

    @Override
    public List<RoomCoordinate> affectedTiles(Unit user,  CardinalDirection direction, LocationLayout layout) {
        List<RoomCoordinate> affectedCoordinate = new LinkedList<>();
        // Both public methods run the same walk, so the tile list and the direction list always
        // have the same length, and entry i of one pairs with entry i of the other.
        walkPath(user, direction, layout, (coordinate, ignored) -> affectedCoordinate.add(coordinate) );
        return affectedCoordinate;
    }
    @Override
    public List<CardinalDirection> boltDirections(Unit user, CardinalDirection direction, LocationLayout layout) {
        List<CardinalDirection> affectedCoordinate = new LinkedList<>();
        walkPath(user, direction, layout, (ignored, resultDirection) -> affectedCoordinate.add(resultDirection));
        return affectedCoordinate;
    }

    private void walkPath(Unit user,  CardinalDirection direction, LocationLayout layout, WalkAccumulate accumulate) {
        int distance = 0;
        RoomCoordinate boltLocation =
                new RoomCoordinate(user.getRoom(), user.getRow(), user.getColumn());
        // range counts reported tiles, not bounces. A range of 0 or less reports nothing.
        while (distance < range) {
            boltLocation = layout.coordinateInDirection(boltLocation, direction);
            // The blocked tile is never reported. The bolt is moved to an open tile beside it
            // instead.
            if (stopsShot(boltLocation, layout)) {
                RoomCoordinate bounceCoorY = null, bounceCoorX = null;

                // The bounce tile is one step from the blocked tile against the bolt's
                // y-component. For a NE shot that is the tile S of the blocked one. For a plain N
                // shot it is the tile just short of the blocked one.
                if (null != yVector(direction)) {
                    bounceCoorY =
                            layout.coordinateInDirection(boltLocation, yVector(direction));
                }

                if (null != xVector(direction)) {
                    bounceCoorX =
                            layout.coordinateInDirection(boltLocation, xVector(direction));
                }

                // The y reflection is tried before the x reflection. A diagonal bolt that could
                // leave a corner either way always flips its N/S part first.
                if (null != bounceCoorY && !stopsShot(bounceCoorY, layout) ) {
                    boltLocation = bounceCoorY;
                    direction = yBounce(direction);
                } else if (null != bounceCoorX && !stopsShot(bounceCoorX, layout) ) {
                    boltLocation = bounceCoorX;
                    direction = xBounce(direction);
                } else {
                    // Both reflections are blocked, or a cardinal bolt's only reflection is
                    // blocked. The walk ends here without reporting anything more.
                    return;
                }
            }
            distance++;
            // Each tile is reported with the direction the bolt holds after any bounce on this
            // step.
            accumulate.boltPath(boltLocation, direction);
        }
    }

    private boolean stopsShot(RoomCoordinate boltLocation, LocationLayout layout) {
        String roomName = boltLocation.getRoomName();
        int row = boltLocation.getRow();
        int column = boltLocation.getColumn();

        LocationRoom room =
                layout.getRoom(roomName);

        // containsPoint is checked first, so getTile never sees a point outside the room. Leaving
        // the room counts as an obstruction.
        return !room.containsPoint(row, column) ||
                room.getTile(row, column).isObstructShots();
    }

    /**
     * Returns the direction that the ball should continue on when the bounce results in an
     * 'up/down' y movement.
     * @param direction the state of the bolt before the collision
     * @return the state of the bolt after the collision
     */
    private CardinalDirection yBounce(CardinalDirection direction) {
        // From walkPath, only N, S and the diagonals reach here, because E and W have no
        // y-component. Diagonals keep their x-part, so NE becomes SE.
        switch (direction) {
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
            default:
                return null;
        }
    }

    /**
     * Returns the direction that the ball should continue on when the bounce results in an
     * 'left/right' x movement.
     * @param direction the state of the bolt before the collision
     * @return the state of the bolt after the collision
     */
    private CardinalDirection xBounce(CardinalDirection direction) {
        // From walkPath, only E, W and the diagonals reach here. Diagonals keep their y-part, so
        // NE becomes NW.
        switch (direction) {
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
            default:
                return null;
        }
    }

    /**
     * Returns the reversed y-component of the provided bolt direction, or null if it does not have one.
     * @param direction the direction of the bolt
     * @return the reversed y-component
     */
    private CardinalDirection yVector(CardinalDirection direction) {
        switch (direction) {
            case N:
            case NE:
            case NW:
                return CardinalDirection.S;
            case S:
            case SE:
            case SW:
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
            case NE:
            case SE:
                return CardinalDirection.W;
            case W:
            case NW:
            case SW:
                return CardinalDirection.E;
            default:
                return null;
        }
    }


    //Called in walkPath when a step is taken.
    public interface WalkAccumulate {
        /**
         * Receives each reported tile in path order, with the bolt's direction after that step.
         */
        void boltPath(RoomCoordinate coordinate, CardinalDirection revisedDirection);
    }
}
