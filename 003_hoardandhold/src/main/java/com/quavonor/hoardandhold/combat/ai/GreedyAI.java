/*
 * Picks a move by looking one step ahead. Each valid move is tried on a duplicate of the state,
 * using a random roller and the silent log, and dead units are cleared. The result is then scored
 * as a weighted sum of four terms whose weights come from the constructor. A finished fight scores
 * the int maximum or minimum, depending on whether the scoring side won. The development and melee
 * helpers read the opponent's options by flipping the turn and flipping it back, so they leave the
 * side to move unchanged.
 */
package com.quavonor.hoardandhold.combat.ai;

import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.RandomRoller;

import java.util.List;

public class GreedyAI implements TeamAI{
	
	private double developmentWeight;
	private double meleeWeight;
	private double engagementWeight;
	private double materialWeight;
	
	public GreedyAI(double developmentWeight, double meleeWeight, double engagementWeight, double materialWeight) {
		this.developmentWeight = developmentWeight;
		this.meleeWeight = meleeWeight;
		this.engagementWeight = engagementWeight;
		this.materialWeight = materialWeight;
	}

	@Override
	public CombatMove takeTurn(boolean playerOne, CombatState battlefield) {
		// Options are addressed by index in each duplicate, so the duplicate must list its valid
		// moves in the same order as the original.
		int optionsSize = battlefield.validMoves().size();
		//Start trying to find something
		int bestMoveIndex = -1;
		double bestValue = Double.NEGATIVE_INFINITY;
		
		//Loop through each options
		for(int optionIndex = 0; optionIndex < optionsSize; optionIndex++) {
			//Clone and evaluate options
			CombatState experiment = battlefield.duplicate();
			experiment.validMoves().get(optionIndex).resolveMove(experiment, new RandomRoller(), MonteCarloNode.silentLog);
			experiment.clearDead(MonteCarloNode.silentLog);
			double value = positionScore(playerOne, experiment);
			//If it's the best of them
			if(value > bestValue) {
				bestMoveIndex = optionIndex;
				bestValue = value;
			}
		}
		
		//Pick best value
		return battlefield.validMoves().get(bestMoveIndex);
	}
	
	public double positionScore(boolean playerOne, CombatState battlefield) {
		if(battlefield.combatDone()) {
			// These int extremes are widened to double, so a win outranks a weighted sum only
			// while that sum stays below them.
			return playerOne == battlefield.playerOneWin()?Integer.MAX_VALUE:Integer.MIN_VALUE;
		}
		return
				developmentWeight*developmentScore(battlefield)+
				meleeWeight*meleeOportunitiesScore(battlefield)+
				engagementWeight*engagementScore(playerOne, battlefield)+
				materialWeight*materialScore(playerOne, battlefield);
	}
	
	/**
	 * The result is measured from whichever side the state's turn flag names, not from any
	 * playerOne argument. For example, 12 own moves against 9 replies gives 3.
	 */
	public double developmentScore(CombatState battlefield) {
		List<CombatMove> onsideOptions = battlefield.validMoves();
		battlefield.flipTurn();
		List<CombatMove> responseOptions = battlefield.validMoves();
		battlefield.flipTurn();
		return onsideOptions.size()-responseOptions.size();
	}
	
	/**
	 * Same flip-and-restore pattern, but only moves whose commandName contains "melee" are
	 * counted.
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
	 * The counts are swapped for team two. For example, with team one at 3 units and team two at
	 * 5, playerOne false gives 5-3 = 2.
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
	 * Sums, over allies, the Manhattan distance to the nearest enemy, ignoring rooms. For example,
	 * an ally at (2,3) with enemies at (5,3) and (2,7) adds 3. Larger means farther apart, so the
	 * sign of engagementWeight decides whether closing in raises or lowers the score.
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
