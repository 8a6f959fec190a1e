/*
 * Checks the tiling solver that fills floors from a sample map. MapSkin turns sample characters
 * into feature numbers and cuts the sample into OverlapTile windows, which are registered as
 * archetypes, and solution() returns a grid of features. The first test fills a 12 by 24 grid from
 * map7 and checks every cell against the sample's tiles. The second uses a sample made only of ','
 * and expects the whole grid to be feature 1.
 */
package com.quavonor.hoardandhold.tilesolver;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavonor.hoardandhold.prototypes.ThirtyOneChallenges;

import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The tiling solver that fills the campaign's and the hard puzzles' floors.
 */
class TilingSolverTest {

    @Test
    void everyWindowOfTheSolutionMatchesATileOfTheSample() {
        MapSkin skin = new MapSkin().skin('#', 2).skin(',', 1).skin('.', 1).skin('[', 3);
        List<OverlapTile> tiles = skin.makeTiles(skin.convert(ThirtyOneChallenges.map7));
        TilingSolver solver = new TilingSolver(12, 24, new FeatureFrequency().setWeight(2, 10).setWeight(1, 10));
        // The HashSet drops equal windows, so each distinct tile is registered once.
        new HashSet<>(tiles).forEach(solver::archetype);
        int[][] solution = solver.solution();
        for (int row = 0; row < 12; row++) {
            for (int column = 0; column < 24; column++) {
                assertTrue(solution[row][column] == 1 || solution[row][column] == 2);
                int r = row;
                int c = column;
                // r and c are copies, because a lambda can capture only effectively final locals.
                assertTrue(tiles.stream().anyMatch(tile -> tile.fitsSolutionMap(solution, r, c)));
            }
        }
    }

    @Test
    void aSampleOfOneFeatureFillsTheFloorWithIt() {
        MapSkin skin = new MapSkin().skin('#', 2).skin(',', 1);
        TilingSolver solver = new TilingSolver(5, 7, new FeatureFrequency().setWeight(2, 10).setWeight(1, 1));
        skin.makeTiles(skin.convert(new String[]{",,,,", ",,,,", ",,,,"})).forEach(solver::archetype);
        for (int[] row : solver.solution()) {
            for (int feature : row) {
                assertTrue(feature == 1);
            }
        }
    }
}
