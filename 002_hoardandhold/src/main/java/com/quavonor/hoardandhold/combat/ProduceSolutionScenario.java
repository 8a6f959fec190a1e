/*
 * Plays a full combat between a given player AI and a PuzzleDefenseAI built from the win states,
 * then keeps a step-by-step record. fightOut alternates player and CPU half-turns on fresh
 * duplicates of the state and stops once combatDone reports true after a move. After each move it
 * stores the resulting state, the move's command name and a copy of the messages so far. Index 0
 * of the three lists holds the starting position, so entry k of each list describes the same step.
 * The getters expose these lists after fightOut has run.
 */
package com.quavonor.hoardandhold.combat;

import com.quavonor.hoardandhold.combat.ai.PuzzleDefenseAI;
import com.quavonor.hoardandhold.combat.ai.TeamAI;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;
import com.quavonor.hoardandhold.luck.RandomRoller;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

// Plays a scenario out against the puzzle defense AI, recording each state, move and log along the way.
public class ProduceSolutionScenario {
    /**
     * One state per step. Index 0 is the starting state, and each later entry is the state after
     * one move has resolved and dead units have been cleared.
     */
    private List<CombatState> postMoveStates;
    /**
     * Lines up with postMoveStates: "Start Position" comes first, then the command name of each
     * move.
     */
    private List<String> movesPlayed;
    /**
     * Also lines up with postMoveStates. Each entry is a snapshot of every message logged up to
     * that step, so entries build on one another rather than holding a single move's messages.
     */
    private List<List<String>> solutionLogs;

    /**
     * Turns combat log callbacks into plain strings appended to the shared list it is given.
     * Coordinates and grid highlighting are dropped.
     */
    private class MessageListenerLog implements CombatLog {
        private List<String> messages;
        public MessageListenerLog(List<String> messages){
            this.messages = messages;
        }
        @Override
        public void turnStart(boolean teamOneTurn, CombatState state) {
            // The flag decides the label: true gives "Player's Turn" and false gives "Bedsui's
            // Turn".
            logEvent( teamOneTurn ? "Player's Turn" : "Bedsui's Turn");
        }

        @Override
        public void logEvent(String message) {
            messages.add(message);
        }

        @Override
        public void logEvent(RoomCoordinate coordinate, String baseLine) {
            logEvent(baseLine);
        }

        // Ignore grid highlighting instructions for this log implementation.
        @Override
        public void logEvent(RoomCoordinate coordinate, char message, int textColor, int bgColor) {

        }

        @Override
        public void logVictory(String victoryMessage, boolean teamOneWin) {
            // Only the message is kept. Which team won is not recorded.
            logEvent(victoryMessage);
        }
    }

    public void fightOut(LocationLayout terrain, TeamAI playerAI,
                         Map<String, Integer> winStates, List<Unit> playerTeam,
                         List<Unit> enemyTeam){
        CombatState masterState;
        // The state starts with false, and every half-turn calls flipTurn before its move.
        masterState = new CombatState(false, terrain, playerTeam, enemyTeam);
        DiceRoller dice = new RandomRoller();
        PuzzleDefenseAI cpuAI = new PuzzleDefenseAI(winStates);

        // Every call rebuilds all three lists, so a second call replaces the previous record.
        postMoveStates = new LinkedList<>();
        movesPlayed = new LinkedList<>();
        postMoveStates.add(masterState);
        movesPlayed.add("Start Position");
        List<String> messageLog = new LinkedList<>();
        solutionLogs = new LinkedList<>();
        // An empty log pairs with "Start Position", because no messages exist before the first
        // move.
        solutionLogs.add(new LinkedList<String>());
        MessageListenerLog log = new MessageListenerLog(messageLog);

        // The loop exits only when combatDone is true after a move. It has no turn cap.
        while (true) {
            // A new duplicate is used for each move, so the snapshot already stored in
            // postMoveStates is not the same object the next move changes.
            masterState = masterState.duplicate();
            masterState.flipTurn();
            log.turnStart(true, masterState);
            CombatMove moveOne = playerAI.takeTurn(true, masterState);
            movesPlayed.add(moveOne.commandName());
            moveOne.resolveMove(masterState, dice, log);
            // Dead units are cleared before the state is stored and checked, so both the snapshot
            // and combatDone see the removals.
            masterState.clearDead(log);
            postMoveStates.add(masterState);
            // messageLog keeps growing through the whole fight, so it is copied here. Storing the
            // list itself would make every entry show the final log.
            solutionLogs.add(new LinkedList<>(messageLog));
            if (masterState.combatDone()){
                break;
            }
            masterState = masterState.duplicate();
            masterState.flipTurn();
            log.turnStart(false, masterState);
            CombatMove moveTwo = cpuAI.takeTurn(false, masterState);
            movesPlayed.add(moveTwo.commandName());
            moveTwo.resolveMove(masterState, dice, log);
            masterState.clearDead(log);
            postMoveStates.add(masterState);
            solutionLogs.add(new LinkedList<>(messageLog));
            if (masterState.combatDone()){
                break;
            }
        }
    }

    /**
     * These getters return the live lists, not copies, and all three are null until fightOut has
     * run.
     */
    public List<CombatState> getPostMoveStates() {
        return postMoveStates;
    }

    public List<String> getMovesPlayed() {
        return movesPlayed;
    }

    public List<List<String>> getSolutionLogs() {
        return solutionLogs;
    }
}
