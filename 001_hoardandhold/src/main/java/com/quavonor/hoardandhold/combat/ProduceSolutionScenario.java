/*
 * Plays a puzzle fight between a given team-one AI and a PuzzleDefenseAI built from the win-state
 * map, and records every step for replay. Each half-turn duplicates the previous state, flips the
 * turn, gets a move from that side's AI, resolves it with random dice and clears the dead. The
 * state after each half-turn, and the name of the move that produced it, go into two parallel
 * lists that the getters return.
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

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ProduceSolutionScenario {

    /**
     * Entry i is the state left by the move named at index i of movesPlayed. Both lists are null
     * until fightOut runs, and each call replaces them.
     */
    private List<CombatState> postMoveStates;
    private List<String> movesPlayed;

    public ProduceSolutionScenario() {
    }

    public CombatScenario.Outcome fightOut(LocationLayout layout,
                            TeamAI teamOneAI,
                            Map<String, Integer> winStates,
                            List<Unit> teamOneUnits,
                            List<Unit> teamTwoUnits,
                            CombatLog log) {
        // The state starts with false, and every half-turn flips it before moving, team one's
        // first move included.
        CombatState combatState = new CombatState(false, layout, teamOneUnits, teamTwoUnits);
        DiceRoller dice = new RandomRoller();

        PuzzleDefenseAI teamTwoAI = new PuzzleDefenseAI(winStates);
        postMoveStates = new LinkedList<>();
        movesPlayed = new LinkedList<>();

        // Index 0 of both lists is the starting position, labelled "Start Position", so the lists
        // stay aligned.
        postMoveStates.add(combatState);
        movesPlayed.add("Start Position");

        while (true) {
            // Moves are applied to the duplicate, not to the state already stored in
            // postMoveStates.
            combatState = combatState.duplicate();
            combatState.flipTurn();
            CombatMove chosenMove = teamOneAI.takeTurn(true, combatState);
            movesPlayed.add(chosenMove.commandName());
            chosenMove.resolveMove(combatState, dice, log);
            combatState.clearDead(log);
            postMoveStates.add(combatState);
            if (combatState.combatDone())
                break;

            combatState = combatState.duplicate();
            combatState.flipTurn();
            chosenMove = teamTwoAI.takeTurn(false, combatState);
            movesPlayed.add(chosenMove.commandName());
            chosenMove.resolveMove(combatState, dice, log);
            combatState.clearDead(log);
            postMoveStates.add(combatState);
            if (combatState.combatDone())
                break;
        }

        // The loop exits only when combatDone is true, so this reads the finished state; any
        // result but a team-one win counts as TEAM_TWO_WIN.
        return combatState.playerOneWin() ? CombatScenario.Outcome.TEAM_ONE_WIN : CombatScenario.Outcome.TEAM_TWO_WIN;
    }

    public List<CombatState> getPostMoveStates() {
        return postMoveStates;
    }

    public List<String> getMovesPlayed() {
        return movesPlayed;
    }
}
