/*
 * Finds, by backward passes, the positions from which player one can force a known win. Each pass
 * marks player-one-to-move states that have some move into the table, and player-two-to-move
 * states whose every move lands in it, replaying moves on copies to get keys. Passes stop when one
 * adds nothing.
 */
package com.quavonor.hoardandhold.combat.puzzles;

import com.quavonor.hoardandhold.combat.ai.MonteCarloNode;
import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.luck.MaxRoller;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EndTableSolver {
    
    
    /**
     * Maps describe keys to the pass that proved them, with 0 for the given wins. Marked states
     * are removed from the caller's lists.
     */
    public Map<String, Integer> winTable( List<CombatState> oneStates, List<CombatState> twoStates,
            List<CombatState> winStates ) {
        HashMap<String, Integer> canWin = new HashMap<>();
        for ( CombatState winState : winStates ) {
            canWin.put( winState.describe(), 0 );
        }
        boolean stable = false;
        int generation = 0;
        while ( !stable ) {
            stable = true;
            generation++;
            for ( int i = 0; i < oneStates.size(); i++ ) {
                CombatState oneToMove = oneStates.get( i );
                if ( playerOneCanWin( oneToMove, canWin.keySet() ) ) {
                    canWin.put( oneToMove.describe(), generation );
                    // Stepping i back keeps the next element from being skipped after the removal.
                    oneStates.remove( i );
                    i--;
                    stable = false;
                }
            }
            // Held until the pass ends, so player-two states marked now cannot count toward other
            // player-two states in the same pass.
            Map<String, Integer> newAdditions = new HashMap<>();
            for ( int i = 0; i < twoStates.size(); i++ ) {
                CombatState twoToMove = twoStates.get( i );
                if ( playerTwoMustLose( twoToMove, canWin.keySet() ) ) {
                    newAdditions.put( twoToMove.describe(), generation );
                    twoStates.remove( i );
                    i--;
                    stable = false;
                }
            }
            canWin.putAll( newAdditions );
        }
        return canWin;
    }
    
    private boolean playerOneCanWin( CombatState combatState, Set<String> winStates ) {
        int validMoveCount = combatState.validMoves().size();
        for ( int i = 0; i < validMoveCount; i++ ) {
            // The move is taken from the copy's own list because a move acts on the units it was
            // built from. This assumes the copy lists its moves in the original's order.
            CombatState nextState = combatState.duplicate();
            CombatMove move = nextState.validMoves().get( i );
            move.resolveMove( nextState, new MaxRoller(), MonteCarloNode.silentLog );
            nextState.clearDead( MonteCarloNode.silentLog );
            nextState.flipTurn();
            if ( winStates.contains( nextState.describe() ) ) {
                return true;
            }
        }
        return false;
    }
    
    private boolean playerTwoMustLose( CombatState combatState, Set<String> winStates ) {
        int validMoveCount = combatState.validMoves().size();
        for ( int i = 0; i < validMoveCount; i++ ) {
            CombatState nextState = combatState.duplicate();
            CombatMove move = nextState.validMoves().get( i );
            move.resolveMove( nextState, new MaxRoller(), MonteCarloNode.silentLog );
            nextState.clearDead( MonteCarloNode.silentLog );
            nextState.flipTurn();
            if ( !winStates.contains( nextState.describe() ) ) {
                return false;
            }
        }
        // A state with no valid moves passes vacuously, so a player-two state with no moves is
        // marked in the first pass.
        return true;
    }
    
}
