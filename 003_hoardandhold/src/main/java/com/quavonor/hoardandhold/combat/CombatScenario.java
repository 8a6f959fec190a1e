/*
 * Defines the contract for running a whole fight between two AI-controlled teams on a layout,
 * reporting events to a log and ending in one of four outcomes.
 */
package com.quavonor.hoardandhold.combat;

import com.quavonor.hoardandhold.combat.ai.TeamAI;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.unit.Unit;

import java.util.List;

public interface CombatScenario {
	
	public enum Outcome {
		TEAM_ONE_WIN,
		TEAM_TWO_WIN,
		TEAM_ONE_SURRENDER,
		TEAM_TWO_SURRENDER
	}
	
	public Outcome fightOut(LocationLayout layout, TeamAI teamOneAI, TeamAI teamTwoAI, List<Unit> teamOneUnits, 
			List<Unit> teamTwoUnits, CombatLog log);
}
