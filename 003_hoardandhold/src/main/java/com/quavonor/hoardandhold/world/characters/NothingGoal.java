/*
 * Supplies a character goal whose action makes no change to the character or to any chart it
 * receives. A character given this goal is left exactly as it was each time its goal runs.
 */
package com.quavonor.hoardandhold.world.characters;

import com.quavonor.hoardandhold.world.CharacterGoal;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.ProvinceChart;
import com.quavonor.hoardandhold.world.StoryCharacter;
import com.quavonor.hoardandhold.world.VassalageChart;

public class NothingGoal implements CharacterGoal {

    /**
     * Every parameter is ignored.
     */
    @Override
    public void characterAction(
            StoryCharacter character,
            NationChart nations,
            VassalageChart politicsMap,
            ProvinceChart provinceChart
    ) {
        // Do nothing!
    }
}
