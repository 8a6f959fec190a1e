/*
 * Lets every character in the roster act once per firing. Each character's act receives this
 * event's nation and vassalage charts and the province chart given at construction.
 */
package com.quavonor.hoardandhold.world.events;

import com.quavonor.hoardandhold.world.CharacterRoster;
import com.quavonor.hoardandhold.world.HistoryEvent;
import com.quavonor.hoardandhold.world.HistoryLog;
import com.quavonor.hoardandhold.world.HoldChart;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.ProvinceChart;
import com.quavonor.hoardandhold.world.StoryCharacter;
import com.quavonor.hoardandhold.world.VassalageChart;

public class CharacterTravels implements HistoryEvent {

    /**
     * Supplied at construction because fireEvent's parameters carry no province chart.
     */
    private ProvinceChart provinces;

    public CharacterTravels(ProvinceChart provinces) {
        this.provinces = provinces;
    }

    @Override
    public void fireEvent(VassalageChart territories, NationChart nations, CharacterRoster roster, HoldChart holds, HistoryLog log) {

        // Characters act one after another in the order allCharacters yields them, so a later
        // character sees any changes made by earlier ones.
        for(StoryCharacter character : roster.allCharacters()) {
            character.act(nations, territories, provinces);
        }
    }
}
