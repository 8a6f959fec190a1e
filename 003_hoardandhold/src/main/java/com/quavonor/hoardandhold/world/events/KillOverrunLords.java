/*
 * Removes rulers whose provinces have been overrun, checking all 96 provinces each firing. A ruler
 * dies if the province's culture is nomadic. A ruler also dies if the province is a vassal of
 * another province but has no vassals of its own. Either way, the ruler's hold gets cached wealth
 * of twice their gold and is disowned. Rulers of independent non-nomadic provinces are untouched.
 */
package com.quavonor.hoardandhold.world.events;

import com.quavonor.hoardandhold.world.CharacterRoster;
import com.quavonor.hoardandhold.world.CultureType;
import com.quavonor.hoardandhold.world.HistoryEvent;
import com.quavonor.hoardandhold.world.HistoryLog;
import com.quavonor.hoardandhold.world.Hold;
import com.quavonor.hoardandhold.world.HoldChart;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.StoryCharacter;
import com.quavonor.hoardandhold.world.VassalageChart;

public class KillOverrunLords implements HistoryEvent {
    @Override
    public void fireEvent(
            VassalageChart territories,
            NationChart nations,
            CharacterRoster roster,
            HoldChart holds,
            HistoryLog log
    ) {
        for(int province = 0; province < 96; ++province) {
            StoryCharacter ruler = roster.provinceRuler(province);
            if(null != ruler) {
                CultureType cultureInProvince = nations.cultureInTerritory(province);
                int vassalTo = territories.getVassalage(province);
                if(cultureInProvince == CultureType.NOMADIC) {
                    // The kill happens before the hold lookup, so holdForCharater must still find
                    // a removed ruler's hold. The hold is used without a null check, so each ruler
                    // reaching here must own one.
                    roster.killCharacter(ruler);
                    Hold rulersHold = holds.holdForCharater(ruler);
                    rulersHold.setCachedWealth(ruler.getGold() * 2);
                    holds.disownHold(rulersHold.getHoldNumber());
                } else if(vassalTo != -1) {
                    // For example, province 5 as a vassal of 2 with no vassals loses its ruler;
                    // with one vassal of its own, the ruler lives.
                    if(territories.vassalsOf(province).size() == 0) {
                        roster.killCharacter(ruler);
                        Hold rulersHold = holds.holdForCharater(ruler);
                        rulersHold.setCachedWealth(ruler.getGold() * 2);
                        holds.disownHold(rulersHold.getHoldNumber());
                    }
                }
            }
        }
    }
}
