/*
 * Fires a poison cloud along the straight path from NonBouncingBolt. Each tile on the path is
 * logged with a symbol for the cast direction. Every unit standing on a tile is struck through
 * poisonStrike, with its own roll of attackDie and bonusPower. The cloud then carries on to the
 * end of the path, and describe and duplicate both read the charges left.
 */
package com.quavonor.hoardandhold.combat.boltattacks;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;

import java.util.List;

public class PoisonBolt extends NonBouncingBolt
{
	private int attackDie;
	private int bonusPower;

	public PoisonBolt(String name, int remainingCharges, int range, int attackDie, int bonusPower)
	{
		super(name, remainingCharges, range);
		this.attackDie = attackDie;
		this.bonusPower = bonusPower;
	}

	public String describe()
	{
		return getName() + " x" + getRemainingCharges() + " (poison d" + attackDie + "+" + bonusPower + ") [range " + range()
			+ "]";
	}

	public void use(CardinalDirection direction, Unit unit, List<Unit> units, LocationLayout layout, DiceRoller dice,
		CombatLog log)
	{
		log.logEvent(new RoomCoordinate(unit.getRoom(), unit.getRow(), unit.getColumn()),
			unit.getName() + " casts " + getName());
		RoomCoordinate last = null;
		for (RoomCoordinate hit : affectedTiles(unit, direction, layout))
		{
			// The direction never changes along a straight path, so every tile gets the same
			// symbol.
			log.logEvent(hit, symbolForDirection(direction), 13, 0);
			last = hit;
			// There is no break here: all units on a tile are struck, and the cloud passes through
			// them to later tiles.
			for (Unit potentialHit : units)
			{
				if (potentialHit.getRoom().equals(hit.getRoomName()) && potentialHit.getRow() == hit.getRow()
					&& potentialHit.getColumn() == hit.getColumn())
				{
					log.logEvent(hit, potentialHit.getSymbol(), 0, 13);
					affectUnit(potentialHit, units, layout, dice, log);
				}
			}
		}
		// last holds the final tile of the path, and the dispersal message is logged there.
		log.logEvent(last, "The poison cloud disperses");
	}

	public void affectUnit(Unit unit, List<Unit> units, LocationLayout layout, DiceRoller dice, CombatLog log)
	{
		log.logEvent(new RoomCoordinate(unit.getRoom(), unit.getRow(), unit.getColumn()),
			unit.getName() + " is engulfed by the poison");
		unit.poisonStrike(layout, units, dice.rollDice(attackDie, bonusPower), log);
	}

	public BoltAttack duplicate()
	{
		return new PoisonBolt(getName(), remainingCharges(), range(), attackDie, bonusPower);
	}
}
