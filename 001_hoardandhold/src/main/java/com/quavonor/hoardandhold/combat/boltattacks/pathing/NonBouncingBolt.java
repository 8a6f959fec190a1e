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
 * Traces a straight bolt from the user's tile in one direction. Each tile it reaches is collected
 * until range steps are taken or the next tile lies outside its room or obstructs shots. The
 * blocking tile is never included, and boltDirections simply repeats the starting direction range
 * times.
 */
public class NonBouncingBolt implements BoltPathStrategy {

    private int range;

    public NonBouncingBolt(int range) {
        this.range = range;
    }

    @Override
    public List<RoomCoordinate> affectedTiles(Unit user,  CardinalDirection direction, LocationLayout layout) {
        int distance = 0;
        // The walk steps away from the start before anything is recorded, so the user's own tile
        // is never in the result.
        RoomCoordinate boltLocation =
                new RoomCoordinate(user.getRoom(), user.getRow(), user.getColumn());
        List<RoomCoordinate> affectedCoordinate = new LinkedList<>();

        while (distance < range) {
            boltLocation = layout.coordinateInDirection(boltLocation, direction);

            String roomName = boltLocation.getRoomName();
            int row = boltLocation.getRow();
            int column = boltLocation.getColumn();

            LocationRoom room =
                    layout.getRoom(roomName);

            // Example: with range 3 and an obstruction two steps away, the result has one tile,
            // while boltDirections still returns three entries.
            if (!room.containsPoint(row, column) ||
                    room.getTile(row, column).isObstructShots()) {
                break;
            }
            distance++;
            affectedCoordinate.add(boltLocation);
        }

        return affectedCoordinate;
    }

    @Override
    public List<CardinalDirection> boltDirections(Unit user, CardinalDirection direction, LocationLayout layout) {
        List<CardinalDirection> boltDirections = new LinkedList<>();
        for (int i = 0; i < range; i++) {
            boltDirections.add(direction);
        }
        return boltDirections;
    }
}
