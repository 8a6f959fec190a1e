/*
 * Runs a fight by alternating turns between team one and team two. Each turn builds a fresh
 * CombatState from the shared layout and the two unit lists, lets that side's TeamAI choose a
 * move, and resolves it with one shared roller. Dead units are then stripped from both lists, and
 * the next state is built from those lists. The end of the fight is checked after each side's
 * turn. Only the two win outcomes are returned here.
 */
package com.quavonor.hoardandhold.combat;

import com.quavonor.hoardandhold.combat.ai.TeamAI;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;
import com.quavonor.hoardandhold.luck.RandomRoller;

import java.util.List;

public class FullCombatScenario implements CombatScenario{
	
	/**
	 * The index is stepped back after a removal because the next unit shifts down into slot i. For
	 * example, with dead units at indexes 1 and 2, the second one moves to 1 and is still checked.
	 * Each dead unit gets a '%' marker in its colour for zero turns, plus a death message at its
	 * position.
	 */
	private static void removeDead(List<Unit> units, CombatLog log) {
		for(int i = 0; i < units.size(); i++) {
			Unit checkForDead = units.get(i);
			if(checkForDead.isDead()) {
				log.logEvent(new RoomCoordinate(checkForDead.getRoom(), checkForDead.getRow(), 
						checkForDead.getColumn()), '%',checkForDead.getColorCode(),0);
				log.logEvent(new RoomCoordinate(checkForDead.getRoom(), checkForDead.getRow(), 
						checkForDead.getColumn()), checkForDead.getName()+" dies!");
				units.remove(i);
				i--;
			}
		}
	}

	@Override
	public Outcome fightOut(LocationLayout layout, TeamAI teamOneAI, TeamAI teamTwoAI, List<Unit> teamOneUnits,
			List<Unit> teamTwoUnits, CombatLog log) {
		// A single roller serves both sides for the whole fight.
		DiceRoller dice = new RandomRoller();
		CombatState combatState;
		do {
			//Take player one turn
			combatState = new CombatState(true, layout, teamOneUnits, teamTwoUnits);
			log.turnStart(true, combatState);
			CombatMove chosenMoveOne = teamOneAI.takeTurn(true, combatState);
			chosenMoveOne.resolveMove(combatState, dice, log);
			
			//Resolve players turn.
			removeDead(teamOneUnits, log);
			removeDead(teamTwoUnits, log);
			// This check comes before team two's turn so team two never acts once team one has
			// ended the fight.
			if(combatState.combatDone()) {
				if(combatState.playerOneWin()) {
					log.logVictory("Team One Victory", true);
					return Outcome.TEAM_ONE_WIN;
				}
				else {
					log.logVictory("Team Two Victory", false);
					return Outcome.TEAM_TWO_WIN;
				}
			}
			
			//Take players two turn
			combatState = new CombatState(false, layout, teamOneUnits, teamTwoUnits);
			log.turnStart(false, combatState);
			CombatMove chosenMoveTwo = teamTwoAI.takeTurn(false, combatState);
			chosenMoveTwo.resolveMove(combatState, dice, log);
			
			//Resolve players two turn.
			removeDead(teamOneUnits, log);
			removeDead(teamTwoUnits, log);
		}
		while(!combatState.combatDone());
		
		// Reached only when the loop condition sees a finished fight after team two's turn.
		if(combatState.playerOneWin()) {
			log.logVictory("Team One Victory", true);
			return Outcome.TEAM_ONE_WIN;
		}
		else {
			log.logVictory("Team Two Victory", false);
			return Outcome.TEAM_TWO_WIN;
		}
	}

}
