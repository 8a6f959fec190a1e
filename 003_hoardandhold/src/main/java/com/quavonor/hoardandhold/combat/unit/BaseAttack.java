/*
 * Pairs an AttackMechanic, which decides how a hit is resolved, with a ThreatRange, which decides
 * which squares the attack reaches. Each call is forwarded to one of the two. Unit uses
 * threatenedSquares to find targets and attackUnit to strike them.
 */
package com.quavonor.hoardandhold.combat.unit;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.mechanic.AttackMechanic;
import com.quavonor.hoardandhold.combat.unit.threat.ThreatRange;
import com.quavonor.hoardandhold.luck.DiceRoller;

import java.util.List;

public class BaseAttack {
	
	// Attributes
	private AttackMechanic attackMechanic;
	private ThreatRange threatRange;
	
	
	// Constructor(s)
	public BaseAttack(AttackMechanic attackMechanic, ThreatRange threatRange) {
		this.attackMechanic = attackMechanic;
		this.threatRange = threatRange;
	}
	
	
	// Test for this attack vs. that enemy
	public void attackUnit(Unit aggressor, Unit victim, List<Unit> units, LocationLayout layout,
			DiceRoller dice, CombatLog log) {
		// No range check happens here; Unit.availableMoves only offers targets already found among
		// threatenedSquares.
		attackMechanic.attackUnit(aggressor, victim, units, layout, dice, log);
	} // end attackUnit()
	
	
	
	public List<RoomCoordinate> threatenedSquares(String roomName, int row, int column, LocationLayout layout) {
		return threatRange.threatenedSquares(roomName, row, column, layout);
	}
	
	
	
	public String describe() {
		// Wraps the mechanic's text in parentheses and the range's in angle brackets, so an
		// Unarmed attack reads "(unarmed) <N/A>".
		return "(" + attackMechanic.describe() + ") <" + threatRange.describe() + ">";
	} // end describe()
} // end BaseAttack
