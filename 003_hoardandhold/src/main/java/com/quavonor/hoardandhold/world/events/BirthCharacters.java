/*
 * Spawns new characters into the roster, up to two per firing. Each one goes to a random province
 * that belongs to a nation. The static createCharacter builds one character: it gives the
 * character generated upper-cased names, places it in the province, and picks a random character
 * type allowed for its nation's culture. Every new character starts with a WanderGoal.
 */
package com.quavonor.hoardandhold.world.events;

import com.quavonor.hoardandhold.world.CharacterRoster;
import com.quavonor.hoardandhold.world.CultureType;
import com.quavonor.hoardandhold.world.HistoryEvent;
import com.quavonor.hoardandhold.world.HistoryLog;
import com.quavonor.hoardandhold.world.HoldChart;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.StoryCharacter;
import com.quavonor.hoardandhold.world.VassalageChart;
import com.quavonor.hoardandhold.world.characters.WanderGoal;

import java.util.LinkedList;
import java.util.List;

public class BirthCharacters implements HistoryEvent {

    /**
     * The nation must be one NationChart can answer for: its culture and its name generator are
     * both read from it.
     */
    public static StoryCharacter createCharacter(
            int nation,
            NationChart nations,
            int province,
            CharacterRoster roster
    ) {
        CultureType cultureType = nations.cultureForNation(nation);
        // The two generateName calls are separate, so the name and the parent name are drawn
        // independently.
        String name = nations.namesForNation(nation).generateName().toUpperCase();
        String parentName = nations.namesForNation(nation).generateName().toUpperCase();
        StoryCharacter newCharacter = roster.newCharacter(false, name, parentName, nation);
        newCharacter.setInProvince(province);
        List<StoryCharacter.CharacterType> validTypes = new LinkedList<>();
        // A culture not listed in this switch adds no types, which leaves the list empty.
        switch (cultureType) {
            case NOMADIC:
                validTypes.add(StoryCharacter.CharacterType.Maurauder);
                break;
            case BARBARIAN:
                validTypes.add(StoryCharacter.CharacterType.Thief);
                validTypes.add(StoryCharacter.CharacterType.Soldier);
                break;
            case METROPOLITAN:
                validTypes.add(StoryCharacter.CharacterType.Thief);
                validTypes.add(StoryCharacter.CharacterType.Soldier);
                validTypes.add(StoryCharacter.CharacterType.Merchant);
                validTypes.add(StoryCharacter.CharacterType.Wizard);
                break;
            case DECADENT:
                validTypes.add(StoryCharacter.CharacterType.Thief);
                validTypes.add(StoryCharacter.CharacterType.Merchant);
                validTypes.add(StoryCharacter.CharacterType.CultLeader);
                break;
        }
        // The index is floored into 0 to size-1. For example, METROPOLITAN has 4 types, so 0.6
        // gives 2.4, index 2, Merchant. An empty list makes get(0) throw
        // IndexOutOfBoundsException.
        int choiceIndex = (int)(Math.random() * validTypes.size());
        newCharacter.setCharacterType(validTypes.get(choiceIndex));
        newCharacter.setGoal(new WanderGoal());
        return newCharacter;
    }

    public void fireEvent(VassalageChart territories, NationChart nations, CharacterRoster roster, HoldChart holds, HistoryLog log) {
        // There are two attempts, and the cap of 70 is checked before each one. With 69
        // characters, only the first attempt can add a character.
        for (int i = 0; i < 2; ++i) {
            if(roster.numberOfCharacters() < 70) {
                // The province is drawn from 0 to 95, the same 96 provinces that other events loop
                // over.
                int province = (int)(Math.random() * 96);
                int nation = nations.nationInTerritory(province);
                // A province held by no nation (-1) makes that attempt produce nothing, so fewer
                // than two characters may be born.
                if(nation > -1) {
                    createCharacter(nation, nations, province, roster);
                }
            }
        }
    }
}
