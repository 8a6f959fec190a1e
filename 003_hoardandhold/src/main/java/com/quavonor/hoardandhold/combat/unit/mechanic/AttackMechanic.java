package com.quavonor.hoardandhold.combat.unit.mechanic;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;

import java.util.List;

/**
 * Each implementation rolls against one save type on the victim and may change the status of
 * either unit. Its describe text appears inside BaseAttack.describe.
 */
public interface AttackMechanic {
	
	/*
	 * Defines the particular resolution mechanic for an attack;
	 * e.g. melee, fire, magic shock, poison, etc.
	 */
	
	public void attackUnit(Unit aggressor, Unit victim, List<Unit> units, LocationLayout layout,
			DiceRoller dice, CombatLog log);
	
	
	public String describe();
}
