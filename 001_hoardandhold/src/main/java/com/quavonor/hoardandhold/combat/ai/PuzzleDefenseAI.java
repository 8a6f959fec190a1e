/*
 * Plays the defending side of a puzzle from a table keyed by position descriptions. Each candidate
 * move is tried on a duplicate of the battlefield, resolved with a MaxRoller and the silent log.
 * The describe() string of the resulting position is then looked up. While the current position is
 * in the table, the move leading to the highest value is chosen. Otherwise the AI marks the puzzle
 * unwinnable and looks for a move into another position outside the table.
 */
package com.quavonor.hoardandhold.combat.ai;

import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.luck.MaxRoller;

import java.util.List;
import java.util.Map;

public class PuzzleDefenseAI implements TeamAI {

    private Map<String, Integer> movesToWin;
    /**
     * This starts true and is only ever set to false, never back.
     */
    private boolean winnable;

    public PuzzleDefenseAI(Map<String, Integer> movesToWin) {
        this.movesToWin = movesToWin;
        winnable = true;
    }

    @Override
    public CombatMove takeTurn(boolean playerOne, CombatState battlefield) {
        String positionDescription = battlefield.describe();
        if (!movesToWin.containsKey(positionDescription)) {
            winnable = false;
            List<CombatMove> options = battlefield.validMoves();

            for (int i = 0; i < options.size(); i++) {
                CombatState duplicate = battlefield.duplicate();
                // The move is taken from the duplicate by index so that it acts on the copy, while
                // options.get(i) is what gets returned. This relies on validMoves listing moves in
                // the same order for both states.
                CombatMove chosenMove = duplicate.validMoves().get(i);
                chosenMove.resolveMove(duplicate, new MaxRoller(), MonteCarloNode.silentLog);
                duplicate.flipTurn();
                duplicate.clearDead(MonteCarloNode.silentLog);
                String moveDescription = duplicate.describe();
                if (!movesToWin.containsKey(moveDescription)) {
                    return options.get(i);
                }
            }

            // Falls back to the first move when every option leads into the table; at least one
            // valid move must exist.
            return options.get(0);
        }

        List<CombatMove> options = battlefield.validMoves();
        int bestScore = -1;
        int bestIndex = 0;
        for (int i = 0; i < options.size(); i++) {
            CombatState duplicate = battlefield.duplicate();
            CombatMove chosenMove = duplicate.validMoves().get(i);
            chosenMove.resolveMove(duplicate, new MaxRoller(), MonteCarloNode.silentLog);
            duplicate.flipTurn();
            duplicate.clearDead(MonteCarloNode.silentLog);
            String moveDescription = duplicate.describe();
            // Every position reachable from a known position must be in the table, because a
            // missing key makes get return null and unboxing throws.
            int moveScore = movesToWin.get(moveDescription);
            // The strict comparison keeps the earliest of tied moves: values 3, 5, 5 choose index
            // 1.
            if (moveScore > bestScore) {
                bestScore = moveScore;
                bestIndex = i;
            }
        }

        return options.get(bestIndex);
    }

    public boolean isWinnable() {
        return winnable;
    }
}
