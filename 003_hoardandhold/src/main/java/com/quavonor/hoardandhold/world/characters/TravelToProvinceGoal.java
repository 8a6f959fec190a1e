/*
 * Moves a character one province per call toward a fixed target province. It is a greedy step: of
 * the neighbours of the current province, it picks the one whose distance to the target is
 * smallest.
 */
package com.quavonor.hoardandhold.world.characters;

import com.quavonor.hoardandhold.world.CharacterGoal;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.ProvinceChart;
import com.quavonor.hoardandhold.world.StoryCharacter;
import com.quavonor.hoardandhold.world.VassalageChart;

import java.util.List;

public class TravelToProvinceGoal implements CharacterGoal {

    private int targetProvince;

    public TravelToProvinceGoal(int targetProvince) {
        this.targetProvince = targetProvince;
    }

    @Override
    public void characterAction(StoryCharacter character, NationChart nations, VassalageChart politicsMap, ProvinceChart provinces) {
        int currentProvince = character.getInProvince();
        List<Integer> potentialRoutes = provinces.adjacentProvinces(currentProvince);
        // The value -1 stays if there are no neighbours, and the character is then placed in
        // province -1.
        int bestRoute = -1;
        int leastDistance = Integer.MAX_VALUE;
        for (int route : potentialRoutes) {
            // A strict comparison keeps the first neighbour on ties. For example, with neighbours
            // [4, 7] both 3 away from the target, 4 wins. There is no check for already being at
            // the target, so a character standing there still steps to its nearest neighbour.
            if(provinces.distanceBetweenProvinces(route, targetProvince) < leastDistance) {
                leastDistance = provinces.distanceBetweenProvinces(route, targetProvince);
                bestRoute = route;
            }
        }
        character.setInProvince(bestRoute);
    }
}
