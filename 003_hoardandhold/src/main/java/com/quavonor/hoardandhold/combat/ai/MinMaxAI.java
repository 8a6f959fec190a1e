/*
 * Picks a move with a two-step minimax search. For each of its own moves it takes the lowest score
 * over all opponent replies, then keeps the move whose lowest score is highest. Every move is
 * resolved on a fresh duplicate with a MaxRoller and the silent log, after which dead units are
 * cleared and the turn is flipped. Evaluation uses fixed weights: material counts 1000 per unit of
 * difference, melee chances 10, development 2, and distance -3.
 */
package com.quavonor.hoardandhold.combat.ai;

import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.MaxRoller;

import java.util.List;

public class MinMaxAI implements TeamAI{

	@Override
	public CombatMove takeTurn(boolean playerOne, CombatState battlefield) {
		// The returned index refers to this state's move list, so it assumes duplicates list their
		// moves in the same order.
		return battlefield.validMoves().get(bestPlayOutIndex(battlefield));
	}
	
	/*
	 * Gets the index of the move whose worst enemy reply scores best
	 */
	public int bestPlayOutIndex(CombatState battlefield) {
		int optionsSize = battlefield.validMoves().size();
		//Start trying to find something
		int bestIndex = -1;
		double bestValue = Double.NEGATIVE_INFINITY;
		for(int optionIndex = 0; optionIndex < optionsSize; optionIndex++) {
			//Clone and evaluate options
			CombatState experiment = battlefield.duplicate();
			experiment.validMoves().get(optionIndex).resolveMove(experiment, new MaxRoller(), MonteCarloNode.silentLog);
			experiment.clearDead(MonteCarloNode.silentLog);
			// Flipping the turn makes worstPlayOut enumerate the opponent's replies instead of a
			// second own move.
			experiment.flipTurn();
			double value = worstPlayOut(experiment);
			//If it's the best of them
			if(value > bestValue) {
				bestIndex = optionIndex;
				bestValue = value;
			}
		}
		return bestIndex;
	}
	
	/*
	 * Gets the min/max value just from the current board
	 */
	public double worstPlayOut(CombatState battlefield) {
		int optionsSize = battlefield.validMoves().size();
		// If the flipped state has no moves, this stays at positive infinity, so such a move is
		// ranked above any scored one.
		double worstValue = Double.POSITIVE_INFINITY;
		for(int optionIndex = 0; optionIndex < optionsSize; optionIndex++) {
			//Clone and evaluate options
			CombatState experiment = battlefield.duplicate();
			experiment.validMoves().get(optionIndex).resolveMove(experiment, new MaxRoller(), MonteCarloNode.silentLog);
			experiment.clearDead(MonteCarloNode.silentLog);
			// The second flip hands the turn flag back, and scoring uses whichever side that flag
			// then names.
			experiment.flipTurn();
			double value = positionScore(experiment.isPlayerOneTurn(), experiment);
			if(value < worstValue) {
				worstValue = value;
			}
		}
		return worstValue;
	}
	
	
	
	public double positionScore(boolean playerOne, CombatState battlefield) {
		if(battlefield.combatDone()) {
			// These int extremes are widened to double, so any finished fight outranks or
			// underranks every ordinary score.
			return playerOne == battlefield.playerOneWin()?Integer.MAX_VALUE:Integer.MIN_VALUE;
		}
		// Example: one unit ahead, four more moves, equal melee options and a total distance of 10
		// gives 1000+8+0-30 = 978.
		return
				2*developmentScore(battlefield)+
				10*meleeOportunitiesScore(battlefield)+
				(-3)*engagementScore(playerOne, battlefield)+
				1000*materialScore(playerOne, battlefield);
	}
	
	/**
	 * Own move count minus the opponent's, taken by flipping the turn and restoring it. For
	 * example, 12 against 9 gives 3.
	 */
	public double developmentScore(CombatState battlefield) {
		List<CombatMove> onsideOptions = battlefield.validMoves();
		battlefield.flipTurn();
		List<CombatMove> responseOptions = battlefield.validMoves();
		battlefield.flipTurn();
		return onsideOptions.size()-responseOptions.size();
	}
	
	/**
	 * Same flip-and-restore pattern, counting only moves whose commandName contains "melee".
	 */
	public double meleeOportunitiesScore(CombatState battlefield) {
		List<CombatMove> onsideOptions = battlefield.validMoves();
		battlefield.flipTurn();
		List<CombatMove> responseOptions = battlefield.validMoves();
		battlefield.flipTurn();
		
		int onsideOptionsSize = (int) onsideOptions.stream().filter((option)->option.commandName().contains("melee")).count();
		int responseOptionsSize = (int) responseOptions.stream().filter((option)->option.commandName().contains("melee")).count();
		return onsideOptionsSize-responseOptionsSize;
	}
	
	/**
	 * Team sizes are swapped for team two. For example, 4 against 6 gives 6-4 = 2 when playerOne
	 * is false.
	 */
	public double materialScore(boolean playerOne, CombatState battlefield) {
		int allySize = battlefield.getTeamOneUnits().size();
		int enemySize = battlefield.getTeamTwoUnits().size();
		if(!playerOne){
			int temp = allySize;
			allySize = enemySize;
			enemySize = temp;
		}
		return allySize-enemySize;
	}
	
	/**
	 * Sums each ally's Manhattan distance to its nearest enemy, ignoring rooms. For example, an
	 * ally at (1,1) with enemies at (4,1) and (1,6) adds 3, which the -3 weight turns into -9.
	 */
	public double engagementScore(boolean playerOne, CombatState battlefield) {
		List<Unit> ally = battlefield.getTeamOneUnits();
		List<Unit> enemy = battlefield.getTeamTwoUnits();
		if(!playerOne){
			List<Unit> temp = ally;
			ally = enemy;
			enemy = temp;
		}
		int totalDistance = 0;
		for(Unit allyUnit : ally) {
			int closestDistance = Integer.MAX_VALUE;
			for(Unit enemyUnit: enemy) {
				//We'll gets manhatten distance
				int distance = Math.abs(allyUnit.getRow()-enemyUnit.getRow())+
						Math.abs(allyUnit.getColumn()-enemyUnit.getColumn());
				if(distance < closestDistance) {
					closestDistance = distance;
				}
			}
			totalDistance += closestDistance;
		}
		return totalDistance;
	}
}
