package com.quavonor.hoardandhold.world.events;

import com.quavonor.hoardandhold.world.CharacterRoster;
import com.quavonor.hoardandhold.world.CultureType;
import com.quavonor.hoardandhold.world.HistoryEvent;
import com.quavonor.hoardandhold.world.HistoryLog;
import com.quavonor.hoardandhold.world.HoldChart;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.VassalageChart;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Each firing lets one random territory either revolt against its lord or attack a non-nomadic
 * rival. The outcome is settled by empire sizes capped at 16.
 */
public class WorldPolitics implements HistoryEvent {

    @Override
    public void fireEvent(VassalageChart territories, NationChart nations, CharacterRoster roster, HoldChart holds, HistoryLog log) {
        // Continuing conflict to establish rulers

        // Determine if a region declares war on their ruler, or their neighbor
        // Figure out our relative power
        // If we beat them they switch rulers

        // Choose an actor to make a move
        int chosenActor = (int)(Math.random() * 96);

        // Is this a nomadic land? If so we will just wander
        if (nations.cultureInTerritory(chosenActor) == CultureType.NOMADIC) {
            // Returning here also skips updateConnections, since no vassalage changed.
            return;
        }

        // Or attack our neighbor?
        int lord = territories.getVassalage(chosenActor);
        List<Integer> rivals = territories.rivals(chosenActor).stream().filter(region -> nations.cultureInTerritory(region) !=
            CultureType.NOMADIC).collect(Collectors.toList());

        // may revolt or may attack
        // Figure out which choice we can make
        boolean canRevolt = lord > -1;
        // Need at least one rival to attack
        boolean canConquest = rivals.size() > 0;

        // If we can do both choose randomly or just choose the one we can do
        if (canRevolt && canConquest) {

            // Revolt one time in three, conquest two times in three.
            int choice = (int)(Math.random() * 3);
            if (choice == 0) {
                revolt(lord, chosenActor, territories, log);
            }
            else {
                // Choose a land we want to attack; one we're closest to
                int toAttack = bestRivalToAttack(chosenActor, rivals, territories);
                conquest(chosenActor, toAttack, territories, log);
            }
            // If we can do only one of these, do it
        } else if (canRevolt) {
            revolt(lord, chosenActor, territories, log);
        } else if (canConquest) {
            // Choose a land we want to attack; one we're closest to
            int toAttack = bestRivalToAttack(chosenActor, rivals, territories);
            conquest(chosenActor, toAttack, territories, log);
        }

        // Runs after any move, and also when neither move was possible.
        territories.updateConnections();
    }

    /**
     * Picks the rival whose bounty province lies nearest the actor; ties keep the earlier rival.
     * Rivals must not be empty.
     */
    private int bestRivalToAttack(int chosenActor, List<Integer> rivals, VassalageChart territories) {
        int bestRival = rivals.get(0);
        int closestDistance = Integer.MAX_VALUE;
        for (Integer rival : rivals) {
            // Measure the distance to the province we would win from this rival
            int warBounty = territories.warBounty(chosenActor, rival);
            int distance = territories.distance(chosenActor, warBounty);
            if (distance < closestDistance) {
                bestRival = rival;
                closestDistance = distance;
            }
        }
        return bestRival;
    }

    private void revolt(int lord, int actor, VassalageChart territories, HistoryLog log) {
        int powerActor = Math.min(16, territories.fullEmpire(actor).size());
        // The lord's power leaves out the actor's own empire, and both are capped at 16. Actor
        // empire 5 and lord empire 30 give 5 against 16, so success is 5 in 21.
        int powerLord = Math.min(16, territories.fullEmpire(lord).size() - territories.fullEmpire(actor).size());

        int result = (int)(Math.random() * (powerActor + powerLord));

        // Do you revolt successfully?
        if (result < powerActor) {
            // A winning rebel now answers to whatever the lord answers to.
            territories.setVassalage(actor, territories.getVassalage(lord));
        } else {
            // A failed revolt costs the actor its bounty province, which passes to the lord
            // directly.
            territories.setVassalage(territories.warBounty(lord, actor), lord);
        }

        // TODO: Possibly kill lord, rebalance say both dead
    }
    private void conquest(int attacker, int defender, VassalageChart territories, HistoryLog log) {
        int powerAtt = Math.min(16, territories.fullEmpire(attacker).size());
        int powerDef= Math.min(16, territories.fullEmpire(defender).size());

        // Win chance is powerAtt over the total; 4 against 12 wins 1 time in 4. A lost attack
        // changes nothing.
        int result = (int)(Math.random() * (powerAtt + powerDef));

        // A winning attacker takes the war bounty province from the defender
        if (result < powerAtt) {
            // Reassign the province bounty as part of the new empire
            territories.setVassalage(territories.warBounty(attacker, defender), attacker);
        }

        // TODO: Possibly kill leaders, rebalance say both dead
    }
}
