/*
 * Runs the player's turn on the world map: characterAction builds a starting team and inventory
 * from ThirtyOneChallenges, then hands WorldMapInterface2 an anonymous roster model to run. The
 * model exposes the climate and province grids stored at construction together with the nation,
 * vassalage and province charts passed to that call. It also holds the currently selected unit and
 * equipment type, which the interface can read and replace through its getters and setters.
 */
package com.quavonor.hoardandhold.world.characters;

import com.quavonor.hoardandhold.prototypes.ThirtyOneChallenges;
import com.quavonor.hoardandhold.prototypes.WorldMapInterface2;
import com.quavonor.hoardandhold.ui.GameWindow;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.wealth.EquipableWealth;
import com.quavonor.hoardandhold.wealth.EquipmentType;
import com.quavonor.hoardandhold.world.CharacterGoal;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.ProvinceChart;
import com.quavonor.hoardandhold.world.StoryCharacter;
import com.quavonor.hoardandhold.world.VassalageChart;
import com.quavonor.hoardandhold.world.geography.ClimateTypes;

import java.util.List;

public class PlayerTravel implements CharacterGoal {
    private WorldMapInterface2 mapInterface;
    private ClimateTypes[][] climateMap;
    private int[][] provinces;

    public PlayerTravel(GameWindow gameWindow, ClimateTypes[][] climateMap, int[][] provinces, ProvinceChart provinceMap) {
        this.climateMap = climateMap;
        this.provinces = provinces;
        // One map interface is made per PlayerTravel and reused by every characterAction call.
        mapInterface = new WorldMapInterface2(gameWindow);

    }
    @Override
    public void characterAction(StoryCharacter character, NationChart nations, VassalageChart politicsMap, ProvinceChart provinceChart) {
        // Team and inventory are rebuilt on each call, so selections and inventory changes from an
        // earlier call do not carry over.
        List<UnitFactory> team = ThirtyOneChallenges.initialTeam();
        List<EquipableWealth> inventory = ThirtyOneChallenges.initialEquipment();
        mapInterface.run(new WorldMapInterface2.OverMapRosterModel() {
            // Starts on the first team member and Weapon. An empty team throws here.
            private UnitFactory detailsUnit = team.get(0);
            private EquipmentType detailsEquipmentType = EquipmentType.Weapon;

            @Override
            public ClimateTypes[][] getClimateMap() {
                return climateMap;
            }

            @Override
            public VassalageChart getPoliticsMap() {
                return politicsMap;
            }

            @Override
            public int[][] getProvinces() {
                return provinces;
            }

            @Override
            public NationChart getCultureMap() {
                return nations;
            }

            @Override
            public ProvinceChart getProvinceMap() {
                return provinceChart;
            }

            @Override
            public int getPlayerLocation() {
                // The location is fixed at 0 for every character.
                return 0;
            }

            @Override
            public UnitFactory getDetailsUnit() {
                return detailsUnit;
            }

            @Override
            public void setDetailsUnit(UnitFactory detailsUnit) {
                // Any UnitFactory is accepted here; nothing checks that it belongs to the team
                // list.
                this.detailsUnit = detailsUnit;
            }

            @Override
            public EquipmentType getDetailsEquipmentType() {
                return detailsEquipmentType;
            }

            @Override
            public void setDetailsEquipmentType(EquipmentType detailsEquipmentType) {
                this.detailsEquipmentType = detailsEquipmentType;
            }

            @Override
            public List<UnitFactory> teamMembers() {
                // This is the same list built at the start of the call, so changes made through it
                // persist for as long as this model is used.
                return team;
            }

            @Override
            public List<EquipableWealth> inventory() {
                // This is the list from initialEquipment, returned as is rather than copied.
                return inventory;
            }
        });
    }
}
