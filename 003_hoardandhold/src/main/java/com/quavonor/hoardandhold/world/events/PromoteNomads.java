package com.quavonor.hoardandhold.world.events;

import com.quavonor.hoardandhold.world.CharacterRoster;
import com.quavonor.hoardandhold.world.CultureType;
import com.quavonor.hoardandhold.world.HistoryEvent;
import com.quavonor.hoardandhold.world.HistoryLog;
import com.quavonor.hoardandhold.world.HoldChart;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.VassalageChart;

import java.util.List;

/**
 * Moves one randomly chosen nomadic nation up a culture step once nomads hold at least 32
 * territories together. Below that, the event does nothing.
 */
public class PromoteNomads implements HistoryEvent {

    @Override
    public void fireEvent(VassalageChart territories, NationChart nations, CharacterRoster roster, HoldChart holds, HistoryLog log) {
        // promote a nomadic nation to the barbarian culture

        // Measure how much land the nomadic culture holds
        int nomadLandSize = nations.territoryForCulture(CultureType.NOMADIC).size();

        // if not enough nomad land exists don't do anything
        if (nomadLandSize < 32) {
            return;
        }
        List<Integer> nomadNations = nations.nationsForCulture(CultureType.NOMADIC);

        // pick one of these nomad nations to advance
        int chosenNationIndex = (int)(Math.random() * nomadNations.size());
        // advance the choosen nation
        nations.advanceNationCulture(nomadNations.get(chosenNationIndex));
        // The log always records BARBARIAN as the new culture rather than reading it back from the
        // nation.
        log.cultureChange(nomadNations.get(chosenNationIndex), CultureType.BARBARIAN, "Fluff");
    }

}
