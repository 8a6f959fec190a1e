/*
 * Runs a puzzle fight live without recording it. Team one's AI and a PuzzleDefenseAI built from
 * the win-state map take turns, each turn logged through turnStart and resolved with random dice.
 * The fight ends when a move finishes the combat, which logs "Puzzle Solved" or "Puzzle Failed".
 * It also ends as a failure when, after its own move, the defense AI reports that the position has
 * left its table.
 */
package com.quavonor.hoardandhold.combat;

import com.quavonor.hoardandhold.combat.ai.PuzzleDefenseAI;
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

    public PuzzleCombatScenario() {
    }

    public CombatScenario.Outcome fightOut(LocationLayout layout,
                            TeamAI teamOneAI,
                            Map<String, Integer> winStates,
                            List<Unit> teamOneUnits,
                            List<Unit> teamTwoUnits,
                            CombatLog log) {
        DiceRoller dice = new RandomRoller();

        PuzzleDefenseAI teamTwoAI = new PuzzleDefenseAI(winStates);

        while (true) {
            //Team One Move
            CombatState combatState = new CombatState(true, layout, teamOneUnits, teamTwoUnits);
            log.turnStart(true, combatState);
            CombatMove chosenMove = teamOneAI.takeTurn(true, combatState);
            chosenMove.resolveMove(combatState, dice, log);
            combatState.clearDead(log);
            // The end of combat is checked before the other side moves, so the deciding move is
            // the last one played.
            if (combatState.combatDone()) {
                if (combatState.playerOneWin()) {
                    log.logVictory("Puzzle Solved", true);
                    return CombatScenario.Outcome.TEAM_ONE_WIN;
                } else {
                    log.logVictory("Puzzle Failed", false);
                    return CombatScenario.Outcome.TEAM_TWO_WIN;
                }
            }

            //Team Two Move
            combatState = new CombatState(false, layout, teamOneUnits, teamTwoUnits);
            log.turnStart(false, combatState);
            chosenMove = teamTwoAI.takeTurn(false, combatState);
            chosenMove.resolveMove(combatState, dice, log);
            combatState.clearDead(log);
            if (combatState.combatDone()) {
                if (combatState.playerOneWin()) {
                    log.logVictory("Puzzle Solved", true);
                    return CombatScenario.Outcome.TEAM_ONE_WIN;
                } else {
                    log.logVictory("Puzzle Failed", false);
                    return CombatScenario.Outcome.TEAM_TWO_WIN;
                }
            }

            // This is checked only after team two's move and its combatDone test, so a finished
            // combat comes first. Once the AI has met a position missing from its map, this flag
            // stays false and the puzzle fails here.
            if (!teamTwoAI.isWinnable()) {
                log.logVictory("Puzzle Failed", false);
                return CombatScenario.Outcome.TEAM_TWO_WIN;
            }
        }
    }
}
