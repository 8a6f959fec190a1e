/*
 * Generates a 28-by-69 world with 96 holds, shows its political map in a window, then simulates
 * history and redraws the map each simulated year. The grids from ContinentGen feed the vassalage,
 * nation and province charts. Those charts, plus a character roster and a hold chart, are the
 * shared state that each WorldHistory run reads and changes. A first run covers 600 years with
 * console logging. Character and wealth events are then added, and the simulation steps one year
 * at a time up to 1599, printing hold counts and repainting. update turns the charts into a glyph
 * and colors for every cell.
 */
package com.quavonor.hoardandhold;

import com.quavonor.hoardandhold.ui.GameWindow;
import com.quavonor.hoardandhold.world.CharacterRoster;
import com.quavonor.hoardandhold.world.CultureType;
import com.quavonor.hoardandhold.world.HistoryEvent;
import com.quavonor.hoardandhold.world.HistoryLog;
import com.quavonor.hoardandhold.world.Hold;
import com.quavonor.hoardandhold.world.HoldChart;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.ProvinceChart;
import com.quavonor.hoardandhold.world.StoryCharacter;
import com.quavonor.hoardandhold.world.VassalageChart;
import com.quavonor.hoardandhold.world.WorldHistory;
import com.quavonor.hoardandhold.world.events.AgeCharacters;
import com.quavonor.hoardandhold.world.events.AgeNations;
import com.quavonor.hoardandhold.world.events.BirthCharacters;
import com.quavonor.hoardandhold.world.events.BirthNomadNation;
import com.quavonor.hoardandhold.world.events.CharacterTravels;
import com.quavonor.hoardandhold.world.events.DepleteRuinWealth;
import com.quavonor.hoardandhold.world.events.EmpireWealth;
import com.quavonor.hoardandhold.world.events.ExpandNomadNation;
import com.quavonor.hoardandhold.world.events.KillOverrunLords;
import com.quavonor.hoardandhold.world.events.OverrunKingdom;
import com.quavonor.hoardandhold.world.events.PromoteBarbarians;
import com.quavonor.hoardandhold.world.events.PromoteMetropolitan;
import com.quavonor.hoardandhold.world.events.PromoteNomads;
import com.quavonor.hoardandhold.world.events.ReplaceRulers;
import com.quavonor.hoardandhold.world.events.RetireRuins;
import com.quavonor.hoardandhold.world.events.WorldPolitics;
import com.quavonor.hoardandhold.world.geography.ClimateTypes;
import com.quavonor.hoardandhold.world.geography.ContinentGen;
import com.quavonor.hoardandhold.world.logs.SystemOutLog;
import com.quavonor.tui.DisplayBuffer;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;

public class ClimateExperiment {

