/*
 * A value naming a tile by room name, row and column; two coordinates are equal when all three
 * match.
 */
package com.quavonor.hoardandhold.combat.layout;

public class RoomCoordinate
{
	private String roomName;
	private int row;
	private int column;

	public RoomCoordinate(String roomName, int row, int column)
	{
		this.roomName = roomName;
		this.row = row;
		this.column = column;
	}

	public String getRoomName()
	{
		return roomName;
	}

	public int getRow()
	{
		return row;
	}

	public int getColumn()
	{
		return column;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		RoomCoordinate that = (RoomCoordinate)o;

		if (getRow() != that.getRow())
			return false;
		if (getColumn() != that.getColumn())
			return false;
		// The room name must not be null, here or in hashCode, because both call methods on it.
		return getRoomName().equals(that.getRoomName());

	}

	@Override
	public int hashCode()
	{
		// Uses the same three fields as equals, so equal coordinates get equal hash codes.
		int result = getRoomName().hashCode();
		result = 31 * result + getRow();
		result = 31 * result + getColumn();
		return result;
	}
}
