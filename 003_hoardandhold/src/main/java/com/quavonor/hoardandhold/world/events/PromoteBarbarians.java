/*
 * Promotes barbarian nations that have been settled long enough. Each barbarian nation with a
 * settled age above 125 has its culture advanced, and a culture change to METROPOLITAN is logged
 * for it, once per firing.
 */
package com.quavonor.hoardandhold.world.events;

import com.quavonor.hoardandhold.world.CharacterRoster;
import com.quavonor.hoardandhold.world.CultureType;
import com.quavonor.hoardandhold.world.HistoryEvent;
import com.quavonor.hoardandhold.world.HistoryLog;
import com.quavonor.hoardandhold.world.HoldChart;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.VassalageChart;

public class PromoteBarbarians implements HistoryEvent {
    @Override
    public void fireEvent(
            VassalageChart territories,
            NationChart nations,
            CharacterRoster roster,
            HoldChart holds,
            HistoryLog log
    ) {
        nations.nationsForCulture(CultureType.BARBARIAN).stream()
            .filter(barbarianNation -> nations.nationSettledAge(barbarianNation) > 125)
            .forEach(nation -> {
                nations.advanceNationCulture(nation);
                // The log entry names METROPOLITAN whatever advanceNationCulture sets the culture
                // to.
                log.cultureChange(nation, CultureType.METROPOLITAN, "Fluff");
            });
    }
}
