/*
 * Base type for weapon threat shapes: subclasses return the squares a unit at a given room
 * position threatens, built with the shared helpers here, and describe gives a short label.
 * validThreat is the one test both helpers use: the square's room must contain it, and its tile
 * must not obstruct movement.
 */
package com.quavonor.hoardandhold.combat.unit.threat;

import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.tile.Tile;

import java.util.List;

public abstract class ThreatRange {

    public abstract List<RoomCoordinate> threatenedSquares(String roomName, int row, int column, LocationLayout locationLayout);

    // Adds only the square at the end of the path, and only if every step on the way is a valid threat.
    public void walkThreatLine(List<RoomCoordinate> validThreats, RoomCoordinate start, LocationLayout locationLayout, CardinalDirection... path) {
        RoomCoordinate walkCoor = start;
        for (CardinalDirection dir : path) {
            walkCoor = locationLayout.coordinateInDirection(walkCoor, dir);
            // Returning at the first failing step means an obstructed or out-of-room square blocks
            // everything behind it. With an empty path, the start square itself is added without
            // being checked.
            if (!validThreat(walkCoor, locationLayout)) {
                return;
            }
        }
        validThreats.add(walkCoor);
    }

    public void addIfValid(RoomCoordinate threatCandidate, LocationLayout locationLayout, List<RoomCoordinate> validThreats) {
        if (validThreat(threatCandidate, locationLayout)) {
            validThreats.add(threatCandidate);
        }
    }

    public boolean validThreat(RoomCoordinate threatCandidate, LocationLayout locationLayout) {
        String roomName = threatCandidate.getRoomName();
        int row = threatCandidate.getRow();
        int column = threatCandidate.getColumn();
        // The room is looked up by the candidate's own room name, so a step that lands in another
        // room is checked against that room.
        LocationRoom room = locationLayout.getRoom(roomName);
        if (!room.containsPoint(row, column)) {
            return false;
        }
        Tile threatenedTile = room.getTile(row, column);
        return !threatenedTile.isObstructMovement();
    }

    public abstract String describe();
}
