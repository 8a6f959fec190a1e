/*
 * Holds the name of a character to hunt down, given at construction. Its action body is empty, so
 * calling it moves nothing and changes no chart or character.
 */
package com.quavonor.hoardandhold.world.characters;

import com.quavonor.hoardandhold.world.CharacterGoal;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.ProvinceChart;
import com.quavonor.hoardandhold.world.StoryCharacter;
import com.quavonor.hoardandhold.world.VassalageChart;

public class TrackCharacterGoal implements CharacterGoal {

    /**
     * Stored as given, including null; characterAction does not read it.
     */
    private String characterToHuntDown;

    public TrackCharacterGoal(String characterToHuntDown) {
        this.characterToHuntDown = characterToHuntDown;
    }

    @Override
    public void characterAction(StoryCharacter character, NationChart nations, VassalageChart politicsMap, ProvinceChart provinces) {

    }
}
