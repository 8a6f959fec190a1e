/*
 * Decays the cached wealth of every hold in the RUIN state by one per firing; other holds are
 * untouched.
 */
package com.quavonor.hoardandhold.world.events;

import com.quavonor.hoardandhold.world.CharacterRoster;
import com.quavonor.hoardandhold.world.HistoryEvent;
import com.quavonor.hoardandhold.world.HistoryLog;
import com.quavonor.hoardandhold.world.Hold;
import com.quavonor.hoardandhold.world.HoldChart;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.VassalageChart;

public class DepleteRuinWealth implements HistoryEvent {
    @Override
    public void fireEvent(
            VassalageChart territories,
            NationChart nations,
            CharacterRoster roster,
            HoldChart holds,
            HistoryLog log
    ) {
        holds.getHolds().forEach(hold -> {
            if(Hold.HoldState.RUIN == hold.getState()) {
                // The guard lets a value of 0 still be lowered, so wealth goes 2, 1, 0, -1. It
                // then stays at -1 because -1 fails the check.
                if(hold.getCachedWealth() >= 0) {
                    hold.setCachedWealth(hold.getCachedWealth() - 1);
                }
            }
        });
    }
}
