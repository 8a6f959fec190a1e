package com.quavonor.hoardandhold.world.geography;

import com.quavonor.hoardandhold.wealth.PieceOfWealth;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Utilities for generating the physical map of the world.
 *
 * Currently based on a 2D plane.
 */
public class ContinentGen {

    /**
     * Generate groups of features that are combinations of diamonds.  Each diamond adds one to every cell it covers, so
     * overlapping diamonds stack.
     * @param map Map to write to
     * @param numberOfFeatures how many groups to create
     * @param size size of the groups
     * @param justify adjust the anchor point a certain number of columns
     */
    public static void featureGroups(int[][] map, int numberOfFeatures, int size, int justify) {
        // The map must have at least one row. Diamonds add rather than set, so a cell under three
        // diamonds rises by 3.
        int rows = map.length;
        int columns = map[0].length;
        // Pick random locations then raise the map in a diamond around each
        for(int feature = 0; feature < numberOfFeatures; feature++) {
            // Center of the feature
            int rowCenter = (int)(Math.random() * rows);
            // Subtracting justify shifts features west. A center may fall off the map, leaving
            // only the part of its diamond still inside.
            int columnCenter = (int)(Math.random() * columns) - justify;

            // The square bounds plus the distance test give a Manhattan diamond: size 2 covers
            // 1+3+5+3+1 = 13 cells.
            for(int row = rowCenter - size; row <= rowCenter + size; row++) {
                for(int column = columnCenter - size; column <= columnCenter + size; column++) {
                    // Only write inside the diamond
                    if (Math.abs(row - rowCenter) + Math.abs(column - columnCenter) <= size) {
                        // Don't roll over when attempting to write off the edge of the map
                        if (row >= 0 && row < rows && column >= 0 && column < columns) {
                            map[row][column] = map[row][column] + 1;
                        }
                    }
                }
            }
        }
    }

    /**
     * Create a band of high and low values, similar to the effect of heat distribution.  Unlike featureGroups it is
     * not a diamond and the band is written across the full map length from left to right.
     * @param map map to write
     * @param bandSize how wide is the band to write
     */
    public static void heatDistribution(int[][] map, int bandSize) {
        // The band spans 2*bandSize+1 rows, so bandSize 9 gives 19 rows.
        int rows = map.length;
        int columns = map[0].length;
        // Base position for horizontal band
        int rowCenter = rows / 2;
        // Walk across the map setting a band of high values
        for(int column = 0; column < columns; column++) {
            // Move our position +1 or -1 vertically or stay the same
            rowCenter = rowCenter + ((int)(Math.random() * 3) - 1);
            // Write a column of hot heat
            for(int row = rowCenter - bandSize; row <= rowCenter + bandSize; row++) {
                // Don't roll off map
                if (row >= 0 && row < rows) {
                    // Sets rather than adds, so a fresh map holds only 0 and 1.
                    map[row][column] = 1;
                }
            }
        }
    }

    /**
     * Combine the climate maps to create the actual generated world.
     * @param elevation Elevation 3 or more mountain, 0 or less sea
     * @param waterSummer some water in the summer positive for water 0 for dry
     * @param waterWinter some water in the winter positive for water 0 for dry
     * @param heatSummer hot in the summer positive for heat 0 for cold
     * @param heatWinter hot in the winter positive for heat 0 for cold
     * @return Climate values for each location, rows = latitude, columns = longitude
     */
    public static ClimateTypes[][] decideClimate(int[][] elevation, int[][] waterSummer, int[][] waterWinter, int[][] heatSummer,
                                                 int[][] heatWinter) {
        // Output size follows elevation; the other four grids must be at least as large.
        ClimateTypes[][] climate = new ClimateTypes[elevation.length][elevation[0].length];

        for (int row = 0; row < climate.length; row++) {
            for (int column = 0; column < climate[row].length; column++) {
                climate[row][column] = decideClimate(
                    elevation[row][column],
                    waterSummer[row][column], waterWinter[row][column],
                    heatSummer[row][column], heatWinter[row][column]);
            }
        }
        return  climate;
    }

