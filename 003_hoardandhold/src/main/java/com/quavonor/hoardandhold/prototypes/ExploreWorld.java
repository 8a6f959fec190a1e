/*
 * Generates a continent, places 96 holds on it and divides it into provinces linked by a
 * connection grid. It then runs two passes of world history over shared politics and nation
 * charts. The first pass uses a fixed list of events and an empty character roster. The second
 * adds a player character with a travel goal tied to a game window, plus a CharacterTravels event,
 * and runs again with 1750.
 */
package com.quavonor.hoardandhold.prototypes;

import com.quavonor.hoardandhold.ui.GameWindow;
import com.quavonor.hoardandhold.world.CharacterRoster;
import com.quavonor.hoardandhold.world.HistoryEvent;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.ProvinceChart;
import com.quavonor.hoardandhold.world.StoryCharacter;
import com.quavonor.hoardandhold.world.VassalageChart;
import com.quavonor.hoardandhold.world.WorldHistory;
import com.quavonor.hoardandhold.world.characters.PlayerTravel;
import com.quavonor.hoardandhold.world.events.AgeNations;
import com.quavonor.hoardandhold.world.events.BirthNomadNation;
import com.quavonor.hoardandhold.world.events.CharacterTravels;
import com.quavonor.hoardandhold.world.events.ExpandNomadNation;
import com.quavonor.hoardandhold.world.events.OverrunKingdom;
import com.quavonor.hoardandhold.world.events.PromoteBarbarians;
import com.quavonor.hoardandhold.world.events.PromoteMetropolitan;
import com.quavonor.hoardandhold.world.events.PromoteNomads;
import com.quavonor.hoardandhold.world.events.WorldPolitics;
import com.quavonor.hoardandhold.world.geography.ClimateTypes;
import com.quavonor.hoardandhold.world.geography.ContinentGen;
import com.quavonor.hoardandhold.world.logs.SystemOutLog;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Spend a few hundred years generating a world.
 * TODO: Allow user input to shape the world.
 */
public class ExploreWorld {


    public static void main (String[] args) {
        ClimateTypes[][] climateType = ContinentGen.makeWorld();
        // The height map starts all zeros and is passed in for populateWorld to use, at the same
        // 28 by 69 size as the climate grid.
        int[][] heightMap = new int[28][69];
        // The 96 here must match the hold count passed to connectHolds and to each chart, because
        // they all describe the same holds.
        List<Pair<Integer,Integer>> holds = ContinentGen.populateWorld(climateType, heightMap, 96);
        int[][] provinces = ContinentGen.provinceArea(climateType, 28, 69, holds);
        boolean[][] connections = ContinentGen.connectHolds(climateType,provinces,28,69, 96);
        //initialize politics map
        VassalageChart politics = new VassalageChart(96, holds, connections);
        // Connections are updated on the new chart before any history runs.
        politics.updateConnections();
        //initialize nation list
        NationChart nations = new NationChart(96, holds);
        ProvinceChart feudalMap = new ProvinceChart(96, holds, provinces, climateType, connections);
        List<HistoryEvent> ongoingsAndWhatNotFull = new LinkedList<HistoryEvent>();
        ongoingsAndWhatNotFull.add(new BirthNomadNation());
        ongoingsAndWhatNotFull.add(new ExpandNomadNation());
        ongoingsAndWhatNotFull.add(new OverrunKingdom());
        ongoingsAndWhatNotFull.add(new PromoteNomads());
        ongoingsAndWhatNotFull.add(new AgeNations());
        ongoingsAndWhatNotFull.add(new PromoteBarbarians());
        ongoingsAndWhatNotFull.add(new PromoteMetropolitan());
        // Nine separate WorldPolitics instances are in the list, so that event appears nine times
        // among the events given to each run.
        ongoingsAndWhatNotFull.add(new WorldPolitics());
        ongoingsAndWhatNotFull.add(new WorldPolitics());
        ongoingsAndWhatNotFull.add(new WorldPolitics());
        ongoingsAndWhatNotFull.add(new WorldPolitics());
        ongoingsAndWhatNotFull.add(new WorldPolitics());
        ongoingsAndWhatNotFull.add(new WorldPolitics());
        ongoingsAndWhatNotFull.add(new WorldPolitics());
        ongoingsAndWhatNotFull.add(new WorldPolitics());
        ongoingsAndWhatNotFull.add(new WorldPolitics());
        // This first run uses a new, empty roster, and the null fourth argument is passed as is.
        WorldHistory processHistory = new WorldHistory(politics, nations, new CharacterRoster(), null);
        processHistory.run(1700, ongoingsAndWhatNotFull, new SystemOutLog());
        //initialize game window
        final GameWindow gameWindow = new GameWindow(31, 69);
        gameWindow.setUpGameWindow();
        CharacterRoster roster = new CharacterRoster();
        StoryCharacter playerCharacter = roster.newCharacter(true, "Corgoth", "Barbaria", 0);
        playerCharacter.setGoal(new PlayerTravel(gameWindow, climateType, provinces, feudalMap));
        playerCharacter.setCharacterType(StoryCharacter.CharacterType.Thief);
        // CharacterTravels is appended only after the first run, so only the second run gets it.
        ongoingsAndWhatNotFull.add(new CharacterTravels(feudalMap));
        // politics and nations are the same objects used by the first run, so the second run
        // continues from whatever state the first left in them, while the roster is now the one
        // holding the player character.
        processHistory = new WorldHistory(politics, nations, roster, null);
        processHistory.run(1750, ongoingsAndWhatNotFull, new SystemOutLog());
    }
}
