/*
 * Each firing adds one year to every character in the roster and then removes those older than 60.
 * A removed character's hold, if it has one, gets cached wealth equal to twice their gold and is
 * disowned.
 */
package com.quavonor.hoardandhold.world.events;

import com.quavonor.hoardandhold.world.CharacterRoster;
import com.quavonor.hoardandhold.world.HistoryEvent;
import com.quavonor.hoardandhold.world.HistoryLog;
import com.quavonor.hoardandhold.world.Hold;
import com.quavonor.hoardandhold.world.HoldChart;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.StoryCharacter;
import com.quavonor.hoardandhold.world.VassalageChart;

import java.util.LinkedList;
import java.util.List;

public class AgeCharacters implements HistoryEvent {
    @Override
    public void fireEvent(
            VassalageChart territories,
            NationChart nations,
            CharacterRoster roster,
            HoldChart holds,
            HistoryLog log
    ) {
        // Deaths are collected first and applied after the forEach, so the roster is not modified
        // while it is being iterated.
        List<StoryCharacter> toKill = new LinkedList<>();
        roster.allCharacters().forEach(character -> {
            character.setAge(character.getAge() + 1);
            // The test is strictly greater: a character reaching 61 dies, while one at 60 lives
            // another year.
            if(character.getAge() > 60) {
                toKill.add(character);
            }
        });
        for(StoryCharacter tooOld : toKill) {
            roster.killCharacter(tooOld);
            // The hold is looked up after the kill, so this lookup must still find a removed
            // character's hold.
            Hold tooOldsHold = holds.holdForCharater(tooOld);
            if(tooOldsHold != null) {
                // For example, 15 gold leaves 30 cached wealth in the hold.
                tooOldsHold.setCachedWealth(tooOld.getGold() * 2);
                holds.disownHold(tooOldsHold.getHoldNumber());
            }
        }
    }
}
