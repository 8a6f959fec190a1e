/*
 * Throws a weapon along a straight path and strikes only the first unit it finds. The weapon rolls
 * attackDie plus bonusPower and passes the roll to meleeStrike. Its charge count is fixed at one,
 * and describe leaves the count out.
 */
package com.quavonor.hoardandhold.combat.boltattacks;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;

import java.util.List;

public class ThrownWeapon extends NonBouncingBolt
{
	private int attackDie;
	private int bonusPower;

	public ThrownWeapon(String name, int range, int attackDie, int bonusPower)
	{
		// The charge count is always 1, and duplicate goes through this constructor, so every copy
		// also starts with one charge.
		super(name, 1, range);
		this.attackDie = attackDie;
		this.bonusPower = bonusPower;
	}

	public String describe()
	{
		return getName().toLowerCase() + " (melee d" + attackDie + "+" + bonusPower + ") [range " + range() + "]";
	}

	public void use(CardinalDirection direction, Unit unit, List<Unit> units, LocationLayout layout, DiceRoller dice, CombatLog log)
	{
		log.logEvent(new RoomCoordinate(unit.getRoom(), unit.getRow(), unit.getColumn()),
			unit.getName() + " throws the " + getName());
		// If no tile on the path holds a unit, nothing is logged after the throw message.
		for (RoomCoordinate hit : affectedTiles(unit, direction, layout))
		{
			for (Unit potentialHit : units)
			{
				if (potentialHit.getRoom().equals(hit.getRoomName()) && potentialHit.getRow() == hit.getRow()
					&& potentialHit.getColumn() == hit.getColumn())
				{
					log.logEvent(hit, potentialHit.getSymbol(), 0, 7);
					affectUnit(potentialHit, units, layout, dice, log);
					// Returning here ends both loops, so the weapon stops at the first occupied
					// tile and hits only the first matching unit in list order.
					return;
				}
			}
		}
	}

	public void affectUnit(Unit unit, List<Unit> units, LocationLayout layout, DiceRoller dice, CombatLog log)
	{
		log.logEvent(unit.getLocation(), unit.getName() + " is struck by the " + getName());
		unit.meleeStrike(layout, units, dice.rollDice(attackDie, bonusPower), log);
	}

	public BoltAttack duplicate()
	{
		return new ThrownWeapon(getName(), range(), attackDie, bonusPower);
	}
}
