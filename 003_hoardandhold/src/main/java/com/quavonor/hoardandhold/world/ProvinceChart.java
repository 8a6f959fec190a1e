/*
 * Keeps the province map of a generated world. Each province gets a hold cell in the climate grid,
 * a produce type taken from that cell's climate, and a randomly built name. A border matrix drives
 * adjacency lists, breadth-first crossing counts and map colouring. The constructor stores the
 * lists and arrays it is given as they are and fills produce and name one province at a time.
 * distanceBetweenProvinces keeps its results in a symmetric cache that lasts for the life of the
 * chart.
 */
package com.quavonor.hoardandhold.world;

import com.quavonor.hoardandhold.wealth.PieceOfWealth;
import com.quavonor.hoardandhold.world.geography.ClimateTypes;
import com.quavonor.hoardandhold.world.geography.ContinentGen;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang3.tuple.Pair;

public class ProvinceChart {

    private int provinceCount;
    /**
     * Index i is province i: the left value is its row and the right value its column in the
     * climate grid.
     */
    private List<Pair<Integer, Integer>> holdCoordinates;
    private int[][] provinces;
    private ClimateTypes[][] climate;
    /**
     * True at [a][b] when province a borders province b; adjacentProvinces reads one column of it
     * and mapColorProvinces reads one row.
     */
    private boolean[][] regionBorders;

    /**
     * Cache of crossing counts filled by distanceBetweenProvinces; 0 means not yet computed, since
     * a real distance of 0 is returned before the cache is read.
     */
    private int[][] regionDistance;

    private PieceOfWealth.WealthType[] regionProduce;
    private String[] regionNames;

    public ProvinceChart(int provinceCount, List<Pair<Integer, Integer>> holdCoordinates, int[][] provinces, ClimateTypes[][] climate, boolean[][] regionBorders) {
        this.provinceCount = provinceCount;
        this.holdCoordinates = holdCoordinates;
        this.provinces = provinces;
        this.climate = climate;
        this.regionBorders = regionBorders;
        regionDistance = new int[provinceCount][provinceCount];

        regionProduce = new PieceOfWealth.WealthType[provinceCount];
        regionNames = new String[provinceCount];
        for (int province = 0; province < provinceCount; province++) {
            // Produce must be set before nameProvince runs on the next line, because naming reads
            // regionProduce for the same province.
            regionProduce[province] = ContinentGen.wealthForClimate(
                    climate[holdCoordinates.get(province).getLeft()][holdCoordinates.get(province).getRight()]);
            regionNames[province] = nameProvince(province);
        }

    }

    /**
     * Nouns come from the hold's four neighbours and its climate, and adjectives from the produce
     * plus eight colours, so the adjective list is never empty. The two words are joined without a
     * space, so "iron" and "peak" give "ironpeak". Math.random is unseeded, so names differ from
     * run to run.
     */
    private String nameProvince(int province) {
        Pair<Integer, Integer> hold = holdCoordinates.get(province);
        List<String> validNouns = new LinkedList<>();
        List<String> validAdj = new LinkedList<>();

        validNounsForTerrain(hold, validNouns);
        validNounsForClimate(provinceClimate(province), validNouns);

        validAdjForIndustry(regionProduce[province], validAdj);
        validAdj.add("red");
        validAdj.add("orange");
        validAdj.add("yellow");
        validAdj.add("green");
        validAdj.add("blue");
        validAdj.add("purple");
        validAdj.add("white");
        validAdj.add("black");

        // The index is floor(random × size), which lies in 0..size-1; with 15 adjectives and a
        // roll of 0.5 it picks index 7.
        String adj = validAdj.get((int) (Math.random() * validAdj.size()));
        String noun = validNouns.get((int) (Math.random() * validNouns.size()));
        return adj + noun;
    }

    private void validAdjForIndustry(PieceOfWealth.WealthType industry, List<String> validAdj) {
        switch (industry) {

            case METAL:
                validAdj.add("iron");
                validAdj.add("copper");
                validAdj.add("tin");
                validAdj.add("lead");
                validAdj.add("silver");
                validAdj.add("gold");
                validAdj.add("mercury");
                break;
            case JEWEL:
                validAdj.add("diamond");
                validAdj.add("emerald");
                validAdj.add("ruby");
                validAdj.add("sapphire");
                validAdj.add("amethyst");
                validAdj.add("lapus");
                validAdj.add("jasper");
                break;
            case CLOTH:
                validAdj.add("silk");
                validAdj.add("felt");
                validAdj.add("wool");
                validAdj.add("flax");
                validAdj.add("cotton");
                validAdj.add("fur");
                validAdj.add("asbestos");
                break;
            case SPICE:
                validAdj.add("sugar");
                validAdj.add("pepper");
                validAdj.add("ginger");
                validAdj.add("saffron");
                validAdj.add("thyme");
                validAdj.add("sesame");
                validAdj.add("mustard");
                break;
            case WINE:
                validAdj.add("wine");
                break;
            default:
                break;
        }
    }

    /**
     * Only the cells directly above, below, right and left of the hold are checked. Glacier adds
     * "march" and water adds "coast"; both can be added for one hold.
     */
    private void validNounsForTerrain(Pair<Integer, Integer> hold, List<String> validNouns) {
        int row = hold.getLeft();
        int column = hold.getRight();
        if (climate[row - 1][column] == ClimateTypes.GLACIER ||
                climate[row + 1][column] == ClimateTypes.GLACIER ||
                climate[row][column + 1] == ClimateTypes.GLACIER ||
                climate[row][column - 1] == ClimateTypes.GLACIER) {
            validNouns.add("march");
        }
        if (climate[row - 1][column] == ClimateTypes.WATER ||
                climate[row + 1][column] == ClimateTypes.WATER ||
                climate[row][column + 1] == ClimateTypes.WATER ||
                climate[row][column - 1] == ClimateTypes.WATER) {
            validNouns.add("coast");
        }

    }

