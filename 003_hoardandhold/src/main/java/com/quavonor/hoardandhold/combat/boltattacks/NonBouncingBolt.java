/*
 * Base class for bolts that fly straight in one direction. A bolt stops when it leaves the room,
 * reaches a tile that blocks shots, or covers its range. affectedTiles works out that path from
 * the user's position without changing anything. Subclasses decide what happens on each tile.
 */
package com.quavonor.hoardandhold.combat.boltattacks;

import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.Unit;

import java.util.LinkedList;
import java.util.List;

public abstract class NonBouncingBolt extends BoltAttack
{
	private int range;

	protected NonBouncingBolt(String name, int remainingCharges, int range)
	{
		super(name, remainingCharges);
		this.range = range;
	}

	public List<RoomCoordinate> affectedTiles(Unit user, CardinalDirection direction, LocationLayout layout)
	{
		int distance = 0;
		RoomCoordinate boltLocation = new RoomCoordinate(user.getRoom(), user.getRow(), user.getColumn());
		List<RoomCoordinate> affectedCoordinate = new LinkedList<>();
		// distance only grows on passable tiles, so with range 2 tiles at distances 1 and 2 are
		// added: up to range tiles.
		while (distance < range)
		{
			// Each step asks the layout, so a connection from the current tile can carry the bolt
			// into another room. An UP or DOWN step with no connection gives (-1, -1), which fails
			// containsPoint and ends the path.
			boltLocation = layout.coordinateInDirection(boltLocation, direction);
			String roomName = boltLocation.getRoomName();
			int row = boltLocation.getRow();
			int column = boltLocation.getColumn();
			LocationRoom room = layout.getRoom(roomName);
			// The tile that stops the bolt is not added, so a wall one step away gives an empty
			// list.
			if (room.containsPoint(row, column) && !room.getTile(row, column).isObstructShots())
				distance++;
			else
				break;
			affectedCoordinate.add(boltLocation);
		}
		return affectedCoordinate;
	}

	public int range()
	{
		return range;
	}
}
