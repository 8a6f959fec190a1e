package com.quavonor.hoardandhold.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavonor.hoardandhold.world.events.AgeNations;
import com.quavonor.hoardandhold.world.events.BirthNomadNation;
import com.quavonor.hoardandhold.world.events.ExpandNomadNation;
import com.quavonor.hoardandhold.world.events.PromoteBarbarians;
import com.quavonor.hoardandhold.world.events.PromoteNomads;
import com.quavonor.hoardandhold.world.geography.ClimateTypes;
import com.quavonor.hoardandhold.world.geography.ContinentGen;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.jupiter.api.Test;

/**
 * The history events that shape the explorer's world.
 */
class WorldHistoryTest {

    /** Records what the events report. */
    private static class Recorder implements HistoryLog {
        final List<String> events = new ArrayList<>();

        @Override
        public void cultureCombat(int attacker, int defenderOrDead, int territory, String description) {
            events.add("combat " + attacker + " " + defenderOrDead + " " + territory);
        }

        @Override
        public void politicalCombat(int attacker, int defenderOrDead, boolean conquest, int province, String description) {
            events.add("politics " + attacker + " " + defenderOrDead);
        }

        @Override
        public void cultureChange(int newCulture, CultureType culture, String description) {
            events.add("culture " + newCulture + " " + culture);
        }
    }

    private static List<Pair<Integer, Integer>> holds(ClimateTypes[][] climate) {
        return ContinentGen.populateWorld(climate, new int[28][69], 96);
    }

    @Test
    void barbariansSettleForAHundredAndTwentyFiveYearsBeforeTheyGrowCities() {
        List<Pair<Integer, Integer>> holds = holds(ContinentGen.makeWorld());
        NationChart nations = new NationChart(96, holds);
        int nation = nations.newNation(5);
        nations.setNation(5, nation);
        nations.advanceNationCulture(nation);
        Recorder log = new Recorder();
        WorldHistory history = new WorldHistory(null, nations, null, null);

        history.run(125, List.of(new AgeNations(), new PromoteBarbarians()), log);
        assertEquals(CultureType.BARBARIAN, nations.cultureForNation(nation));
        assertTrue(log.events.isEmpty());
        history.run(1, List.of(new AgeNations(), new PromoteBarbarians()), log);
        assertEquals(CultureType.METROPOLITAN, nations.cultureForNation(nation));
        assertEquals(List.of("culture " + nation + " METROPOLITAN"), log.events);
    }

    @Test
    void nomadsAreBornOnFreeLandSpreadAndSettle() {
        ClimateTypes[][] climate = ContinentGen.makeWorld();
        List<Pair<Integer, Integer>> holds = holds(climate);
        int[][] provinces = ContinentGen.provinceArea(climate, 28, 69, holds);
        VassalageChart politics = new VassalageChart(96, holds, ContinentGen.connectHolds(climate, provinces, 28, 69, 96));
        politics.updateConnections();
        NationChart nations = new NationChart(96, holds);
        Recorder log = new Recorder();
        new WorldHistory(politics, nations, null, null).run(50,
                List.of(new BirthNomadNation(), new ExpandNomadNation(), new PromoteNomads(), new AgeNations()), log);

        // Every nation the log names holds land or has been pushed off it, and no territory is
        // claimed by a nation that was never born.
        assertTrue(log.events.stream().anyMatch(event -> event.startsWith("combat ")));
        for (int territory = 0; territory < 96; territory++) {
            int owner = nations.nationInTerritory(territory);
            assertTrue(owner == -1 || nations.cultureForNation(owner) != CultureType.UNPOPULATED);
        }
        // Settled nations count their years from settling.
        nations.nationsForCulture(CultureType.BARBARIAN)
                .forEach(nation -> assertTrue(nations.nationSettledAge(nation) <= 50));
        assertTrue(log.events.stream().filter(event -> event.startsWith("culture "))
                .allMatch(event -> event.endsWith(" BARBARIAN")));
    }
}
