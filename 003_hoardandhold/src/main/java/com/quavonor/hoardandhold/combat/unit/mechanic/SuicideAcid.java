/*
 * Resolves a self-destroying acid attack. It logs a symbol event at the victim's square and a text
 * line at the aggressor's, then has the victim save against dice.rollDice(die, bonus) through
 * acidBurn. Last, it kills the aggressor with probability 0.75, whatever the victim's result.
 */
package com.quavonor.hoardandhold.combat.unit.mechanic;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;

import java.util.List;

public class SuicideAcid implements AttackMechanic {
	
	private int die;
	private int bonus;
	
	public SuicideAcid(int die, int bonus) {
		this.die = die;
		this.bonus = bonus;
	}
	
	
	@Override
	public void attackUnit(Unit aggressor, Unit victim, List<Unit> units, LocationLayout layout,
			DiceRoller dice, CombatLog log) {
		log.logEvent(victim.getLocation(), victim.getSymbol(), 0, 10);
		log.logEvent(aggressor.getLocation(), aggressor.getName() + " erupts towards " + victim.getName());
		victim.acidBurn(layout, units, dice.rollDice(this.die, this.bonus), log);
		// This roll uses Math.random rather than the supplied DiceRoller, so it does not follow
		// that roller; in a quarter of cases the aggressor survives.
		if (Math.random() < 0.75) {
			aggressor.kill();
		}
	}
	
	@Override
	public String describe() {
		return "suicide acid d" + this.die + "+" + this.bonus;
	}

}
