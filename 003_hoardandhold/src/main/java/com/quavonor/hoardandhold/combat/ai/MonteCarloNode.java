/*
 * Runs a Monte Carlo tree search over combat states, one node per state. visitNode returns a
 * finished fight's fixed value, or on a node's first visit plays one random move and scores the
 * new state with the playOut heuristic, or else picks a child by an upper-confidence rule and
 * recurses. Each call adds the result to the chosen child's tallies on the way back. Results are
 * player one's score, stored per child from the view of the side moving at that node. chosenMove
 * reads the tallies, so it needs at least one visitNode call first, because the arrays are made on
 * the first visit.
 */
package com.quavonor.hoardandhold.combat.ai;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.luck.RandomRoller;

import java.util.List;

public class MonteCarloNode
{

    /**
     * Every method is empty, so moves resolved during search write nothing.
     */
    public static CombatLog silentLog = new CombatLog()
    {
        @Override
        public void turnStart(boolean playerOne, CombatState combatState) {

        }

        @Override
        public void logEvent(String event) {

        }

        @Override
        public void logEvent(RoomCoordinate coordinate, String event) {

        }

        @Override
        public void logEvent(RoomCoordinate coordinate, char symbol, int color, int highlight) {

        }

        @Override
        public void logVictory(String victoryMessage, boolean teamOneWin) {

        }
    };

    private CombatState state;
    private boolean combatDone;
    /**
     * 1 if player one won and 0 otherwise; it is set only when combat is done.
     */
    private int overAllValue;
    private int numOptions;
    private int totalVisits;
    /**
     * Indexed by position in validMoves(); an entry stays null until that move is first played, so
     * the tree grows lazily.
     */
    private MonteCarloNode[] childStates;
    /**
     * Sum of results per child, each seen from the side to move here, so a higher value is better
     * for the chooser.
     */
    private double wins[];
    private int visits[];

    public MonteCarloNode(CombatState state){
        this.state = state;
        this.combatDone = state.combatDone();
        if( combatDone ){
            if( state.playerOneWin() ){
                this.overAllValue = 1;
            } else {
                this.overAllValue = 0;
            }
        }
    }

    public double visitNode(){
        if( combatDone ) {
            return overAllValue;
        }

        if( totalVisits == 0 ){
            // Works on a copy so this node's own state stays as it was.
            CombatState childState = state.duplicate();
            List<CombatMove> moveOptions = childState.validMoves();
            this.numOptions = moveOptions.size();
            childStates = new MonteCarloNode[numOptions];
            wins = new double[numOptions];
            visits = new int[numOptions];

            // Random index from 0 to numOptions-1; e.g. 4 moves and a draw of 0.6 give index 2.
            int chosenChild = (int)(Math.random()*numOptions);
            moveOptions.get(chosenChild).resolveMove(childState, new RandomRoller(), silentLog);
            childState.flipTurn();
            childState.clearDead(silentLog);

            childStates[chosenChild] = new MonteCarloNode(childState);
            // A child where combat has ended keeps its 1 or 0 instead of a heuristic score.
            double result = childStates[chosenChild].combatDone ? childStates[chosenChild].overAllValue : childStates[chosenChild].playOut();

            // A result of 0.7 credits 0.7 if player one moves here, or 0.3 if player two does.
            if( state.isPlayerOneTurn() ){
                wins[chosenChild] += result;
            } else {
                wins[chosenChild] += (1-result);
            }
            visits[chosenChild]++;
            totalVisits++;
            return result;
        }

        // Later visits pick the child by choosePlay over the tallies so far.
        int chosenChild = choosePlay(totalVisits, visits, wins, numOptions);

        // Replays the chosen index on a fresh copy; this matches the counted move only if
        // validMoves() lists moves in the same order each time.
        if( childStates[chosenChild] == null ){
            CombatState childState = state.duplicate();
            List<CombatMove> moveOptions = childState.validMoves();
            moveOptions.get(chosenChild).resolveMove(childState, new RandomRoller(), silentLog);
            childState.flipTurn();
            childState.clearDead(silentLog);

            childStates[chosenChild] = new MonteCarloNode(childState);
        }

        double result = childStates[chosenChild].visitNode();
        if( state.isPlayerOneTurn() ){
            wins[chosenChild] += result;
        } else {
            wins[chosenChild] += (1-result);
        }
        visits[chosenChild]++;
        totalVisits++;
        return result;
    }

    /**
     * UCB score: average value plus 0.8*sqrt(ln(allVisits)/visits). Unvisited moves score
     * Double.MAX_VALUE, and with the strict > the lowest unvisited index wins. E.g. allVisits 10,
     * visits 2, values 1.5: 0.75 + 0.8*sqrt(1.151) ≈ 0.75 + 0.858 = 1.608.
     */
    private int choosePlay (int allVisits, int[] visits, double[] values, int moveCount){
        int bestMove = -1;
        double bestValuation = -1;

        for( int move = 0 ; move < moveCount ; move ++ ){
            double valuation = Double.MAX_VALUE;
            if( allVisits > 0 && visits[move] > 0 ) {
                double exploit = values[move] / visits[move];
                double explore = .8 * Math.sqrt(Math.log(allVisits) / (double) visits[move]);
                valuation = exploit + explore;
            }
            if( valuation > bestValuation ){
                bestMove = move;
                bestValuation = valuation;
            }
        }

        return  bestMove;
    }

    /**
     * Scores a state without playing on: 0.5*material + 0.3*engagement + 0.2*development. E.g. 3
     * team-one units against 1 gives a material ratio of 0.75.
     */
    public double playOut (){
        GreedyAI eval = new GreedyAI(0, 0,0,0);

        double myUnits = state.getTeamOneUnits().size();
        double enemyUnits = state.getTeamTwoUnits().size();
        double materialRatio = myUnits/(myUnits+enemyUnits);

        double engagementRatio = eval.engagementScore(false, state)
                / (eval.engagementScore(true, state) + eval.engagementScore(false, state));

        List<CombatMove> oneOptions = state.validMoves();
        // Flipping twice reads the other side's moves and leaves the turn as it was.
        state.flipTurn();
        List<CombatMove> twoOptions = state.validMoves();
        state.flipTurn();
        // After the swap, oneOptions holds player one's moves whichever side is to move; e.g. 6
        // and 2 moves give a development ratio of 0.75.
        if( ! state.isPlayerOneTurn() ){
            List<CombatMove> temp = oneOptions;
            oneOptions = twoOptions;
            twoOptions = temp;
        }

        double developmentRatio = (double) oneOptions.size()/ (oneOptions.size()+twoOptions.size());

        return 0.5*materialRatio + 0.3*engagementRatio + .2*developmentRatio;

    }

    /**
     * Picks the child with the best average result for the side to move here, printing each value.
     * Unvisited moves get Double.MIN_VALUE, the smallest positive double, which still beats the -1
     * start and any visited move averaging exactly 0; ties keep the lower index.
     */
    public CombatMove chosenMove() {
        int bestMove = -1;
        double bestValue = -1;
        List<CombatMove> options = state.validMoves();

        for( int move = 0 ; move< options.size(); move++){
            double valuation = Double.MIN_VALUE;
            if( visits[move] > 0 ){
                valuation = wins[move]/(double)visits[move];
            }
            System.out.println(valuation);
            if( valuation > bestValue ){
                bestValue = valuation;
                bestMove = move;
            }
        }

        return options.get(bestMove);
    }

    public int getTotalVisits() {
        return totalVisits;
    }
}
