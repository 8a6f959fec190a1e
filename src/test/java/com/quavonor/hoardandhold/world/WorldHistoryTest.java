/*
 * Runs world-history events through WorldHistory.run against a NationChart and a VassalageChart
 * built from a generated continent. It then checks the cultures and territory owners the events
 * leave behind and what they report to a HistoryLog. The Recorder turns each report into a short
 * string, so the log can be compared directly. The last test checks rulers, hold owners, province
 * distance and the language cypher on hand-built data.
 */
package com.quavonor.hoardandhold.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavonor.hoardandhold.cults.LanguageCypher;

import com.quavonor.hoardandhold.world.events.AgeNations;
import com.quavonor.hoardandhold.world.events.BirthNomadNation;
import com.quavonor.hoardandhold.world.events.ExpandNomadNation;
import com.quavonor.hoardandhold.world.events.PromoteBarbarians;
import com.quavonor.hoardandhold.world.events.PromoteNomads;
import com.quavonor.hoardandhold.world.geography.ClimateTypes;
import com.quavonor.hoardandhold.world.geography.ContinentGen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.jupiter.api.Test;

/**
 * The history events that shape the explorer's world.
 */
class WorldHistoryTest {

    /** Records what the events report. */
    private static class Recorder implements HistoryLog {
        /**
         * Holds one entry per report, in the order the events made them.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void cultureCombat(int attacker, int defenderOrDead, int territory, String description) {
            // The description is left out so that the assertions do not depend on its wording.
            events.add("combat " + attacker + " " + defenderOrDead + " " + territory);
        }

        @Override
        public void politicalCombat(int attacker, int defenderOrDead, boolean conquest, int province, String description) {
            // Only the attacker and the defender are kept; the conquest flag and the province are
            // dropped.
            events.add("politics " + attacker + " " + defenderOrDead);
        }

        @Override
        public void cultureChange(int nation, CultureType culture, String description) {
            events.add("culture " + nation + " " + culture);
        }
    }

    private static List<Pair<Integer, Integer>> holds(ClimateTypes[][] climate) {
        // The 28 by 69 size and the 96 holds appear again below in provinceArea, connectHolds and
        // the charts, so all of these must agree.
        return ContinentGen.populateWorld(climate, new int[28][69], 96);
    }

    @Test
    void barbariansSettleForAHundredAndTwentyFiveYearsBeforeTheyGrowCities() {
        List<Pair<Integer, Integer>> holds = holds(ContinentGen.makeWorld());
        NationChart nations = new NationChart(96, holds);
        int nation = nations.newNation(5);
        nations.setNation(5, nation);
        // The nation is advanced once before the run. From there, 125 yearly runs keep it
        // BARBARIAN with an empty log, and the 126th run makes it METROPOLITAN and logs that
        // change alone.
        nations.advanceNationCulture(nation);
        Recorder log = new Recorder();
        // Politics and the last two parts are null, so these two events run on the nation chart
        // alone.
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
        // The connections are updated before any event reads them.
        politics.updateConnections();
        NationChart nations = new NationChart(96, holds);
        Recorder log = new Recorder();
        // The history runs for 50 years, and each year fires the four events in list order.
        new WorldHistory(politics, nations, null, null).run(50,
                List.of(new BirthNomadNation(), new ExpandNomadNation(), new PromoteNomads(), new AgeNations()), log);

        // Every nation the log names holds land or has been pushed off it, and no territory is
        // claimed by a nation that was never born.
        assertTrue(log.events.stream().anyMatch(event -> event.startsWith("combat ")));
        for (int territory = 0; territory < 96; territory++) {
            int owner = nations.nationInTerritory(territory);
            // -1 marks a territory that nobody holds; any owner must have left UNPOPULATED.
            assertTrue(owner == -1 || nations.cultureForNation(owner) != CultureType.UNPOPULATED);
        }
        // Settled nations count their years from settling.
        nations.nationsForCulture(CultureType.BARBARIAN)
                .forEach(nation -> assertTrue(nations.nationSettledAge(nation) <= 50));
        // The first test shows that a settled nation needs more than 125 years to become
        // METROPOLITAN, so within 50 years every culture report is a move to BARBARIAN.
        assertTrue(log.events.stream().filter(event -> event.startsWith("culture "))
                .allMatch(event -> event.endsWith(" BARBARIAN")));

        // With every territory settled no nomads are born.
        NationChart settled = new NationChart(96, holds);
        // One advanced nation holds all 96 territories, so no free land is left for a nomad
        // nation.
        int nation = settled.newNation(0);
        for (int territory = 0; territory < 96; territory++) {
            settled.setNation(territory, nation);
        }
        settled.advanceNationCulture(nation);
        // The event is fired directly, outside WorldHistory, with nulls for the parts it runs
        // without.
        new BirthNomadNation().fireEvent(politics, settled, null, null, log);
        assertEquals(Set.of(nation), settled.currentNations());
    }

    @Test
    void rulersHoldsRoadsAndLanguagesStayConsistent() {
        CharacterRoster roster = new CharacterRoster();
        StoryCharacter old = roster.newCharacter(false, "Ama", "Ola", 0);
        StoryCharacter heir = roster.newCharacter(false, "Ibi", "Ama", 0);
        roster.makeRuler(3, old);
        // A second ruler for province 3 replaces the first, so killing the old ruler leaves the
        // heir in place.
        roster.makeRuler(3, heir);
        assertFalse(roster.isRuler(old));
        roster.killCharacter(old);
        assertSame(heir, roster.provinceRuler(3));

        HoldChart holds = new HoldChart();
        Hold keep = holds.createHold("Keep", 3, old);
        // After makeOwner moves the keep, the old owner maps to no hold.
        holds.makeOwner(keep.getHoldNumber(), heir);
        assertNull(holds.holdForCharater(old));
        assertSame(keep, holds.holdForCharater(heir));

        // Four provinces in a row are three crossings apart end to end.
        ClimateTypes[][] plains = new ClimateTypes[3][6];
        for (ClimateTypes[] row : plains) {
            Arrays.fill(row, ClimateTypes.GRASSLANDS);
        }
        // Borders are set in both directions for 0-1, 1-2 and 2-3 only, so going from 0 to 3 takes
        // 3 crossings.
        boolean[][] borders = new boolean[4][4];
        for (int province = 0; province < 3; province++) {
            borders[province][province + 1] = true;
            borders[province + 1][province] = true;
        }
        ProvinceChart chart = new ProvinceChart(4, List.of(Pair.of(1, 1), Pair.of(1, 2), Pair.of(1, 3), Pair.of(1, 4)),
                new int[3][6], plains, borders);
        assertEquals(3, chart.distanceBetweenProvinces(0, 3));

        // A capital letter and a comma are kept, and the rest is still translated.
        String translated = new LanguageCypher().pseudoTranslate("A people, a nation");
        // The check is loose: it asserts only the kept capital, the comma and a minimum length,
        // not the translated words.
        assertTrue(translated.startsWith("A ") && translated.contains(", ") && translated.length() > 6);
    }
}
