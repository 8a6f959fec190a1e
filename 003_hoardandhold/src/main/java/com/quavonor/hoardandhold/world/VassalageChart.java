/*
 * Tracks which region each region owes fealty to, with -1 meaning sovereign, and derives empires,
 * rulers and colours from that. updateConnections rebuilds an indirect border matrix, where a
 * border between two regions also counts for their lords up the chains. anyBorder, color, rivals
 * and distance read that matrix, so updateConnections must run after vassalage changes for them to
 * see the change. Heartland checks and fullEmpire walk the direct borders and the vassal links
 * each time they are called.
 */
package com.quavonor.hoardandhold.world;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.apache.commons.lang3.tuple.Pair;

public class VassalageChart {

    private int numberOfRegions;
    /**
     * vassalage[r] is the direct lord region of r, or -1 when r is sovereign.
     */
    private int[] vassalage;
    private List<Pair<Integer, Integer>> regionCoordinates;
    private boolean[][] regionBorders;

    /**
     * Starts all false, so anyBorder reports no borders until updateConnections has run.
     */
    private boolean[][] indirectRegionBorders;

    public VassalageChart(int numberOfRegions, List<Pair<Integer, Integer>> regionCoordinates,
                          boolean[][] regionBorders) {
        this.numberOfRegions = numberOfRegions;
        this.regionCoordinates = regionCoordinates;
        this.regionBorders = regionBorders;
        this.vassalage = new int[numberOfRegions];
        this.indirectRegionBorders = new boolean[numberOfRegions][numberOfRegions];
        for (int i = 0; i < numberOfRegions; i++) {
            vassalage[i] = -1;
        }
    }

    public void setVassalage(int region, int lord) {
        vassalage[region] = lord;
    }

    public int getVassalage(int region) {
        return vassalage[region];
    }

    public boolean getRegionBorder(int regionOne, int regionTwo) {
        return regionBorders[regionOne][regionTwo];
    }

    public void updateConnections() {
        indirectRegionBorders = new boolean[numberOfRegions][numberOfRegions];
        for (int regionOne = 0; regionOne < numberOfRegions; regionOne++) {
            for (int regionTwo = 0; regionTwo < numberOfRegions; regionTwo++) {
                if (regionBorders[regionOne][regionTwo]) {
                    connectRegions(regionOne, regionTwo);
                }
            }
        }
    }

    /**
     * Marks the pair both ways, then repeats for lord with lord, lord with the other region, and
     * region with the other lord. The -1 check stops at sovereigns, and the already-marked check
     * ends repeats. If 2 borders 5 and 5's lord is 7, then 2-7 is marked too.
     */
    private void connectRegions(int regionOne, int regionTwo) {
        if (regionOne == -1 || regionTwo == -1) {
            return;
        }
        if (indirectRegionBorders[regionOne][regionTwo]) {
            return;
        }
        indirectRegionBorders[regionOne][regionTwo] = true;
        indirectRegionBorders[regionTwo][regionOne] = true;

        connectRegions(vassalage[regionOne], vassalage[regionTwo]);
        connectRegions(vassalage[regionOne], regionTwo);
        connectRegions(regionOne, vassalage[regionTwo]);
    }

    public boolean anyBorder(int regionOne, int regionTwo) {
        return indirectRegionBorders[regionOne][regionTwo];
    }

