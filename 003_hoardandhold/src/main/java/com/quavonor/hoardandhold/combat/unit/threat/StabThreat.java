/*
 * Computes stab threat as the four orthogonal neighbours of the unit's square. Each is kept only
 * when addIfValid finds it inside its room on a tile that does not obstruct movement.
 */
package com.quavonor.hoardandhold.combat.unit.threat;

import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;

import java.util.LinkedList;
import java.util.List;

public class StabThreat extends ThreatRange {

    @Override
    public List<RoomCoordinate> threatenedSquares(String roomName, int row, int column, LocationLayout locationLayout) {
        RoomCoordinate base = new RoomCoordinate(roomName, row, column);
        List<RoomCoordinate> stabAdjacent = new LinkedList<>();
        // Result order is N, S, E, W with rejected squares skipped, so the list holds from zero to
        // four entries depending on walls and room edges around the unit.
        addIfValid(locationLayout.coordinateInDirection(base, CardinalDirection.N), locationLayout, stabAdjacent);
        addIfValid(locationLayout.coordinateInDirection(base, CardinalDirection.S), locationLayout, stabAdjacent);
        addIfValid(locationLayout.coordinateInDirection(base, CardinalDirection.E), locationLayout, stabAdjacent);
        addIfValid(locationLayout.coordinateInDirection(base, CardinalDirection.W), locationLayout, stabAdjacent);
        return stabAdjacent;
    }

    @Override
    public String describe() {
        return "stab";
    }
}
