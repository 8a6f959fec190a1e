/*
 * Mutable holder for a solution review: parallel lists of move labels, combat states and per-step
 * log lines, plus the selected step and two streak counts. ReviewSolutionUI fills it in zeroModel,
 * ReviewMoveLink changes only moveIndex, and ReviewSolutionView reads every field to draw.
 */
package com.quavonor.hoardandhold.ui.chain.solution;

import com.quavonor.hoardandhold.combat.revamp.CombatState;

import java.util.List;

public class ReviewSolutionModel {

    private List<String> solutionMoves;

    private List<CombatState> solutionStates;

    private List<List<String>> solutionLogs;

    /**
     * Index into solutionStates and solutionLogs. The view reads both lists at this index, so it
     * must stay below their sizes.
     */
    private int moveIndex;

    private int puzzleStreak;

    private int bestStreak;

    public List<String> getSolutionMoves() {
        return solutionMoves;
    }

    public void setSolutionMoves(List<String> solutionMoves) {
        this.solutionMoves = solutionMoves;
    }

    public List<CombatState> getSolutionStates() {
        return solutionStates;
    }

    public void setSolutionStates(List<CombatState> solutionStates) {
        this.solutionStates = solutionStates;
    }

    public List<List<String>> getSolutionLogs() {
        return solutionLogs;
    }

    public void setSolutionLogs(List<List<String>> solutionLogs) {
        this.solutionLogs = solutionLogs;
    }

    public int getMoveIndex() {
        return moveIndex;
    }

    public void setMoveIndex(int moveIndex) {
        this.moveIndex = moveIndex;
    }

    public int getPuzzleStreak() {
        return puzzleStreak;
    }

    public void setPuzzleStreak(int puzzleStreak) {
        this.puzzleStreak = puzzleStreak;
    }

    public int getBestStreak() {
        return bestStreak;
    }

    public void setBestStreak(int bestStreak) {
        this.bestStreak = bestStreak;
    }
    
}
