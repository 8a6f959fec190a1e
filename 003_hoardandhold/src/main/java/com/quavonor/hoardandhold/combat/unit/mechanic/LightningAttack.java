/*
 * Resolves a shock hit. It logs the attack at the aggressor's square, then passes
 * dice.rollDice(die, bonus) to the victim's magicShock. That call kills the victim unless its
 * magic save is at least the roll.
 */
package com.quavonor.hoardandhold.combat.unit.mechanic;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;

import java.util.List;

public class LightningAttack implements AttackMechanic {
	
	private int die;
	private int bonus;
	
	public LightningAttack(int die, int bonus) {
		this.die = die;
		this.bonus = bonus;
	}
	
	
	@Override
	public void attackUnit(Unit aggressor, Unit victim, List<Unit> units, LocationLayout location,
			DiceRoller dice, CombatLog log) {
		log.logEvent(aggressor.getLocation(), aggressor.getName() + " attacks " + victim.getName());
		victim.magicShock(location, units, dice.rollDice(this.die, this.bonus), log);
	}
	
	@Override
	public String describe() {
		// With die 8 and bonus 1 this reads "shock d8+1".
		return "shock d" + this.die + "+" + this.bonus;
	}

}
