/*
 * Retires abandoned holds that are still in the RUIN state and have no wealth left; holds in any
 * other state are left unchanged.
 */
package com.quavonor.hoardandhold.world.events;

import com.quavonor.hoardandhold.world.CharacterRoster;
import com.quavonor.hoardandhold.world.HistoryEvent;
import com.quavonor.hoardandhold.world.HistoryLog;
import com.quavonor.hoardandhold.world.Hold;
import com.quavonor.hoardandhold.world.HoldChart;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.VassalageChart;

public class RetireRuins implements HistoryEvent {


    @Override
    public void fireEvent(VassalageChart territories, NationChart nations, CharacterRoster roster, HoldChart holds, HistoryLog log) {
        // Retire ancient ruins with 0 wealth
        holds.getHolds().forEach(hold -> {
            // Using <= 0 also retires ruins whose cached wealth has gone negative. A RECYCLED_RUIN
            // is never retired here.
            if (Hold.HoldState.RUIN == hold.getState() && hold.getCachedWealth() <= 0) {
                hold.setState(Hold.HoldState.RETIRED);
            }
        });
    }
}
