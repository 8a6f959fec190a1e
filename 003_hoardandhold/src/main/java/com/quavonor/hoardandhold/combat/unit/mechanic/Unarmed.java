/*
 * A BaseAttack built from a mechanic that does nothing and a threat range that is always empty. A
 * unit holding it therefore gets no melee moves from availableMoves, and a direct attackUnit call
 * leaves the victim untouched and logs nothing. Its description reads "(unarmed) <N/A>".
 */
package com.quavonor.hoardandhold.combat.unit.mechanic;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.BaseAttack;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.combat.unit.threat.ThreatRange;
import com.quavonor.hoardandhold.luck.DiceRoller;

import java.util.LinkedList;
import java.util.List;

public class Unarmed extends BaseAttack {
	
	public Unarmed() {
		super(new AttackMechanic() {

			@Override
			public void attackUnit(Unit aggressor, Unit victim, List<Unit> units, LocationLayout layout,
					DiceRoller dice, CombatLog log) {
			}

			@Override
			public String describe() {
				return "unarmed";
			}
		}, new ThreatRange() {
			
			@Override
			public List<RoomCoordinate> threatenedSquares(String roomName, int row, int column,
					LocationLayout layout) {
				// A new empty list is returned on each call, so a caller that adds to it affects
				// no other unit.
				return new LinkedList<RoomCoordinate>();
			}

			@Override
			public String describe() {
				return "N/A";
			}
		});
	}
}