    /**
     * Order matters: height is tested before sea and cold, so cold highland is glacier and any
     * cell at 0 or below is water. A negative heat or water value fails both the zero and the
     * at-least-one tests and drops to the later rules.
     */
    public static ClimateTypes decideClimate(int elevation, int waterSummer, int waterWinter, int heatSummer, int heatWinter) {
        // High elevations: Alpine or Glacier in cold areas
        if (elevation >= 3) {
            if (heatSummer == 0 && heatWinter == 0) {
                return ClimateTypes.GLACIER;
            }
            return ClimateTypes.ALPINE;
        }

        // Low elevations: Sea
        if (elevation <= 0) {
            return ClimateTypes.WATER;
        }
        // Cold year round: Glacier
        if (heatSummer == 0 && heatWinter == 0) {
            return ClimateTypes.GLACIER;
        }
        // Hot summer and winter: Desert, Grassland, or Jungle
        if (heatSummer >= 1 && heatWinter >= 1) {
            // dry summer and winter: desert
            if (waterSummer == 0 && waterWinter == 0) {
                return ClimateTypes.DESERT;
            }
            // Moist summer and winter: Jungle
            if (waterSummer >= 1 && waterWinter >= 1) {
                return ClimateTypes.JUNGLE;
            }
            // Water in only one season gives grasslands here but maritime in the cooler branch
            // below.
            return ClimateTypes.GRASSLANDS;
        }

        // Cold in one season
        // Rain in summer and winter: Boreal
        if (waterSummer >= 1 && waterWinter >= 1) {
            return ClimateTypes.BOREAL;
        }
        // No rain: Semiarid
        if (waterSummer == 0 && waterWinter == 0) {
            return ClimateTypes.SEMIARID;
        }

        // Moist but not hot year round Maritime
        return ClimateTypes.MARITIME;
    }

    /**
     * Create a map of roads from province to province.  Each land square is connected to the nearest province to its
     * north and to its west.
     * @return Mapping from each province to the provinces that connect to them, symetrical.
     */
    public static boolean[][] connectHolds(ClimateTypes[][] map, int[][] provinces, int rows, int columns, final int provinceCount) {

        // Province numbers run 1..provinceCount with 0 for none, hence the minus one. When the
        // neighbour found is the same province, the diagonal entry is set.
        boolean[][] connections = new boolean[provinceCount][provinceCount];
        // Search for the closest province to the north and the west, stopping at glaciers
        for (int row = 1; row < rows; row++) {
            for (int column = 1; column < columns; column++) {
                int province = provinces[row][column];

                // Move up one
                int north = 1;
                // The walk passes over cells with province 0, such as water, so links may cross
                // the sea. It halts at the first cell with a province, at a glacier, or at row 0.
                // A stop on a cell with province 0 adds no link.
                while ((row - north) > 0 && provinces[row - north][column] == 0 && map[row - north][column] != ClimateTypes.GLACIER) {
                    north++;
                }
                int provinceNorth = provinces[row - north][column];

                int west = 1;
                // Move left one
                while((column - west) > 0 && provinces[row][column - west] == 0 && map[row][column - west] != ClimateTypes.GLACIER) {
                    west++;
                }
                int provinceWest = provinces[row][column - west];
                // Avoid the sea
                if(province > 0) {
                    if (provinceNorth > 0) {
                        connections[province - 1][provinceNorth - 1] = true;
                        connections[provinceNorth - 1][province - 1] = true;
                    }
                    if (provinceWest > 0) {
                        connections[province - 1][provinceWest - 1] = true;
                        connections[provinceWest - 1][province - 1] = true;
                    }
                }
            }
        }

        return connections;
    }

