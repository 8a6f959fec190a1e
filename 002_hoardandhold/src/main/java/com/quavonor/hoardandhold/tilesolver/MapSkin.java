package com.quavonor.hoardandhold.tilesolver;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A skin for making a solution map usable as tile definitions.
 */
public class MapSkin {
    /**
     * These two maps are inverses. Reusing a character or number leaves a stale entry in the other
     * map.
     */
    private Map<Character, Integer> featureNumbers = new HashMap<>();
    private Map<Integer, Character> numberToFeatures = new HashMap<>();

    /**
     * Makes a skin from the provided character to the provided number.
     * Skins define what character codes correspond to what numbers - once skinned,
     * you can convert your string-based map of rooms to a map of numbers
     * useable for generating tiles from.
     *
     * @param c Character to turn into a number-designated feature
     * @param i The designated number to treat the feature as for wave function collapse purposes
     * @return This, for method chaining
     */
    public MapSkin skin(char c, int i) {
       featureNumbers.put(c, i);
       numberToFeatures.put(i, c);
       return this;
    }

    /**
     * @return The coded dungeon converted into translatable dungeon numbers.
     */
    public int[][] convert(String[] dungeon) {
        // Width comes from the first row only. A longer later row throws, and a shorter one leaves
        // trailing zeros.
        int[][] converted = new int[dungeon.length][dungeon[0].length()];
        int rowNum = 0;
        for(String row : dungeon) {
            int columnNum = 0;
            for(char column : row.toCharArray()) {
                // A character that was never skinned makes get return null, which fails when
                // unboxed to int.
                converted[rowNum][columnNum] = featureNumbers.get(column);
                columnNum++;
            }
            rowNum++;
        }
        return converted;
    }

    /**
     * @return Generates the full tiles from each
     * member of the dungeon (except the outside border)
     * for more substantial generation.
     */
    public List<OverlapTile> makeTiles(int[][] dungeon) {
        List<OverlapTile> tiles = new LinkedList<>();
        int rows = dungeon.length;
        int columns = dungeon[0].length;
        // The border is skipped so each 3x3 window stays inside the grid. Grids under 3 rows or
        // columns give no tiles. Repeated windows are kept as separate tiles.
        for(int row = 1; row < rows-1; row++) {
            for(int column = 1; column < columns-1; column++) {
                tiles.add(makeTile(dungeon, row, column));
            }
        }
        return tiles;
    }

    private OverlapTile makeTile(int[][] dungeon, int row, int column) {
        OverlapTile tile = new OverlapTile();
        for (int rowD = -1; rowD <= 1; rowD++) {
            for (int columnD = -1; columnD <= 1; columnD++) {
                // Offsets -1..1 map to tile indices 0..2. For example, cell (row-1, column+1)
                // lands at tile (0,2).
                tile.setFeature(dungeon[row+rowD][column+columnD], rowD + 1, columnD + 1);
            }
        }
        return tile;
    }
}
