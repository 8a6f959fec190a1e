/*
 * Dissolves the overlordship of nomadic regions, scanning all 96 each firing. A nomadic region's
 * vassals are handed to that region's own lord, and the region itself is made independent.
 */
package com.quavonor.hoardandhold.world.events;

import com.quavonor.hoardandhold.world.CharacterRoster;
import com.quavonor.hoardandhold.world.CultureType;
import com.quavonor.hoardandhold.world.HistoryEvent;
import com.quavonor.hoardandhold.world.HistoryLog;
import com.quavonor.hoardandhold.world.HoldChart;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.VassalageChart;

public class OverrunKingdom implements HistoryEvent {
    @Override
    public void fireEvent(
            VassalageChart territories,
            NationChart nations,
            CharacterRoster roster,
            HoldChart holds,
            HistoryLog log
    ) {
        for(int region = 0; region < 96; ++region) {
            if(nations.cultureInTerritory(region) == CultureType.NOMADIC) {
                // If the nomadic region is itself independent, this is -1 and its vassals become
                // independent too. For example, region 10 under 3 with vassals 11 and 12 leaves 11
                // and 12 under 3, and 10 becomes independent.
                int newLord = territories.getVassalage(region);
                for (int vassalRegion : territories.vassalsOf(region)) {
                    territories.setVassalage(vassalRegion, newLord);
                }
                // The region is cut loose only after its vassals were reassigned. Regions are
                // handled from 0 upward, so a later region may already have a changed lord.
                territories.setVassalage(region, -1);
            }
        }

    }
}
