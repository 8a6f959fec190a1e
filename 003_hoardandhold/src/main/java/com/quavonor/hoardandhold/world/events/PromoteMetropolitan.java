/*
 * Promotes metropolitan nations that have been settled long enough. Each metropolitan nation with
 * a settled age above 250 has its culture advanced, and a culture change to DECADENT is logged for
 * it, once per firing.
 */
package com.quavonor.hoardandhold.world.events;

import com.quavonor.hoardandhold.world.CharacterRoster;
import com.quavonor.hoardandhold.world.CultureType;
import com.quavonor.hoardandhold.world.HistoryEvent;
import com.quavonor.hoardandhold.world.HistoryLog;
import com.quavonor.hoardandhold.world.HoldChart;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.VassalageChart;

public class PromoteMetropolitan implements HistoryEvent {
    @Override
    public void fireEvent(
            VassalageChart territories,
            NationChart nations,
            CharacterRoster roster,
            HoldChart holds,
            HistoryLog log
    ) {
        nations.nationsForCulture(CultureType.METROPOLITAN).stream()
                .filter(metroNation -> nations.nationSettledAge(metroNation) > 250)
                .forEach(nation -> {
                    nations.advanceNationCulture(nation);
                    // The log entry names DECADENT whatever advanceNationCulture sets the culture
                    // to.
                    log.cultureChange(nation, CultureType.DECADENT, "Fluff");
                });
    }
}
