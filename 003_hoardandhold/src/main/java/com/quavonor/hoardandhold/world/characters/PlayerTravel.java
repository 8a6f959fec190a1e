/*
 * Opens the world map interface for the player's character. The constructor keeps the climate and
 * province grids and builds one WorldMapInterface2 on the game window. Each characterAction then
 * runs that interface with a model. The model's getters return the stored grids together with the
 * nation, vassalage and province charts passed in to that call. The interface reads world state
 * only through that model.
 */
package com.quavonor.hoardandhold.world.characters;

import com.quavonor.hoardandhold.prototypes.ThirtyOneChallenges;
import com.quavonor.hoardandhold.prototypes.WorldMapInterface2;
import com.quavonor.hoardandhold.ui.GameWindow;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.wealth.EquipableWealth;
import com.quavonor.hoardandhold.world.CharacterGoal;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.ProvinceChart;
import com.quavonor.hoardandhold.world.StoryCharacter;
import com.quavonor.hoardandhold.world.VassalageChart;
import com.quavonor.hoardandhold.world.geography.ClimateTypes;

import java.util.List;

/**
 * Displays all politics map windows, lets user guide through world map.
 */
public class PlayerTravel implements CharacterGoal {

    /**
     * Built once in the constructor and reused by every characterAction call.
     */
    private WorldMapInterface2 mapInterface;
    private ClimateTypes[][] climateMap;
    private int[][] provinces;

    /**
     * Only the game window and the two grids are used here; provinceMap is accepted but not kept.
     */
    public PlayerTravel(
            GameWindow gameWindow,
            ClimateTypes[][] climateMap,
            int[][] provinces,
            ProvinceChart provinceMap
    ) {
        this.climateMap = climateMap;
        this.provinces = provinces;
        mapInterface = new WorldMapInterface2(gameWindow);

    }

    @Override
    public void characterAction(
            StoryCharacter character,
            NationChart nations,
            VassalageChart politicsMap,
            ProvinceChart provinceChart
    ) {
        // The anonymous model captures the stored arrays and this call's chart arguments, so a
        // later call sees whatever charts it is given then. The character argument is not read.
        mapInterface.run(new WorldMapInterface2.OverMapRosterModel(){

            public  ClimateTypes[][] getClimateMap() {return climateMap;};
            public  VassalageChart getPoliticsMap() {return politicsMap;};
            public  int[][] getProvinces(){return provinces;};
            public NationChart getCultureMap(){return nations;};
            public ProvinceChart getProvinceMap(){return provinceChart;};
            // Reports province 0 whatever province the character is in.
            public int getPlayerLocation(){return 0;};
            // The team and inventory are fetched from ThirtyOneChallenges each time these getters
            // are called, not held by this goal.
            public List<UnitFactory> teamMembers() {return ThirtyOneChallenges.initialTeam();};
            public List<EquipableWealth> inventory() {return ThirtyOneChallenges.initialEquipment();};
        });
    }
}
