/*
 * Ages every nation of the barbarian and metropolitan cultures by calling ageNation on each, once
 * per firing. Nations of any other culture are not passed to ageNation here.
 */
package com.quavonor.hoardandhold.world.events;

import com.quavonor.hoardandhold.world.CharacterRoster;
import com.quavonor.hoardandhold.world.CultureType;
import com.quavonor.hoardandhold.world.HistoryEvent;
import com.quavonor.hoardandhold.world.HistoryLog;
import com.quavonor.hoardandhold.world.HoldChart;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.VassalageChart;

public class AgeNations implements HistoryEvent {
    @Override
    public void fireEvent(
            VassalageChart territories,
            NationChart nations,
            CharacterRoster roster,
            HoldChart holds,
            HistoryLog log
    ) {
        // All barbarian nations are aged before the metropolitan list is requested, so the two
        // groups are handled in that fixed order.
        nations.nationsForCulture(CultureType.BARBARIAN).stream().forEach(nations::ageNation);
        nations.nationsForCulture(CultureType.METROPOLITAN).stream().forEach(nations::ageNation);
    }
}
