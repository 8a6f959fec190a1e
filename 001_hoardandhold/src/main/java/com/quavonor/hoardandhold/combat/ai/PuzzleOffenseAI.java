/*
 * Plays the attacking side of a puzzle. It tries each valid move on a duplicate battlefield,
 * resolves it with a MaxRoller and the silent log, and picks the move whose resulting position has
 * the lowest value in the table.
 */
package com.quavonor.hoardandhold.combat.ai;

import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.luck.MaxRoller;

import java.util.List;
import java.util.Map;

public class PuzzleOffenseAI implements TeamAI {
    private Map<String, Integer> movesToWin;

    public PuzzleOffenseAI(Map<String, Integer> movesToWin) {
        this.movesToWin = movesToWin;
    }

    @Override
    public CombatMove takeTurn(boolean playerOne, CombatState battlefield) {
        List<CombatMove> options = battlefield.validMoves();

        int bestScore = Integer.MAX_VALUE;
        int bestIndex = 0;
        for (int i = 0; i < options.size(); i++) {
            CombatState duplicate = battlefield.duplicate();
            CombatMove chosenMove = duplicate.validMoves().get(i);
            chosenMove.resolveMove(duplicate, new MaxRoller(), MonteCarloNode.silentLog);
            duplicate.flipTurn();
            duplicate.clearDead(MonteCarloNode.silentLog);
            // Positions missing from the table are skipped, and if none match, index 0 is
            // returned. Ties keep the earliest move, so values 4, 2, 2 pick index 1.
            if (movesToWin.containsKey(duplicate.describe())) {
                int moveScore = movesToWin.get(duplicate.describe());
                if (moveScore < bestScore) {
                    bestScore = moveScore;
                    bestIndex = i;
                }
            }

        }

        return options.get(bestIndex);
    }
}