    /**
     * Reports whether checkStatus borders heartlandOf directly, or borders a region of
     * heartlandOf's empire that in turn passes this test. checked marks regions already tried so
     * each is visited once per query.
     */
    private boolean withInHeartland(boolean[] checked, int heartlandOf, int checkStatus) {
        if (checked[checkStatus]) {
            return false;
        } else {
            checked[checkStatus] = true;
        }
        if (regionBorders[heartlandOf][checkStatus]) {
            return true;
        }
        for (int connectorRegion : fullEmpire(heartlandOf)) {
            if (checkStatus != connectorRegion) {
                if (regionBorders[checkStatus][connectorRegion]) {
                    if (withInHeartland(checked, heartlandOf, connectorRegion)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean withInHeartland(int heartlandOf, int checkStatus) {
        return withInHeartland(new boolean[numberOfRegions], heartlandOf, checkStatus);
    }

    /**
     * Same search as withInHeartland, with a new visited array each call.
     */
    public boolean heartlandBorder(int heartlandOf, int bordersTo) {
        return withInHeartland(new boolean[numberOfRegions], heartlandOf, bordersTo);
    }


    /**
     * An empire of one region gives "Petty Kingdom". Otherwise, if regions of the leader's nation
     * outnumber the others it is a "Kingdom", and on a tie or a foreign majority it is an
     * "Empire": 2 ruler and 2 foreign regions give "Empire of" plus the region number.
     */
    public String polityName(int region, NationChart nations) {

        Set<Integer> fullEmpire = fullEmpire(region);
        int leaderNation = nations.nationInTerritory(region);
        int rulerCultureCount = 0;
        int foreignCultureCount = 0;
        for (int vassalRegion : fullEmpire) {
            if (nations.nationInTerritory(vassalRegion) == leaderNation) {
                rulerCultureCount++;
            } else {
                foreignCultureCount++;
            }
        }
        if (fullEmpire.size() == 1) {
            return "Petty Kingdom of " + region;
        }
        if (rulerCultureCount > foreignCultureCount) {
            return "Kingdom of " + region;
        } else {
            return "Empire of " + region;
        }
    }

    public List<Integer> vassalsOf(int region) {
        List<Integer> vassals = new LinkedList<>();
        for (int i = 0; i < numberOfRegions; i++) {
            if (vassalage[i] == region) {
                vassals.add(i);
            }
        }
        return vassals;
    }

    /**
     * Repeats passes over all regions, adding any whose lord is already in the set, until a pass
     * adds nothing. This catches vassals of vassals at any depth.
     */
    public Set<Integer> fullEmpire(int region) {
        Set<Integer> empire = new HashSet<>();
        empire.add(region);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (int i = 0; i < numberOfRegions; i++) {
                if (empire.contains(vassalage[i]) && !empire.contains(i)) {
                    empire.add(i);
                    grew = true;
                }
            }
        }
        return empire;
    }

    public Set<Integer> sovereign() {
        Set<Integer> sovereign = new HashSet<>();
        for (int i = 0; i < numberOfRegions; i++) {
            if (vassalage[i] == -1) {
                sovereign.add(i);
            }
        }
        return sovereign;
    }

    /**
     * Colours sovereigns 1..15 as mapColorProvinces does, checking indirect borders against every
     * sovereign; those not yet coloured still hold -1 and never clash. Vassals then take their top
     * lord's colour, so an empire shares one colour.
     */
    public Map<Integer, Integer> color(Set<Integer> sovereign) {

        Map<Integer, Integer> coloring = new HashMap<>();
        sovereign.forEach(x -> coloring.put(x, -1));
        sovereign.forEach(holdOne -> {
            // Seeding by region keeps each sovereign's draws the same from call to call.
            Random random = new Random(holdOne);
            boolean cont = true;
            while (cont) {
                int chosen = random.nextInt(15) + 1;
                cont = false;
                for (int holdTwo : sovereign) {
                    if (anyBorder(holdOne, holdTwo) && coloring.get(holdTwo) == chosen) {
                        cont = true;
                    }
                }
                if (!cont) {
                    coloring.put(holdOne, chosen);
                }
            }
        });
        for (int hold = 0; hold < numberOfRegions; hold++) {
            if (vassalage[hold] != -1) {
                coloring.put(hold, coloring.get(topLevelLord(hold)));
            }
        }
        return coloring;
    }

    /**
     * Follows lord links to the end of the chain; a sovereign returns itself.
     */
    public int topLevelLord(int hold) {
        int lord = vassalage[hold];
        if (lord == -1) {
            return hold;
        }
        while (vassalage[lord] != -1) {
            lord = vassalage[lord];
        }
        return lord;
    }

    /**
     * A loser with no direct vassals gives up itself; otherwise its direct vassal with the
     * smallest distance to the winner is chosen.
     */
    public int warBounty(int winner, int loser) {
        List<Integer> vassals = vassalsOf(loser);
        if (vassals.size() == 0) {
            return loser;
        }
        Collections.sort(vassals, Comparator.comparingInt(vassalOne -> distance(winner, vassalOne)));
        return vassals.get(0);
    }

    /**
     * Other direct vassals of the same lord that share any border with region. For a sovereign the
     * lord is -1, and vassalsOf(-1) lists all sovereigns, so the result is the bordering
     * sovereigns.
     */
    public List<Integer> rivals(int region) {
        int lord = vassalage[region];
        List<Integer> vassals = vassalsOf(lord);
        vassals.remove(Integer.valueOf(region));
        List<Integer> rivals = new LinkedList<>();
        for (Integer vassal : vassals) {
            if (anyBorder(region, vassal)) {
                rivals.add(vassal);
            }
        }
        return rivals;
    }

    /**
     * Base 0 for a heartland border, 100 for an indirect border, and 200 otherwise, plus the
     * Manhattan distance between coordinates. Regions at (3,4) and (6,2) with only an indirect
     * border give 100+3+2=105.
     */
    public int distance(int regionOne, int regionTwo) {
        int distance = 200;
        if (heartlandBorder(regionOne, regionTwo)) {
            distance = 0;
        } else if (anyBorder(regionOne, regionTwo)) {
            distance = 100;
        }
        Pair<Integer, Integer> locationOne = regionCoordinates.get(regionOne);
        Pair<Integer, Integer> locationTwo = regionCoordinates.get(regionTwo);
        distance += Math.abs(locationOne.getLeft() - locationTwo.getLeft()) +
                Math.abs(locationOne.getRight() - locationTwo.getRight());
        return distance;
    }

    /**
     * Regions that both serve a lord and have vassals of their own.
     */
    public Set<Integer> secondaryLords() {
        Set<Integer> secondaryLords = new HashSet<>();
        for (int i = 0; i < numberOfRegions; i++) {
            if (vassalage[i] != -1) {
                if (vassalsOf(i).size() > 0) {
                    secondaryLords.add(i);
                }
            }
        }
        return secondaryLords;
    }
}