    /**
     * Scatter holds around the map.
     */
    public static List<Pair<Integer, Integer>> populateWorld(ClimateTypes[][] map, int[][] holds, int holdCount) {
        // Retries without limit, so the map must have room for holdCount holds under the spacing
        // rule, and holds must start all zero.
        int rows = map.length;
        int columns = map[0].length;

        // Keep locations instead of the grid layout
        List<Pair<Integer, Integer>> holdCoordinates = new ArrayList<Pair<Integer, Integer>>(holdCount);

        // Place all the holds on the map without overlapping
        for (int hold = 1; hold <= holdCount; hold++) {
            boolean placed = false;

            while(!placed) {

                // Rows 1..rows-2 and columns 2..columns-3 keep every neighbour read below inside
                // the grid.
                int row = (int)(Math.random() * (rows - 2)) + 1;
                int column = (int)(Math.random() * (columns - 4)) + 2;

                // See if the location is land that is neither water nor glacier and no nearby location already holds another hold
                if (map[row][column] != ClimateTypes.WATER && map[row][column] != ClimateTypes.GLACIER && holds[row][column] == 0
                    && holds[row - 1][column] == 0 && holds[row + 1][column] == 0 && holds[row][column - 1] == 0 && holds[row][column + 1] == 0
                    && holds[row][column - 2] == 0 && holds[row][column + 2] == 0
                    && holds[row - 1][column - 1] == 0 && holds[row + 1][column + 1] == 0 && holds[row + 1][column - 1] == 0
                    && holds[row - 1][column + 1] == 0) {
                    // Hold numbers start at 1 so that 0 in holds means empty.
                    holds[row][column] = hold;
                    // List position is hold number minus one, matching the index-plus-one
                    // numbering in provinceArea. Left is the row, right the column.
                    holdCoordinates.add(new ImmutablePair(row, column));
                    placed = true;
                }
            }
        }

        return holdCoordinates;
    }

    /**
     * Make a climate map, scattered across a continent
     */
    public static ClimateTypes[][] makeWorld() {
        return makeWorld(0);
    }

    /**
     * Make a climate map with its features shifted horizontally
     * @param justify How much to shift the map horizontally before making any adjustments
     * @return Climate map
     */
    public static ClimateTypes[][] makeWorld(int justify) {

        ClimateTypes[][] climate = null;
        // Generate land and water, and generate again if there is too little land or too much habitable land near the poles

        // rows are latitude so north to south
        // columns are longitude so west to east

        // Restrict the amount of land and the area near the pole
        int landCount = 0;
        int habitablePole = 0;
        // Regenerate until at least 650 of the 28x69 = 1932 cells are neither water nor glacier,
        // and at most 20 of those sit in rows 0-2 or 25-27.
        while(landCount < 650 || habitablePole > 20) {
            landCount = 0;
            habitablePole = 0;

            // All grids share 28x69. decideClimate indexes every grid by elevation's size, and the
            // pole rows checked below assume 28 rows.
            // A cell is land only under at least one diamond, and needs three stacked to count as
            // mountain.
            int[][] elevation = new int[28][69];

            // Pick random points and paint diamonds of decreasing size around them
            featureGroups(elevation, 2, 9, justify);
            featureGroups(elevation, 2, 8, justify);
            featureGroups(elevation, 2, 7, justify);
            featureGroups(elevation, 5, 5, justify);
            featureGroups(elevation, 7, 4, justify);
            featureGroups(elevation, 7, 3, justify);
            featureGroups(elevation, 7, 2, justify);
            featureGroups(elevation, 7, 1, justify);


            // Generate a moving horizontal band around the middle latitude
            int[][] heatMapSummer = new int[28][69];
            // Heat bands ignore justify; only elevation and water shift. The summer band is 19
            // rows wide and the winter band 9, both starting near row 14.
            heatDistribution(heatMapSummer, 9);
            int[][] heatMapWinter = new int[28][69];
            heatDistribution(heatMapWinter, 4);

            int waterMapSummer[][] = new int[28][69];
            // More summer diamonds than winter ones, so summer is wetter on average. Each size-4
            // diamond covers up to 41 cells.
            featureGroups(waterMapSummer, 40, 4, justify);

            int waterMapWinter[][] = new int[28][69];
            featureGroups(waterMapWinter, 30, 4, justify);

            climate = decideClimate(elevation, waterMapSummer, waterMapWinter, heatMapSummer, heatMapWinter);
            for (int row = 0; row < climate.length; row++) {
                for (int column = 0; column < climate[row].length; column++) {
                    if (climate[row][column] != ClimateTypes.WATER && climate[row][column] != ClimateTypes.GLACIER) {
                        landCount++;
                        if (row < 3 || row > 24) {
                            habitablePole++;
                        }
                    }
                }
            }
        }

        return climate;
    }

