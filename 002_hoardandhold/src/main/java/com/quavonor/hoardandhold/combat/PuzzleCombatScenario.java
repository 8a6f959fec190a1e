/*
 * Plays one puzzle fight to an outcome: team one moves with the supplied AI and team two with a
 * PuzzleAI built from the table of winning positions. Each round builds a fresh CombatState for
 * each side's turn from the same layout and unit lists, logs the turn start, asks that side's AI
 * for a move, resolves it with live dice, and removes the dead. The fight ends as soon as either
 * side's turn finishes the combat, or after any round in which the PuzzleAI has reported the
 * puzzle unwinnable, which counts as a team two win.
 */
package com.quavonor.hoardandhold.combat;

import com.quavonor.hoardandhold.combat.ai.PuzzleAI;
import com.quavonor.hoardandhold.combat.ai.TeamAI;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;
import com.quavonor.hoardandhold.luck.RandomRoller;

import java.util.List;
import java.util.Map;

public class PuzzleCombatScenario {

    /**
     * Counts rounds, since it rises once per team one turn; it is never reset, so a second
     * fightOut on the same instance adds to the first count.
     */
    private int moves = 0;

    public CombatScenario.Outcome fightOut(LocationLayout layout, TeamAI teamOneAI, Map<String, Integer> winStates,
                                           List<Unit> teamOneUnits, List<Unit> teamTwoUnits, CombatLog log){
        DiceRoller dice = new RandomRoller();
        PuzzleAI teamTwoAI = new PuzzleAI(winStates);

        //loop through moves until someone wins
        do {
            //team one's turn
            moves++;
            // The boolean marks whose turn it is, and the state is rebuilt each half-turn so it
            // reflects units changed or removed by the previous move.
            CombatState combatState = new CombatState(true,layout,teamOneUnits,teamTwoUnits);
            log.turnStart(true,combatState);
            // ask ai what to do
            CombatMove chosenMoveOne = teamOneAI.takeTurn(true,combatState);
            // resolve that move
            chosenMoveOne.resolveMove(combatState,dice,log);
            //clear out the dead
            combatState.clearDead(log);

            //check win state. return winner if someone did.
            if (combatState.combatDone()) {
                if (combatState.playerOneWin()) {
                    log.logVictory("Puzzle Solved", true);
                    return CombatScenario.Outcome.TEAM_ONE_WIN;
                }
                else{
                    log.logVictory("The King Escapes", false);
                    return CombatScenario.Outcome.TEAM_TWO_WIN;
                }
            }
            //redo pattern, but for team two
            combatState = new CombatState(false,layout,teamOneUnits,teamTwoUnits);
            log.turnStart(false,combatState);
            CombatMove chosenMoveTwo = teamTwoAI.takeTurn(false,combatState);
            chosenMoveTwo.resolveMove(combatState,dice,log);
            //clear out the dead
            combatState.clearDead(log);

            //return outcome if someone won.
            if (combatState.combatDone()) {
                if (combatState.playerOneWin()) {
                    log.logVictory("Puzzle Solved", true);
                    return CombatScenario.Outcome.TEAM_ONE_WIN;
                }
                else{
                    log.logVictory("The King Escapes", false);
                    return CombatScenario.Outcome.TEAM_TWO_WIN;
                }
            }
            // stop once the puzzle can no longer be won.
        }while(teamTwoAI.isWinnable());
            log.logVictory("The King Escapes", false);
            return CombatScenario.Outcome.TEAM_TWO_WIN;
    }



    public int getMoves() {
        return moves;
    }
}
