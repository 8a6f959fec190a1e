/*
 * Founds a new nomadic nation when fewer than four exist. It picks a random territory that is
 * currently nomadic or unpopulated, creates a nation for it, logs a combat against the previous
 * owner, and hands the territory to the new nation. At most one nation is born per firing.
 */
package com.quavonor.hoardandhold.world.events;

import com.quavonor.hoardandhold.world.CharacterRoster;
import com.quavonor.hoardandhold.world.CultureType;
import com.quavonor.hoardandhold.world.HistoryEvent;
import com.quavonor.hoardandhold.world.HistoryLog;
import com.quavonor.hoardandhold.world.HoldChart;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.VassalageChart;

import java.util.List;
import java.util.stream.Collectors;

public class BirthNomadNation implements HistoryEvent {
    @Override
    public void fireEvent(
            VassalageChart territories,
            NationChart nations,
            CharacterRoster roster,
            HoldChart holds,
            HistoryLog log
    ) {
        List<Integer> nomads = nations.currentNations().stream().filter(country -> nations.cultureForNation(country) == CultureType.NOMADIC).collect(Collectors.toList());
        // With four or more nomadic nations, nothing happens.
        if(nomads.size() >= 4) return;
        List<Integer> possibleSpots = nations.territoryForCulture(CultureType.NOMADIC);
        // Candidates are the nomadic territories followed by the unpopulated ones, each picked
        // with equal chance.
        possibleSpots.addAll(nations.territoryForCulture(CultureType.UNPOPULATED));
        if(possibleSpots.isEmpty()) return;
        // For example, with 5 candidates, 0.5 gives index 2.
        int toppledIndex = (int)(Math.random() * possibleSpots.size());
        // The defeated owner is read before newNation and setNation run, so the log names the
        // nation that held the territory.
        int defeatedNation = nations.nationInTerritory(possibleSpots.get(toppledIndex));
        int newNation = nations.newNation(possibleSpots.get(toppledIndex));
        log.cultureCombat(
                newNation,
                defeatedNation,
                possibleSpots.get(toppledIndex),
                "Fluff"
        );
        // Ownership changes only after logging.
        nations.setNation(possibleSpots.get(toppledIndex), newNation);
    }
}