    /**
     * Given a continent and some holds divide the land into provinces near each hold
     * @param map land, sea, and glaciers
     * @param hcoor holds populated onto the land.
     * @return province number (hold index + 1) for each location, 0 for water and glaciers
     */
    public static int[][] provinceArea(ClimateTypes[][] map, int rows, int columns, List<Pair<Integer, Integer>> hcoor) {
        // determine which hold resource zone a square is in based on how far it is and if it is the same terrain
        int[][] provinces = new int[rows][columns];

        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                if (map[row][column] == ClimateTypes.WATER || map[row][column] == ClimateTypes.GLACIER) {
                    continue;
                }

                // Picks the nearest hold by Manhattan distance, less one when the cell shares the
                // hold's climate. Strict < gives ties to the lower index. With no holds,
                // closestHold stays -1 and the cell gets 0, like water.
                int closestHold = -1;
                int bestDistance = Integer.MAX_VALUE;
                for(int holdNumber = 0; holdNumber < hcoor.size(); holdNumber++) {
                    Pair<Integer, Integer> hold = hcoor.get(holdNumber);

                    int distance = Math.abs(row - hold.getLeft()) + Math.abs(column - hold.getRight());
                    // If on the same terrain consider one step closer
                    if (map[row][column] == map[hold.getLeft()][hold.getRight()]) {
                        // A same-climate hold 5 away counts as 4 and beats an other-climate hold
                        // at 5. Against one at 4, the tie goes to the lower index.
                        distance--;
                    }
                    if (distance < bestDistance) {
                        closestHold = holdNumber;
                        bestDistance = distance;
                    }
                }

                provinces[row][column] = closestHold + 1;
            }
        }

        return provinces;
    }

    /**
     * Returns a WealthType based on a climate type and a 50/50 flip.
     */
    public static PieceOfWealth.WealthType wealthForClimate(ClimateTypes climate) {

        // 0 or 1 with equal chance, drawn even for climates that ignore it.
        boolean choice = (0 == (int)(Math.random()*2));

        switch (climate) {
            case ALPINE:
                return choice ? PieceOfWealth.WealthType.METAL : PieceOfWealth.WealthType.JEWEL;
            case DESERT:
                return choice ? PieceOfWealth.WealthType.METAL : PieceOfWealth.WealthType.JEWEL;
            // Glacier and water break out to the cloth return below.
            case GLACIER:
                // No Habitation
                break;
            case SEMIARID:
                return choice ? PieceOfWealth.WealthType.SPICE : PieceOfWealth.WealthType.WINE;
            case BOREAL:
                return choice ? PieceOfWealth.WealthType.METAL : PieceOfWealth.WealthType.CLOTH;
            case JUNGLE:
                return choice ? PieceOfWealth.WealthType.SPICE : PieceOfWealth.WealthType.JEWEL;
            case GRASSLANDS:
                return choice ? PieceOfWealth.WealthType.SPICE : PieceOfWealth.WealthType.WINE;
            case WATER:
                // No Habitation
                break;
            case MARITIME:
                return choice ? PieceOfWealth.WealthType.CLOTH : PieceOfWealth.WealthType.WINE;
        }

        // Any other climate: cloth
        return PieceOfWealth.WealthType.CLOTH;
    }
}
