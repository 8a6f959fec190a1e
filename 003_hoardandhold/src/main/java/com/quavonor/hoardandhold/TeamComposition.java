/*
 * Tries out splitting a challenge rating into ranks. main prints the scaled values for ratings 1
 * to 7, then one random rank split for rating 6.
 */
package com.quavonor.hoardandhold;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class TeamComposition {
    public static void main(String[] args) {
        System.out.println(crForChallenge(1));
        System.out.println(crForChallenge(2));
        System.out.println(crForChallenge(3));
        System.out.println(crForChallenge(4));
        System.out.println(crForChallenge(5));
        System.out.println(crForChallenge(6));
        System.out.println(crForChallenge(7));
        int[] ranks = chooseRanks(6);
        for(int x : ranks) {
            System.out.println(x);
        }
    }
    public static int crForChallenge(int challengeRating) {
        // Multiplying before the integer division keeps precision: 5 * 2/3 is 10/3 = 3, while a
        // rating of 1 gives 0.
        return challengeRating * 2/3;
    }
    public static int[] chooseRanks(int challengeRating) {
        List<Integer> results = null;
        boolean done = false;
        while(!done) {
            results = new LinkedList<>();
            // Each pass draws a rank from 0 to 7, capped at what is left, until the pieces add up
            // exactly to the rating. A draw of 0 uses up nothing.
            for(int cr = challengeRating; cr > 0;) {
                int rank = (int)(Math.random()*8); //0-7 possible ranks
                rank = rank > cr ? cr : rank;
                cr -= rank;
                results.add(rank);
            }
            Collections.sort(results);
            // After the ascending sort, the first three entries are the smallest pieces. The split
            // is kept only if there are at least three of them and they sum to more than 70% of
            // the rating; for rating 6, the split [0,2,4] sums to 6, which is above 4.2.
            if(results.size() >= 3 && (results.get(2) + results.get(1) + results.get(0)) >
                    (challengeRating * 0.7)) {
                done = true;
            }
        }
        // Returns those three pieces largest first, for example {4, 2, 0}.
        return new int[] {results.get(2),results.get(1),results.get(0)};
    }
}
