/*
 * A one-way link: a step in direction from the start tile lands on the target tile, which may be
 * in another room. The constructor copies the room name, row and column out of both coordinates.
 * LocationLayout.coordinateInDirection matches on all three starting values plus the direction.
 */
package com.quavonor.hoardandhold.combat.layout;

public class RoomConnection
{
	private String startingRoom;
	private int startingRow;
	private int startingColumn;
	private CardinalDirection direction;
	private String targetRoom;
	private int targetRow;
	private int targetColumn;

	public RoomConnection(RoomCoordinate start, CardinalDirection direction, RoomCoordinate target)
	{
		this.startingRoom = start.getRoomName();
		this.startingRow = start.getRow();
		this.startingColumn = start.getColumn();
		this.direction = direction;
		this.targetRoom = target.getRoomName();
		this.targetRow = target.getRow();
		this.targetColumn = target.getColumn();
	}

	public String getStartingRoom()
	{
		return startingRoom;
	}

	public int getStartingRow()
	{
		return startingRow;
	}

	public int getStartingColumn()
	{
		return startingColumn;
	}

	public CardinalDirection getDirection()
	{
		return direction;
	}

	public String getTargetRoom()
	{
		return targetRoom;
	}

	public int getTargetRow()
	{
		return targetRow;
	}

	public int getTargetColumn()
	{
		return targetColumn;
	}
}
