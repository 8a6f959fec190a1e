/*
 * Combines two threat ranges into one. The squares both ranges produce for the same source
 * position are returned together, and the description joins both with a slash.
 */
package com.quavonor.hoardandhold.combat.unit.threat;

import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;

import java.util.List;

public class StackedThreat extends ThreatRange {
    private ThreatRange stackedThreat;
    private ThreatRange baseThreat;

    /**
     * Leaves both ranges null, so they must be filled in, for example by Jackson under the
     * "stacked" type name, before either method is called.
     */
    public StackedThreat(){}

    public StackedThreat(ThreatRange stackedThreat, ThreatRange baseThreat) {
        this.stackedThreat = stackedThreat;
        this.baseThreat = baseThreat;
    }

    @Override
    public List<RoomCoordinate> threatenedSquares(String roomName, int row, int column, LocationLayout layout) {
        List<RoomCoordinate> base = baseThreat.threatenedSquares(roomName, row, column, layout);
        List<RoomCoordinate> stacked = stackedThreat.threatenedSquares(roomName, row, column, layout);
        // Base squares are appended after the stacked ones, into the list the stacked range
        // returned. A square that both ranges threaten appears twice.
        stacked.addAll(base);
        return stacked;
    }

    @Override
    public String describe() {
        return stackedThreat.describe() +"/"+baseThreat.describe();
    }
}