    public static void main(String[] args) {
        ClimateTypes[][] climate = ContinentGen.makeWorld();
        int[][] holds = new int[28][69];
        // The returned list is indexed by province: later code reads hcoor.get(province) for that
        // province's row (left) and column (right), and the charts take the same index.
        List<Pair<Integer, Integer>> hcoor = ContinentGen.populateWorld(climate, holds, 96);
        // In the resulting grid a value of 0 marks a cell outside every province; update subtracts
        // 1, so real provinces become 0-based indices.
        int[][] provinces = ContinentGen.provinceArea(climate, 28, 69, hcoor);
        boolean[][] provinceConnections = ContinentGen.connectHolds(climate,provinces,28,69,96);
        VassalageChart chart = new VassalageChart(96, hcoor, provinceConnections);
        chart.updateConnections();
        GameWindow window = new GameWindow(28,69);
        window.setUpGameWindow();
        chart.updateConnections();
        // The map from each top-level lord to a highlight color is built from the current
        // sovereigns; update looks up each settled cell's lord in it.
        Map<Integer,Integer> holdColors = chart.color(chart.sovereign());
        NationChart nations = new NationChart(96,hcoor);
        ProvinceChart provinceChart = new ProvinceChart(96,hcoor,provinces,climate,provinceConnections);
        DisplayBuffer worldMap = new DisplayBuffer(28, 69);
        // The map is drawn once before any history runs, so the starting political layout is on
        // screen first.
        update(climate, worldMap, holdColors, provinces, chart, nations);
        window.updatePanel(worldMap.getText(), worldMap.getTextColor(),
                worldMap.getHighlightColor());

        // These events drive the first 600 years. The same list object is extended later, so these
        // entries also keep running during the yearly loop.
        List<HistoryEvent> ongoingsAndWhatNotFull = new LinkedList<>();
        ongoingsAndWhatNotFull.add(new BirthNomadNation());
        ongoingsAndWhatNotFull.add(new ExpandNomadNation());
        ongoingsAndWhatNotFull.add(new OverrunKingdom());
        ongoingsAndWhatNotFull.add(new PromoteNomads());
        ongoingsAndWhatNotFull.add(new AgeNations());
        ongoingsAndWhatNotFull.add(new PromoteBarbarians());
        ongoingsAndWhatNotFull.add(new PromoteMetropolitan());
        ongoingsAndWhatNotFull.add(new WorldPolitics());
        ongoingsAndWhatNotFull.add(new WorldPolitics());
        ongoingsAndWhatNotFull.add(new WorldPolitics());
        ongoingsAndWhatNotFull.add(new WorldPolitics());
        ongoingsAndWhatNotFull.add(new WorldPolitics());
        ongoingsAndWhatNotFull.add(new WorldPolitics());
        ongoingsAndWhatNotFull.add(new WorldPolitics());
        ongoingsAndWhatNotFull.add(new WorldPolitics());
        ongoingsAndWhatNotFull.add(new WorldPolitics());

        CharacterRoster roster = new CharacterRoster();
        HoldChart holdsChart = new HoldChart();
        // Every WorldHistory built here and in the loop gets the same chart, nations, roster and
        // holdsChart, so world state carries over between runs; only the log differs.
        new WorldHistory(chart,nations,roster,holdsChart).run(600,ongoingsAndWhatNotFull,new SystemOutLog());

        // These character, ruler and wealth events are added after the 600-year run, so they only
        // take part from year 601 on.
        ongoingsAndWhatNotFull.add(new CharacterTravels(provinceChart));
        ongoingsAndWhatNotFull.add(new BirthCharacters());
        ongoingsAndWhatNotFull.add(new KillOverrunLords());
        ongoingsAndWhatNotFull.add(new AgeCharacters());
        ongoingsAndWhatNotFull.add(new ReplaceRulers());
        ongoingsAndWhatNotFull.add(new EmpireWealth());
        ongoingsAndWhatNotFull.add(new DepleteRuinWealth());
        ongoingsAndWhatNotFull.add(new RetireRuins());
        // Runs 999 single-year steps, years 601 through 1599, so the map can be repainted between
        // years.
        for(int i = 601; i < 1600; i++) {
            try {
                // The 100 ms pause paces the repainting so each year's changes can be seen. An
                // interrupt only prints its stack trace, and the loop goes on.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            new WorldHistory(chart,nations,roster,holdsChart).run(1,ongoingsAndWhatNotFull,
                    new HistoryLog() {
                        @Override
                        public void cultureCombat(int aggressorNation, int victimNation, int spoilsRegion, String fluff) {

                        }

                        @Override
                        public void politicalCombat(int aggressor, int defender, boolean attackerVictory, int spoilsRegion, String fluff) {

                        }

                        @Override
                        public void cultureChange(int nation, CultureType newCulture, String fluff) {

                        }
                    });
            // Prints three space-separated counts: ruined holds, retired holds and all other
            // holds. The three filters split the holds, so the counts add up to the size of
            // getHolds().
            System.out.println(holdsChart.getHolds().stream().filter(
                    hold->hold.getState()== Hold.HoldState.RUIN).collect(Collectors.toList()).size() +
                    " " + holdsChart.getHolds().stream().filter(
                    hold -> hold.getState() == Hold.HoldState.RETIRED).collect(Collectors.toList()).size()
                    + " " + holdsChart.getHolds().stream().filter(
                            hold->hold.getState() != Hold.HoldState.RETIRED &&
                                    hold.getState() != Hold.HoldState.RUIN)
                            .collect(Collectors.toList()).size());
            // Sovereigns change as history runs, so colors are recomputed every year.
            holdColors = chart.color(chart.sovereign());
            // A fresh buffer each year stops the symbols of characters who have moved from staying
            // on their old cells.
            worldMap = new DisplayBuffer(28, 69);
            update(climate, worldMap, holdColors, provinces, chart, nations);
            for(StoryCharacter character : roster.allCharacters()) {
                int province = character.getInProvince();
                // Each character's glyph is code point 32 plus its number, the same offset used
                // for lords on the map; for example, number 33 gives 'A' (65).
                char symbol = (char)(32+character.getCharacterNumber());
                // A character is drawn on its current province's hold coordinate and overwrites
                // that cell's lord glyph. Rulers get text color 9 and everyone else gets 15.
                int row = hcoor.get(province).getLeft();
                int column = hcoor.get(province).getRight();
                if(roster.isRuler(character)) {
                    worldMap.writeChar(symbol,row,column,9,0);
                } else {
                    worldMap.writeChar(symbol,row,column,15,0);
                }
            }
            window.updatePanel(worldMap.getText(), worldMap.getTextColor(),
                    worldMap.getHighlightColor());
        }
    }

