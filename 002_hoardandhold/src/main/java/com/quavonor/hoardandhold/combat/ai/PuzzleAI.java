/*
 * Acts as the defending side of a puzzle by looking up the current position's description in a
 * table of positions that can still be won. For a listed position it tries every valid move on a
 * copy of the state and picks the one whose resulting position has the largest table value. For an
 * unlisted position it permanently marks the puzzle unwinnable and prefers a move that leads to
 * another unlisted position.
 */
package com.quavonor.hoardandhold.combat.ai;

import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.luck.MaxRoller;

import java.util.List;
import java.util.Map;

public class PuzzleAI implements TeamAI {

    private Map<String,Integer> movesToWin;

    private boolean winnable;

    public PuzzleAI(Map<String,Integer> movesToWin){
        this.movesToWin = movesToWin;
        this.winnable = true;
    }

    @Override
    public CombatMove takeTurn(boolean playerOne, CombatState battlefield) {
        String positionDescription = battlefield.describe();
        if (!movesToWin.containsKey(positionDescription)){
            winnable = false;
            List<CombatMove> options = battlefield.validMoves();
            // if the situation is not a win, just move so it isnt repeated.
            for (int i = 0; i < options.size(); i++) {
                // A fresh copy per option keeps each trial apart; indexing the copy's own move
                // list relies on it giving the same order as the original, so index i is the same
                // move.
                CombatState duplicate = battlefield.duplicate();
                duplicate.validMoves().get(i).resolveMove(duplicate, new MaxRoller(), MonteCarloNode.silentLog);
                duplicate.flipTurn();
                duplicate.clearDead(MonteCarloNode.silentLog);
                if (!movesToWin.containsKey(duplicate.describe())) {
                    return options.get(i);
                }
            }
            // Reached when every move leads back into the table; the list must not be empty here,
            // or get(0) throws.
            return options.get(0);
        }
        else {
            List<CombatMove> options = battlefield.validMoves();
            // choose the move that leaves the most moves until victory

            int maxDist = -1;
            int maxIndex = 0;
            for (int i = 0; i < options.size(); i++) {
                CombatState duplicate = battlefield.duplicate();
                duplicate.validMoves().get(i).resolveMove(duplicate, new MaxRoller(), MonteCarloNode.silentLog);
                duplicate.flipTurn();
                duplicate.clearDead(MonteCarloNode.silentLog);
                // Unboxing requires that every position reachable from a listed one also be
                // listed, or get returns null and this throws.
                int stateVal = movesToWin.get(duplicate.describe());
                // The strict comparison keeps the earliest move on ties: values 3, 5, 5 choose
                // index 1.
                if (stateVal>maxDist){
                    maxDist = stateVal;
                    maxIndex = i;
                }
            }
            return options.get(maxIndex);
        }
    }
    public boolean isWinnable(){
        return winnable;
    }
}
