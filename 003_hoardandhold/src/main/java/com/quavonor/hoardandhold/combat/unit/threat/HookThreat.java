/*
 * Computes the squares a hook threatens. For each of the four diagonals it takes two diagonal
 * steps from the unit's square and keeps only the second square. Both steps must land inside the
 * room on tiles that do not obstruct movement, so a blocked first diagonal hides the square behind
 * it.
 */
package com.quavonor.hoardandhold.combat.unit.threat;

import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;

import java.util.LinkedList;
import java.util.List;

public class HookThreat extends ThreatRange {

    @Override
    public List<RoomCoordinate> threatenedSquares(String roomName, int row, int column, LocationLayout locationLayout) {
        RoomCoordinate base = new RoomCoordinate(roomName, row, column);
        List<RoomCoordinate> stabAdjacent = new LinkedList<>();
        walkThreatLine(stabAdjacent, base, locationLayout, CardinalDirection.NE, CardinalDirection.NE);
        walkThreatLine(stabAdjacent, base, locationLayout, CardinalDirection.SE, CardinalDirection.SE);
        walkThreatLine(stabAdjacent, base, locationLayout, CardinalDirection.NW, CardinalDirection.NW);
        walkThreatLine(stabAdjacent, base, locationLayout, CardinalDirection.SW, CardinalDirection.SW);
        return stabAdjacent;
    }

    @Override
    public String describe() {
        // Label used when this range is joined into a StackedThreat description.
        return "hook";
    }
}
