/*
 * Resolves an acid hit. It logs the attack at the aggressor's square, then passes
 * dice.rollDice(die, bonus) to the victim's acidBurn. That call kills the victim unless its acid
 * save is at least the roll.
 */
package com.quavonor.hoardandhold.combat.unit.mechanic;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;

import java.util.List;

public class AcidAttack implements AttackMechanic {
	
	private int die;
	private int bonus;
	
	public AcidAttack(int die, int bonus) {
		this.die = die;
		this.bonus = bonus;
	}
	
	
	@Override
	public void attackUnit(Unit aggressor, Unit victim, List<Unit> units, LocationLayout layout,
			DiceRoller dice, CombatLog log) {
		log.logEvent(aggressor.getLocation(), aggressor.getName() + " attacks " + victim.getName());
		victim.acidBurn(layout, units, dice.rollDice(this.die, this.bonus), log);
	}
	
	@Override
	public String describe() {
		// With die 6 and bonus 2 this reads "acid d6+2".
		return "acid d" + this.die + "+" + this.bonus;
	}

}
