/*
 * Drives the solution review: reviewSolution stores the solution data in fields, then runs a
 * command tree together with a ReviewSolutionView. zeroModel copies those fields into a new model
 * that starts at step 0, so the fields must be assigned before run is called. commands builds one
 * link sequence per state, each a move link followed by Done Review, and then adds a sequence
 * holding Done Review alone.
 */
package com.quavonor.hoardandhold.ui.chain.solution;

import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.ui.chain.ChainLinkUI;
import com.quavonor.hoardandhold.ui.chain.CommandLink;
import com.quavonor.hoardandhold.ui.chain.CommandTree;
import com.quavonor.hoardandhold.ui.windowing.GameWindow;

import java.util.LinkedList;
import java.util.List;

/**
 * Shepherds the review solutions UI.
 */
public class ReviewSolutionUI extends ChainLinkUI<ReviewSolutionModel, Object>{

    private List<String> solutionMoves;
    private List<CombatState> solutionStates;
    private List<List<String>> solutionLogs;
    private int puzzleStreak;
    private int bestStreak;

    public ReviewSolutionUI(GameWindow gameWindow, String title) {
        super(gameWindow, title);
    }

    public void reviewSolution(List<String> solutionMoves, List<CombatState> solutionStates,
            List<List<String>> solutionLogs, int puzzleStreak, int bestStreak) {
        this.solutionMoves = solutionMoves;
        this.solutionStates = solutionStates;
        this.solutionLogs = solutionLogs;
        this.puzzleStreak = puzzleStreak;
        this.bestStreak = bestStreak;
        run(commands(), new ReviewSolutionView());
    }

    private CommandTree<ReviewSolutionModel, Object> commands() {
        CommandTree<ReviewSolutionModel, Object> commands = new CommandTree<>();
        
        // The loop is bounded by the number of states, but it also reads solutionMoves.get(i), so
        // the moves list needs at least as many entries as the states list. For example, 3 states
        // give sequences for moves 0, 1 and 2, followed by the lone Done Review.
        for (int i = 0; i < solutionStates.size(); i++) {
            List<CommandLink<ReviewSolutionModel, Object>> links = new LinkedList<>();
            links.add(new ReviewMoveLink(i, solutionMoves.get(i)));
            links.add(new DoneReviewLink());
            commands.addCommand(links);
        }

        List<CommandLink<ReviewSolutionModel, Object>> links = new LinkedList<>();
        links.add(new DoneReviewLink());
        commands.addCommand(links);

        return commands;
    }

    @Override
    public ReviewSolutionModel zeroModel() {
        ReviewSolutionModel model = new ReviewSolutionModel();
        model.setSolutionMoves(solutionMoves);
        model.setSolutionStates(solutionStates);
        model.setSolutionLogs(solutionLogs);
        model.setMoveIndex(0);
        model.setPuzzleStreak(puzzleStreak);
        model.setBestStreak(bestStreak);
        return model;
    }

}
