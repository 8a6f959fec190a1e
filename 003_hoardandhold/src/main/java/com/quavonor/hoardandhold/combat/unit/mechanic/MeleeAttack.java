/*
 * Resolves a melee hit. It logs the attack at the aggressor's square, then passes
 * dice.rollDice(die, bonus) to the victim's meleeStrike. That call kills the victim unless its
 * melee save is at least the roll.
 */
package com.quavonor.hoardandhold.combat.unit.mechanic;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;

import java.util.List;

public class MeleeAttack implements AttackMechanic {
	
	private int die;
	private int bonus;
	
	public MeleeAttack(int die, int bonus) {
		this.die = die;
		this.bonus = bonus;
	}
	
	
	@Override
	public void attackUnit(Unit aggressor, Unit victim, List<Unit> units, LocationLayout location,
			DiceRoller dice, CombatLog log) {
		log.logEvent(aggressor.getLocation(), aggressor.getName() + " attacks " + victim.getName());
		victim.meleeStrike(location, units, dice.rollDice(this.die, this.bonus), log);
	}
	
	@Override
	public String describe() {
		// With die 6 and bonus 0 this reads "melee d6+0".
		return "melee d" + this.die + "+" + this.bonus;
	}

}
