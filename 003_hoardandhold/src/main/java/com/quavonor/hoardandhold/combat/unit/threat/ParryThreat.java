/*
 * Computes parry threat as eight two-step paths from the unit's square, each one orthogonal step
 * followed by a diagonal step. ThreatRange.walkThreatLine adds only a path's final square, and
 * only when both steps land inside the room on tiles that do not obstruct movement.
 */
package com.quavonor.hoardandhold.combat.unit.threat;

import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;

import java.util.LinkedList;
import java.util.List;

public class ParryThreat extends ThreatRange {

    @Override
    public List<RoomCoordinate> threatenedSquares(String roomName, int row, int column, LocationLayout locationLayout) {
        RoomCoordinate base = new RoomCoordinate(roomName, row, column);
        List<RoomCoordinate> stabAdjacent = new LinkedList<>();
        // Each orthogonal direction is paired with both diagonals that share its component, for
        // example N with NE and NW, giving two end squares per side.
        walkThreatLine(stabAdjacent, base, locationLayout, CardinalDirection.N, CardinalDirection.NE);
        walkThreatLine(stabAdjacent, base, locationLayout, CardinalDirection.N, CardinalDirection.NW);
        walkThreatLine(stabAdjacent, base, locationLayout, CardinalDirection.S, CardinalDirection.SE);
        walkThreatLine(stabAdjacent, base, locationLayout, CardinalDirection.S, CardinalDirection.SW);
        walkThreatLine(stabAdjacent, base, locationLayout, CardinalDirection.W, CardinalDirection.NW);
        walkThreatLine(stabAdjacent, base, locationLayout, CardinalDirection.W, CardinalDirection.SW);
        walkThreatLine(stabAdjacent, base, locationLayout, CardinalDirection.E, CardinalDirection.NE);
        walkThreatLine(stabAdjacent, base, locationLayout, CardinalDirection.E, CardinalDirection.SE);
        return stabAdjacent;
    }

    @Override
    public String describe() {
        return "parry";
    }
}
