/*
 * Chooses a move by repeatedly visiting a MonteCarloNode rooted at the current state for about two
 * seconds of wall-clock time. It then prints the visit count and returns the node's chosen move.
 */
package com.quavonor.hoardandhold.combat.ai;

import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.combat.revamp.CombatState;

public class MctsAI implements TeamAI{

	@Override
	public CombatMove takeTurn(boolean playerOne, CombatState battlefield) {
		MonteCarloNode node = new MonteCarloNode(battlefield);
		//TODO - use less arbitrary value
		long stopTime = System.currentTimeMillis() + 2000;
		while(stopTime > System.currentTimeMillis()) {
			node.visitNode();
		}
		System.out.println("Visits "+node.getTotalVisits());
		return node.chosenMove();
	}
}