    /**
     * Paints each of the 28 by 69 cells. Settled provinces show their top-level lord, nomadic and
     * unpopulated provinces get fixed glyphs, and cells outside every province fall back to their
     * climate.
     */
    public static void update(ClimateTypes[][] climate, DisplayBuffer worldMap,
                              Map<Integer,Integer> holdColors, int[][] provinces, final VassalageChart chart, final NationChart nations) {
        for(int i = 0; i < 28; i++) {
            for(int j = 0; j < 69; j++) {
                // A 0 in provinces becomes -1 here, which fails every province >= 0 test and falls
                // through to the climate switch.
                int province = provinces[i][j]-1;
                    if (province >= 0 && nations.cultureInTerritory(province) != CultureType.NOMADIC && nations.cultureInTerritory(province) != CultureType.UNPOPULATED) {
                        // Settled cells show glyph 32 plus the top-level lord's number on that
                        // lord's highlight color, so one realm shares one color; lord 1, for
                        // example, gives '!'.
                        int lord = chart.topLevelLord(province);
                        worldMap.writeChar((char) (32 + lord), i, j, 0, holdColors.get(lord));
                    } else if (province >= 0 && nations.cultureInTerritory(province) == CultureType.NOMADIC) {
                        // Nomadic territory gets one fixed glyph with text color 1, whoever owns
                        // it.
                        worldMap.writeChar('\u03df', i, j, 1, 0);
                    } else if (province >= 0 && nations.cultureInTerritory(province) == CultureType.UNPOPULATED) {
                        // Unpopulated provinces show '#' in text color 3, the same glyph and color
                        // as glacier cells.
                        worldMap.writeChar('#', i, j, 3, 0);
                    } else {
                // Only cells outside every province reach this switch; water shows '{' on text and
                // highlight color 0.
                switch (climate[i][j]) {
                case WATER: worldMap.writeChar('{',i,j,0,0); break;
                case ALPINE: worldMap.writeChar((char)(32+chart.topLevelLord(provinces[i][j]-1)),
                        i,j,0,nations.languageForNation(nations.nationInTerritory(provinces[i][j]-1)).
                        pseudoTranslate("nation").hashCode() % 15 + 1); break;
                case GLACIER: worldMap.writeChar('#',i,j,3,0); break;
                case DESERT: worldMap.writeChar((char)(32+chart.topLevelLord(provinces[i][j]-1)),
                        i,j,0,nations.languageForNation(nations.nationInTerritory(provinces[i][j]-1)).
                        pseudoTranslate("nation").hashCode() % 15 + 1); break;
                case SEMIARID: worldMap.writeChar((char)(32+chart.topLevelLord(provinces[i][j]-1)),
                        i,j,0,nations.languageForNation(nations.nationInTerritory(provinces[i][j]-1)).
                        pseudoTranslate("nation").hashCode() % 15 + 1); break;
                case JUNGLE: worldMap.writeChar((char)(32+chart.topLevelLord(provinces[i][j]-1)),
                        i,j,0,nations.languageForNation(nations.nationInTerritory(provinces[i][j]-1)).
                        pseudoTranslate("nation").hashCode() % 15 + 1); break;
                case GRASSLANDS: worldMap.writeChar((char)(32+chart.topLevelLord(provinces[i][j]-1)),
                        i,j,0,nations.languageForNation(nations.nationInTerritory(provinces[i][j]-1)).
                        pseudoTranslate("nation").hashCode() % 15 + 1); break;
                case MARITIME: worldMap.writeChar((char)(32+chart.topLevelLord(provinces[i][j]-1)),
                        i,j,0,nations.languageForNation(nations.nationInTerritory(provinces[i][j]-1)).
                        pseudoTranslate("nation").hashCode() % 15 + 1); break;
                case BOREAL: worldMap.writeChar((char)(32+chart.topLevelLord(provinces[i][j]-1)),
                        i,j,0,nations.languageForNation(nations.nationInTerritory(provinces[i][j]-1)).
                        pseudoTranslate("nation").hashCode() % 15 + 1); break;
                }
                }
            }
        }
    }
}
