/*
 * Grows one randomly chosen nomadic nation by a single region per firing. Every one of the 96
 * regions is scored by its distance from the nation's origin. A region scores only if it borders
 * one of the nation's current lands and is not already its own. A region held by a nomadic nation
 * gets 100 added if giving it away would break that owner's connection. The lowest score wins, a
 * combat is logged, and the region passes to the chosen nation.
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

public class ExpandNomadNation implements HistoryEvent {
    @Override
    public void fireEvent(
            VassalageChart territories,
            NationChart nations,
            CharacterRoster roster,
            HoldChart holds,
            HistoryLog log
    ) {
        List<Integer> nomads = nations.currentNations().stream().filter(country -> nations.cultureForNation(country) == CultureType.NOMADIC).collect(Collectors.toList());
        if(nomads.isEmpty()) return;
        int chosenIndex = (int)(Math.random() * nomads.size());
        int chosenNation = nomads.get(chosenIndex);
        // Read once before scanning, so borders are judged against the nation's lands as they were
        // at the start.
        List<Integer> nationLands = nations.territoryForNation(chosenNation);
        // If no region qualifies, this stays 0 and region 0 is the one taken.
        int bestSettlement = 0;
        int bestDistance = Integer.MAX_VALUE;
        for(int region = 0; region < 96; ++region) {
            int nationInRegion = nations.nationInTerritory(region);
            int connectionPenalty = 0;
            if(nations.cultureForNation(nationInRegion) == CultureType.NOMADIC) {
                nations.setNation(region, chosenNation);
                if(!nations.nationConnected(nationInRegion, territories)) {
                    connectionPenalty = 100;
                }
            }
            // The distance does not depend on nationLand; this loop only finds whether any land
            // borders the region. For example, a nomadic region 5 away that would disconnect its
            // owner scores 105, so a non-nomadic bordering region 20 away beats it.
            for(int nationLand : nationLands) {
                int distance = nations.settlementDistance(nations.originForNation(chosenNation), region);
                distance += connectionPenalty;
                if(territories.getRegionBorder(region, nationLand) && nationInRegion != chosenNation) {
                    // A strict comparison keeps the lowest-numbered region on ties.
                    if(distance < bestDistance) {
                        bestDistance = distance;
                        bestSettlement = region;
                    }
                }
            }
            nations.setNation(region, nationInRegion);
        }
        // Logged before the transfer, so the defeated nation is the region's previous owner.
        log.cultureCombat(chosenNation, nations.nationInTerritory(bestSettlement), bestSettlement, "Fluff");
        nations.setNation(bestSettlement, chosenNation);
    }
}
