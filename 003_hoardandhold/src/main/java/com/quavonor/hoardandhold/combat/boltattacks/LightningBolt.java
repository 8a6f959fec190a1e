/*
 * Casts a lightning bolt along the path that BouncingBolt computes, logging each tile it crosses
 * and striking every unit that stands on each tile. Each strike rolls its damage from attackDie
 * and bonusPower and passes the roll to the unit's magicShock. duplicate copies the charges this
 * bolt has left.
 */
package com.quavonor.hoardandhold.combat.boltattacks;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class LightningBolt extends BouncingBolt
{
	private int attackDie;
	private int bonusPower;

	public LightningBolt(String name, int remainingCharges, int range, int attackDie, int bonusPower)
	{
		super(name, remainingCharges, range);
		this.attackDie = attackDie;
		this.bonusPower = bonusPower;
	}

	public String describe()
	{
		return getName() + " x" + getRemainingCharges() + " (shock d" + attackDie + "+" + bonusPower + ") [range " + range() + "]";
	}

	public void use(CardinalDirection direction, Unit unit, List<Unit> units, LocationLayout layout, DiceRoller dice, CombatLog log)
	{
		log.logEvent(new RoomCoordinate(unit.getRoom(), unit.getRow(), unit.getColumn()),
			unit.getName() + " casts " + getName());
		RoomCoordinate last = null;
		// walkPath reports the bolt's heading at each step, so each tile's symbol can follow the
		// heading there rather than the direction the bolt was cast in.
		List<CardinalDirection> directions = new LinkedList<>();
		walkPath(unit, direction, layout, (ignored, currentDir) -> directions.add(currentDir));
		// The iterator moves on once per affected tile, so walkPath must report at least as many
		// steps as affectedTiles returns tiles, and in the same order.
		Iterator<CardinalDirection> directionIterator = directions.iterator();
		for (RoomCoordinate hit : affectedTiles(unit, direction, layout))
		{
			log.logEvent(hit, symbolForDirection(directionIterator.next()), 11, 0);
			last = hit;
			// There is no break after a match, so all units that share a tile are struck, and
			// units never stop the bolt.
			for (Unit potentialHit : units)
			{
				if (potentialHit.getRoom().equals(hit.getRoomName()) && potentialHit.getRow() == hit.getRow()
					&& potentialHit.getColumn() == hit.getColumn())
				{
					log.logEvent(hit, potentialHit.getSymbol(), 0, 11);
					affectUnit(potentialHit, units, layout, dice, log);
				}
			}
		}
		log.logEvent(last, "The bolt fizzles and dies");
	}

	public void affectUnit(Unit unit, List<Unit> units, LocationLayout layout, DiceRoller dice, CombatLog log)
	{
		log.logEvent(new RoomCoordinate(unit.getRoom(), unit.getRow(), unit.getColumn()),
			unit.getName() + " is hit by the bolt");
		// Each unit gets its own roll, so two units struck by one cast can take different damage.
		unit.magicShock(layout, units, dice.rollDice(attackDie, bonusPower), log);
	}

	public BoltAttack duplicate()
	{
		return new LightningBolt(getName(), remainingCharges(), range(), attackDie, bonusPower);
	}
}
