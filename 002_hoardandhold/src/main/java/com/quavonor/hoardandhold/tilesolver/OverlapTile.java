package com.quavonor.hoardandhold.tilesolver;

import java.util.Arrays;

/**
 * Tiles for an overlap first method.
 */
public class OverlapTile {
    /**
     * Indexed [row][column]; the centre cell is (1,1).
     */
    private int[][] tileFeatures = new int[3][3];

    public int featureAt(int row, int column) {
        return tileFeatures[row][column];
    }

    public OverlapTile setFeature(int feature, int row, int column) {
        tileFeatures[row][column] = feature;
        return this;
    }

    /**
     * @return Whether the row and column is inside
     * the 3x3 grid which makes up the tile.
     */
    public boolean inBounds(int row, int column) {
        return row >= 0 && column >= 0 && row < 3 && column < 3;
    }

    /**
     * Determines whether this tile can overlap another tile with the
     * given row and column difference such that they contain the same
     * features in the same relative arrangement.
     */
    public boolean validOverlap(OverlapTile overlaps, int rowDiff, int columnDiff) {
        for(int row = 0 ; row < 3; row++) {
            for(int column = 0; column < 3; column++) {
                // Only the overlapping part is compared. For example, rowDiff 2 checks the other
                // tile's top row against this tile's bottom row. Offsets of 3 or more overlap
                // nowhere and return true.
                if(!inBounds(row+rowDiff, column+columnDiff)) {
                    continue;
                }
                if(overlaps.featureAt(row, column) != tileFeatures[row+rowDiff][column+columnDiff]) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * @return True if this tile can be set with its value at
     * the given point and not overlap any existing tile
     * locations incorrectly.
     */
    public boolean fitsSolutionMap(int[][] solution, int row, int column) {
        int rows = solution.length;
        int columns = solution[0].length;
        // The tile is centred on (row, column), so tile (0,0) is matched against solution (row-1,
        // column-1).
        for(int rD = -1; rD <= 1; rD++) {
            for(int cD = -1; cD <= 1; cD++) {
                // Parts of the window that fall off the map are ignored.
                if(row+rD < 0 || row+rD >= rows || column+cD < 0 || column+cD >= columns) {
                    continue;
                }
                // Values of 0 or less count as unfilled and match anything, so features must be
                // positive numbers.
                if(solution[row+rD][column+cD] <= 0) {
                    continue;
                }
                if(featureAt(rD+1,cD+1) != solution[row+rD][column+cD]) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OverlapTile tile = (OverlapTile) o;
        // Equality is by content, so two tiles with the same features are equal.
        return Arrays.deepEquals(tileFeatures, tile.tileFeatures);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(tileFeatures);
    }

    @Override
    public String toString() {
        return "OverlapTile{" +
                "tileFeatures=" + Arrays.deepToString(tileFeatures) +
                '}';
    }
}
