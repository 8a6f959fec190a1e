/*
 * Computes slash threat as the four diagonal neighbours of the unit's square. Each is added
 * through addIfValid only if it lies inside its room and its tile does not obstruct movement.
 */
package com.quavonor.hoardandhold.combat.unit.threat;

import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;

import java.util.LinkedList;
import java.util.List;

public class SlashThreat extends ThreatRange {

    @Override
    public List<RoomCoordinate> threatenedSquares(String roomName, int row, int column, LocationLayout locationLayout) {
        RoomCoordinate base = new RoomCoordinate(roomName, row, column);
        List<RoomCoordinate> stabAdjacent = new LinkedList<>();
        // Single steps go straight to addIfValid because there is no square in between to check.
        // The result holds at most four squares, in NE, SW, SE, NW order.
        addIfValid(locationLayout.coordinateInDirection(base, CardinalDirection.NE), locationLayout, stabAdjacent);
        addIfValid(locationLayout.coordinateInDirection(base, CardinalDirection.SW), locationLayout, stabAdjacent);
        addIfValid(locationLayout.coordinateInDirection(base, CardinalDirection.SE), locationLayout, stabAdjacent);
        addIfValid(locationLayout.coordinateInDirection(base, CardinalDirection.NW), locationLayout, stabAdjacent);
        return stabAdjacent;
    }

    @Override
    public String describe() {
        return "slash";
    }
}
