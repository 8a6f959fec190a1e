/*
 * Computes smash threat as the square two steps away in each orthogonal direction. walkThreatLine
 * adds it only when both the adjacent square and the one beyond are inside the room and
 * unobstructed, and the adjacent square itself is not threatened.
 */
package com.quavonor.hoardandhold.combat.unit.threat;

import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;

import java.util.LinkedList;
import java.util.List;

public class SmashThreat extends ThreatRange {
    @Override
    public List<RoomCoordinate> threatenedSquares(String roomName, int row, int column, LocationLayout locationLayout) {
        RoomCoordinate base = new RoomCoordinate(roomName, row, column);
        List<RoomCoordinate> stabAdjacent = new LinkedList<>();
        walkThreatLine(stabAdjacent, base, locationLayout, CardinalDirection.N, CardinalDirection.N);
        walkThreatLine(stabAdjacent, base, locationLayout, CardinalDirection.S, CardinalDirection.S);
        walkThreatLine(stabAdjacent, base, locationLayout, CardinalDirection.E, CardinalDirection.E);
        walkThreatLine(stabAdjacent, base, locationLayout, CardinalDirection.W, CardinalDirection.W);
        return stabAdjacent;
    }

    @Override
    public String describe() {
        // Label used when this range is joined into a StackedThreat description.
        return "smash";
    }
}
