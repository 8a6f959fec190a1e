/*
 * Moves a character to one neighbouring province picked uniformly at random, once per call.
 */
package com.quavonor.hoardandhold.world.characters;

import com.quavonor.hoardandhold.world.CharacterGoal;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.ProvinceChart;
import com.quavonor.hoardandhold.world.StoryCharacter;
import com.quavonor.hoardandhold.world.VassalageChart;

import java.util.List;

public class WanderGoal implements CharacterGoal {
    @Override
    public void characterAction(StoryCharacter character, NationChart nations, VassalageChart politicsMap, ProvinceChart provinces) {
        int currentProvince = character.getInProvince();
        List<Integer> wanderTo = provinces.adjacentProvinces(currentProvince);
        // The index is floored from Math.random() times size, giving 0 to size-1. For example,
        // with 3 neighbours and 0.7, 2.1 becomes index 2. With no neighbours, get(0) on the empty
        // list throws IndexOutOfBoundsException.
        int newProvince = wanderTo.get((int) (Math.random() * wanderTo.size()));
        character.setInProvince(newProvince);
    }
}