    /**
     * The climate parameter is this hold's type and hides the grid field of the same name; types
     * with no case add no nouns.
     */
    private void validNounsForClimate(ClimateTypes climate, List<String> validNouns) {
        switch (climate) {
            case ALPINE:
                validNouns.add("mount");
                validNouns.add("point");
                validNouns.add("peak");
                validNouns.add("pass");
                break;
            case BOREAL:
                validNouns.add("frost");
                validNouns.add("taiga");
                validNouns.add("snow");
                validNouns.add("pine");
                break;
            case DESERT:
                validNouns.add("sands");
                validNouns.add("shale");
                validNouns.add("gorge");
                validNouns.add("waste");
                break;
            case GRASSLANDS:
                validNouns.add("glen");
                validNouns.add("field");
                validNouns.add("stead");
                break;
            case JUNGLE:
                validNouns.add("jungle");
                validNouns.add("river");
                validNouns.add("heart");
                validNouns.add("canopy");
                break;
            case MARITIME:
                validNouns.add("wood");
                validNouns.add("land");
                validNouns.add("marine");
                break;
            case SEMIARID:
                validNouns.add("mesa");
                validNouns.add("step");
                validNouns.add("plain");
                break;
            default:
                break;
        }
    }

    public List<Pair<Integer, Integer>> getHoldCoordinates() {
        return holdCoordinates;
    }

    public int rowForProvince(int province) {
        return holdCoordinates.get(province).getLeft();
    }

    public int columnForProvince(int province) {
        return holdCoordinates.get(province).getRight();
    }

    /**
     * Greedy colouring with colours 1..15. Every province starts at -1, then each in index order
     * draws colours until none of its already-coloured neighbours uses the drawn one.
     */
    public Map<Integer, Integer> mapColorProvinces() {
        Map<Integer, Integer> coloring = new HashMap<>();
        for (int province = 0; province < provinceCount; province++) {
            coloring.put(province, -1);
        }
        for (int province = 0; province < provinceCount; province++) {
            // Seeding with the province index makes the draw sequence, and so the colouring,
            // repeat for the same borders.
            Random random = new Random(province);
            boolean cont = true;
            while (cont) {
                int chosen = random.nextInt(15) + 1;
                cont = false;
                // Only lower-numbered provinces already hold a colour, and the -1 that the others
                // hold can never equal a drawn colour.
                for (int potentialBorderProvince = 0; potentialBorderProvince < province; potentialBorderProvince++) {
                    if (regionBorders[province][potentialBorderProvince] &&
                            coloring.get(potentialBorderProvince) == chosen) {
                        cont = true;
                    }
                }
                if (!cont) {
                    coloring.put(province, chosen);
                }
            }
        }
        return coloring;
    }

    /**
     * Collects every province whose row marks a border with adjacentTo, in index order.
     */
    public List<Integer> adjacentProvinces(int adjacentTo) {
        List<Integer> adjacent = new LinkedList<>();

        for (int province = 0; province < provinceCount; province++) {
            if (regionBorders[province][adjacentTo]) {
                adjacent.add(province);
            }
        }
        // Drops the province itself in case the matrix marks it as bordering itself; remove with
        // an Integer removes that value, not the entry at that index.
        adjacent.remove(Integer.valueOf(adjacentTo));
        return adjacent;
    }

    /**
     * Counts border crossings on the shortest route. Equal provinces give 0 and direct neighbours
     * give 1, neither touching the cache. Otherwise a search from start runs; for route 0→1→3,
     * travel is 1, 2, 3 and the result is 3−1=2.
     */
    public int distanceBetweenProvinces(int start, int end) {
        if (start == end) {
            return 0;
        }
        if (regionBorders[start][end]) {
            return 1;
        }
        // A stored value is always positive, so this check never mistakes an empty entry for a
        // distance.
        if (regionDistance[start][end] > 0){
            return regionDistance[start][end];
        }
        // Searched breadth first from start, so each province is reached once, by its fewest
        // crossings. travel[p] is one more than the crossings to p, and 0 while p is not reached.
        int[] travel = new int[provinceCount];
        travel[start] = 1;
        LinkedList<Integer> reached = new LinkedList<>(List.of(start));
        while (!reached.isEmpty() && travel[end] == 0) {
            int province = reached.removeFirst();
            for (int adjacent : adjacentProvinces(province)) {
                if (travel[adjacent] == 0) {
                    travel[adjacent] = travel[province] + 1;
                    reached.add(adjacent);
                }
            }
        }
        // A province that no road reaches is as far as can be.
        int optimalTravel = travel[end] == 0 ? Integer.MAX_VALUE : travel[end] - 1;
        // Stored both ways so the reverse query also hits the cache.
        regionDistance[start][end] = optimalTravel;
        regionDistance[end][start] = optimalTravel;
        return optimalTravel;
    }

    public String provinceName(int province) {
        return regionNames[province];
    }

    /**
     * Climate of the province's hold cell, the same cell the constructor used for produce.
     */
    public ClimateTypes provinceClimate(int province) {
        return climate[holdCoordinates.get(province).getLeft()][holdCoordinates.get(province).getRight()];
    }
}
