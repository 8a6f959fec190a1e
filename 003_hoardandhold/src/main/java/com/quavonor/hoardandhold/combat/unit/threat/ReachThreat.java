/*
 * Computes reach threat as the square three straight steps away in each orthogonal direction.
 * walkThreatLine stops at the first out-of-room or movement-obstructing square, so a wall one or
 * two steps out blocks the reach, and the two nearer squares are never added here.
 */
package com.quavonor.hoardandhold.combat.unit.threat;

import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;

import java.util.LinkedList;
import java.util.List;

public class ReachThreat extends ThreatRange {

    @Override
    public List<RoomCoordinate> threatenedSquares(String roomName, int row, int column, LocationLayout locationLayout) {
        RoomCoordinate base = new RoomCoordinate(roomName, row, column);
        List<RoomCoordinate> stabAdjacent = new LinkedList<>();
        walkThreatLine(stabAdjacent, base, locationLayout, CardinalDirection.E, CardinalDirection.E, CardinalDirection.E);
        walkThreatLine(stabAdjacent, base, locationLayout, CardinalDirection.W, CardinalDirection.W, CardinalDirection.W);
        walkThreatLine(stabAdjacent, base, locationLayout, CardinalDirection.S, CardinalDirection.S, CardinalDirection.S);
        walkThreatLine(stabAdjacent, base, locationLayout, CardinalDirection.N, CardinalDirection.N, CardinalDirection.N);
        return stabAdjacent;
    }

    @Override
    public String describe() {
        // Label used when this range is joined into a StackedThreat description.
        return "reach";
    }
}
