/*
 * Fills a rows-by-columns grid with feature numbers so that every 3x3 window matches at least one
 * archetype tile on its filled cells. Archetypes must be added through archetype() before
 * solution() is called. Each cell tries features in the random weighted order from
 * FeatureFrequency. A cell where nothing fits clears its neighbourhood and requeues it, which
 * gives simple backtracking.
 */
package com.quavonor.hoardandhold.tilesolver;

import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

/**
 * A generative tile solving system - introducing tiles
 * and their combinations to the system generates a solution
 * that solves those constraints.
 */
public class TilingSolver {
    private int rows;
    private int columns;
    private List<OverlapTile> archetypes;
    private FeatureFrequency featureFrequency;


    public TilingSolver(int rows, int columns, FeatureFrequency featureFrequency) {
        this.rows = rows;
        this.columns = columns;
        this.archetypes = new LinkedList<>();
        this.featureFrequency = featureFrequency;
    }

    /**
     * @return This. For method chaining.
     */
    public TilingSolver archetype(OverlapTile archetype) {
        archetypes.add(archetype);
        return this;
    }

    /**
     * @return Generates a solution to the tile
     * constraints so far.
     */
    public int[][] solution() {
        // A value of 0 marks an unset cell. fitsSolutionMap skips values of 0 or below, so only
        // positive features constrain neighbours.
        int[][] solution = new int[rows][columns];
        // Cells are pushed in row-major order and popped in reverse. For a 2x2 grid that gives
        // (1,1), (1,0), (0,1), then (0,0).
        Stack<Pair<Integer,Integer>> toFill = new Stack<>();
        for(int row = 0; row < rows; row++) {
            for(int column = 0; column < columns; column++) {
                toFill.push(new ImmutablePair<>(row, column));
            }
        }
        // Remembers the last cell that failed, so a second failure there in a row can be detected.
        int lastCollisionRow = -1;
        int lastCollisionColumn = -1;
        while(!toFill.empty()) {
            Pair<Integer, Integer> nextSpot = toFill.pop();
            int row = nextSpot.getLeft();
            int column = nextSpot.getRight();
            boolean couldSet = false;
            // The order is re-rolled for every cell. On success, validPlacement has already
            // written the feature into the grid.
            for(int possibleFeature : featureFrequency.featurePrecedence()) {
                if (validPlacement(possibleFeature, row, column, solution)) {
                    couldSet = true;
                    break;
                }
            }
            if(!couldSet) {
                // A repeated collision at the same spot clears a wider area
                int size = 1;
                // A first failure clears the 3x3 block around the cell, 9 cells. A repeat at the
                // same cell clears the 7x7 block, 49 cells, clipped at the grid edges. The failing
                // cell itself is requeued as well.
                if(row == lastCollisionRow && column == lastCollisionColumn) {
                    size = 3;
                } else {
                    lastCollisionRow = row;
                    lastCollisionColumn = column;
                }
                for(int clearRow = row - size; clearRow <= row+size; clearRow++) {
                    for(int clearColumn = column - size; clearColumn <= column+size; clearColumn++) {
                        unsetTile(clearRow, clearColumn, solution, toFill);
                    }
                }
            }
        }
        return solution;
    }

    private boolean validPlacement(int feature, int row, int column, int[][] solution) {
        // Written tentatively so that fitsSolutionMap sees the candidate feature.
        solution[row][column] = feature;
        // Checks all nine windows centred on this cell and its neighbours; each one needs some
        // archetype that agrees with every set cell.
        for(int rD = -1; rD <= 1; rD++) {
            for(int cD = -1; cD <= 1; cD++) {
                boolean fit = false;
                // Check to see if there is a template
                // that is the same here
                for (OverlapTile tile : archetypes) {
                    if (tile.fitsSolutionMap(solution, row + rD, column + cD)) {
                        fit = true;
                    }
                }
                if(!fit) {
                    // Reset so that a rejected candidate never stays in the grid.
                    solution[row][column] = 0;
                    return false;
                }
            }
        }
        return true;
    }

    private void unsetTile(int row, int column, int[][] solution, Stack<Pair<Integer,Integer>> toFill) {
        if(row < 0 || column < 0 || row >= rows || column >= columns) {
            return;
        }
        // Cells still waiting in the stack are already 0, so they are not pushed twice.
        if(!toFill.contains(new ImmutablePair<>(row, column))) {
            solution[row][column] = 0;
            toFill.push(new ImmutablePair<>(row, column));
        }
    }
}
