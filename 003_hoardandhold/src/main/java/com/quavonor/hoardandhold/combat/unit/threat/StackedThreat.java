/*
 * Combines two threat ranges into one by computing both from the same position, joining their
 * squares into a single list, and joining both labels with a slash.
 */
package com.quavonor.hoardandhold.combat.unit.threat;

import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;

import java.util.List;

public class StackedThreat extends ThreatRange {
    private ThreatRange stackedThreat;
    private ThreatRange baseThreat;

    public StackedThreat(ThreatRange stackedThreat, ThreatRange baseThreat) {
        this.stackedThreat = stackedThreat;
        this.baseThreat = baseThreat;
    }

    @Override
    public List<RoomCoordinate> threatenedSquares(String roomName, int row, int column, LocationLayout locationLayout) {
        List<RoomCoordinate> base = baseThreat.threatenedSquares(roomName, row, column, locationLayout);
        List<RoomCoordinate> stacked = stackedThreat.threatenedSquares(roomName, row, column, locationLayout);
        // Base squares are appended to the list the stacked range returned, so that list is
        // changed in place and returned, stacked squares first. Squares that both ranges threaten
        // appear twice.
        stacked.addAll(base);
        return stacked;
    }

    @Override
    public String describe() {
        return stackedThreat.describe() + "/" + baseThreat.describe();
    }
}
