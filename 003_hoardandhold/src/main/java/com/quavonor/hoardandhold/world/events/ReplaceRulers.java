/*
 * Fills every ruled province that lacks a ruler and is neither nomadic nor unpopulated, giving
 * each a lord and a hold. The lord is the richest non-ruling character of the province's own
 * nation, or a newly created noble if there is none. Either lord then takes a random ruin in that
 * province, or founds a new hold when no ruin exists or on a roughly one-in-three roll.
 */
package com.quavonor.hoardandhold.world.events;

import com.quavonor.hoardandhold.world.CharacterRoster;
import com.quavonor.hoardandhold.world.CultureType;
import com.quavonor.hoardandhold.world.HistoryEvent;
import com.quavonor.hoardandhold.world.HistoryLog;
import com.quavonor.hoardandhold.world.Hold;
import com.quavonor.hoardandhold.world.HoldChart;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.StoryCharacter;
import com.quavonor.hoardandhold.world.VassalageChart;
import com.quavonor.hoardandhold.world.characters.NothingGoal;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class ReplaceRulers implements HistoryEvent {

    @Override
    public void fireEvent(VassalageChart territories, NationChart nations, CharacterRoster roster, HoldChart holds, HistoryLog log) {
        // Find any provinces missing a ruler
        Set<Integer> canHaveLord = territories.sovereign();
        // Candidates are the union of both lord sets; the set removes a province listed in both,
        // so it is handled once.
        canHaveLord.addAll(territories.secondaryLords());

        // Provinces are picked before any lord is placed, so each one is filled at most once per
        // call.
        List<Integer> needsLord = canHaveLord.stream().filter(province -> nations.cultureInTerritory(province) != CultureType.NOMADIC &&
            nations.cultureInTerritory(province) != CultureType.UNPOPULATED)
            .filter(province -> roster.provinceRuler(province) == null).collect(Collectors.toList());

        for(int province : needsLord) {
            // Find someone not ruling who belongs to the country (so we don't get accidental foreign rule)
            int nation = nations.nationInTerritory(province);

            // This runs again for every province, so a character made ruler earlier in this loop
            // is dropped by isRuler and cannot rule two provinces.
            List<StoryCharacter> nationCast = roster.charactersForNation(nation).stream().filter(character -> !roster.isRuler(character))
                .collect(Collectors.toList());

            // As a last resort make a local nobody to be lord
            if (nationCast.size() == 0) {
                StoryCharacter nextLeader = BirthCharacters.createCharacter(nation, nations, province, roster);
                nextLeader.setCharacterType(StoryCharacter.CharacterType.Noble);
                nextLeader.setGoal(new NothingGoal());
                roster.makeRuler(province, nextLeader);

                // If we have some empty holds the new noble might take one
                List<Hold> possibleHolds = holds.getHolds().stream().filter(hold -> hold.getProvince() == province)
                    .filter(hold -> hold.getState() == Hold.HoldState.RUIN).collect(Collectors.toList());

                // Math.random() is below 1, so the roll passes in about 33% of calls; for example
                // 0.8 forces a new hold even when ruins exist.
                boolean makeNewHold = possibleHolds.size() == 0;
                if (Math.random() > .67) {
                    makeNewHold = true;
                }
                if (makeNewHold) {
                    holds.createHold("New Hold", province, nextLeader);
                } else {
                    // This branch is reached only when at least one ruin was found, so the random
                    // index stays within the list.
                    Hold nextHold = possibleHolds.get((int) (Math.random() * possibleHolds.size()));
                    nextHold.getLordHistory().add(nextLeader.getCharacterNumber());
                    // The ruin is marked RECYCLED_RUIN rather than RUIN, so a later pass will not
                    // offer it as an empty hold again.
                    nextHold.setState(Hold.HoldState.RECYCLED_RUIN);
                    holds.makeOwner(nextHold.getHoldNumber(), nextLeader);
                }
                // Skips the richest-character path below, which repeats the same hold choice for
                // an existing character.
                continue;
            }

            // Choose the richest character
            nationCast.sort((a, b) -> b.getGold() - a.getGold());

            // TODO: Factor in ambition to choose a more likely candidate
            StoryCharacter nextLeader = nationCast.get(0);
            // Sorting by gold from high to low puts the richest first; gold values 50, 200 and 10
            // choose the character with 200.
            roster.makeRuler(province, nextLeader);
            // Moves the chosen character into the province it now rules.
            nextLeader.setInProvince(province);
            nextLeader.setGoal(new NothingGoal());

            // If we have some empty holds the new noble might take one
            List<Hold> possibleHolds = holds.getHolds().stream().filter(hold -> hold.getProvince() == province)
                .filter(hold -> hold.getState() == Hold.HoldState.RUIN).collect(Collectors.toList());

            boolean makeNewHold = possibleHolds.size() == 0;
            if (Math.random() > .67) {
                makeNewHold = true;
            }
            if (makeNewHold) {
                holds.createHold("New Hold", province, nextLeader);
            } else {
                Hold nextHold = possibleHolds.get((int) (Math.random() * possibleHolds.size()));
                nextHold.getLordHistory().add(nextLeader.getCharacterNumber());
                nextHold.setState(Hold.HoldState.RECYCLED_RUIN);
                holds.makeOwner(nextHold.getHoldNumber(), nextLeader);
            }
        }
    }
}
