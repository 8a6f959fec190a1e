/*
 * Pays rulers once per firing. For each of the 96 provinces that has a ruler, that ruler gains
 * gold equal to the province's number of direct vassals plus one.
 */
package com.quavonor.hoardandhold.world.events;

import com.quavonor.hoardandhold.world.CharacterRoster;
import com.quavonor.hoardandhold.world.HistoryEvent;
import com.quavonor.hoardandhold.world.HistoryLog;
import com.quavonor.hoardandhold.world.HoldChart;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.StoryCharacter;
import com.quavonor.hoardandhold.world.VassalageChart;

public class EmpireWealth implements HistoryEvent {
    @Override
    public void fireEvent(
            VassalageChart territories,
            NationChart nations,
            CharacterRoster roster,
            HoldChart holds,
            HistoryLog log
    ) {
        for(int province = 0; province < 96; ++province) {
            StoryCharacter lord = roster.provinceRuler(province);
            // Provinces without a ruler pay no one.
            if(null != lord) {
                int directControl = territories.vassalsOf(province).size();
                // For example, a province with 3 vassals gives its ruler 4 gold, and one with no
                // vassals gives 1.
                lord.setGold(lord.getGold() + directControl + 1);
            }
        }
    }
}
