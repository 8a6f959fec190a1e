/*
 * Computes bow threat by exploring the four diagonals with AIUtilities.exploreDirection, which
 * appends squares to one shared list. Right after each direction is appended, the front of its run
 * is trimmed so the squares nearest the archer are not threatened. Each direction keeps the order
 * explore, trim, then record the list size, because topIndex marks where the next direction's
 * squares begin.
 */
package com.quavonor.hoardandhold.combat.unit.threat;

import com.quavonor.hoardandhold.combat.ai.AIUtilities;
import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;

import java.util.LinkedList;
import java.util.List;

public class LongBowThreat extends ThreatRange {

    @Override
    public List<RoomCoordinate> threatenedSquares(String roomName, int row, int column, LocationLayout locationLayout) {
        List<RoomCoordinate> threatened = new LinkedList<>();
        RoomCoordinate root = new RoomCoordinate(roomName, row, column);
        int topIndex = 0;
        AIUtilities.exploreDirection(root, threatened, CardinalDirection.NE, new LinkedList<>(), new LinkedList<>(), locationLayout);
        trimTooClose(threatened, topIndex);
        // Size is taken after trimming, so the next trim starts at the first square the next
        // direction adds. For example, NE adds 5, the trim leaves 3, and SE's squares then start
        // at index 3.
        topIndex = threatened.size();
        AIUtilities.exploreDirection(root, threatened, CardinalDirection.SE, new LinkedList<>(), new LinkedList<>(), locationLayout);
        trimTooClose(threatened, topIndex);
        topIndex = threatened.size();
        AIUtilities.exploreDirection(root, threatened, CardinalDirection.NW, new LinkedList<>(), new LinkedList<>(), locationLayout);
        trimTooClose(threatened, topIndex);
        topIndex = threatened.size();
        AIUtilities.exploreDirection(root, threatened, CardinalDirection.SW, new LinkedList<>(), new LinkedList<>(), locationLayout);
        trimTooClose(threatened, topIndex);

        return threatened;
    }

    // Drops the two nearest squares of the direction that was explored last.
    private void trimTooClose(List<RoomCoordinate> threatened, int trimFrom) {
        // The size checks mean a direction that added zero or one square is trimmed without
        // touching squares from earlier directions, since trimFrom is passed as an int and remove
        // works by index.
        if (threatened.size() > trimFrom) {
            threatened.remove(trimFrom);
        }
        if (threatened.size() > trimFrom) {
            threatened.remove(trimFrom);
        }
    }

    @Override
    public String describe() {
        return "bow";
    }
}
