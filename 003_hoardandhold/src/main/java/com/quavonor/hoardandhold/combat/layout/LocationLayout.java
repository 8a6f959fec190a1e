/*
 * Holds named rooms and one-way links between tiles, and works out where one step from a tile
 * leads. Bolts call coordinateInDirection at each step. An explicit connection wins; otherwise the
 * step stays in the same room, and the caller must check bounds with LocationRoom.containsPoint.
 */
package com.quavonor.hoardandhold.combat.layout;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LocationLayout
{
	private Map<String, LocationRoom> roomsByName;
	private List<RoomConnection> connections;

	public LocationLayout()
	{
		roomsByName = new HashMap<>();
		connections = new LinkedList<>();
	}

	public LocationLayout addRoom(String roomName, LocationRoom room)
	{
		// Adding a name that is already present replaces the old room.
		roomsByName.put(roomName, room);
		return this;
	}

	public LocationLayout connectRooms(RoomCoordinate one, CardinalDirection direction, RoomCoordinate two)
	{
		// A connection works only from one toward two in the given direction, so the way back
		// needs its own call.
		connections.add(new RoomConnection(one, direction, two));
		return this;
	}

	public Set<String> roomNames()
	{
		// This is the map's live key view, so later addRoom calls show up in it.
		return roomsByName.keySet();
	}

	public LocationRoom getRoom(String roomName)
	{
		return roomsByName.get(roomName);
	}

	public RoomCoordinate coordinateInDirection(RoomCoordinate base, CardinalDirection direction)
	{
		// Connections are checked in the order they were added, and the first one that matches
		// room, row, column and direction is used.
		for (RoomConnection connection : connections)
		{
			if (connection.getStartingRoom().equals(base.getRoomName()) && connection.getStartingRow() == base.getRow()
				&& connection.getStartingColumn() == base.getColumn() && connection.getDirection() == direction)
			{
				return new RoomCoordinate(connection.getTargetRoom(), connection.getTargetRow(), connection.getTargetColumn());
			}
		}
		if (direction == CardinalDirection.DOWN || direction == CardinalDirection.UP)
		{
			// (-1, -1) lies outside every room, so a vertical step with no connection ends a path.
			return new RoomCoordinate(base.getRoomName(), -1, -1);
		}
		// For example, from row 2, column 3 heading NE, the row changes by -1 and the column by
		// +1, giving row 1, column 4. The result may lie off the room's grid.
		return new RoomCoordinate(base.getRoomName(), base.getRow() + rowDelta(direction),
			base.getColumn() + columnDelta(direction));
	}

	private int rowDelta(CardinalDirection direction)
	{
		switch (direction)
		{
			case NW:
			case N:
			case NE:
				return -1;
			case SW:
			case S:
			case SE:
				return 1;
			case W:
			case E:
			case UP:
			case DOWN:
			default:
				return 0;
		}
	}

	private int columnDelta(CardinalDirection direction)
	{
		switch (direction)
		{
			case NW:
			case SW:
			case W:
				return -1;
			case NE:
			case SE:
			case E:
				return 1;
			case S:
			case N:
			case UP:
			case DOWN:
			default:
				return 0;
		}
	}
}
