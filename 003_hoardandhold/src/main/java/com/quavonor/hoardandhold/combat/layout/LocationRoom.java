/*
 * A rectangular grid of floor tiles plus a list of adornment tiles laid over it, each placed by
 * the row and column the tile carries.
 */
package com.quavonor.hoardandhold.combat.layout;

import com.quavonor.hoardandhold.combat.tile.Tile;

import java.util.ArrayList;
import java.util.List;

public class LocationRoom
{
	private int rows;
	private int columns;
	private Tile[][] roomTiles;
	private List<Tile> adornments;

	public LocationRoom(int rows, int columns)
	{
		this.rows = rows;
		this.columns = columns;
		roomTiles = new Tile[rows][columns];
		adornments = new ArrayList<>();
	}

	public boolean containsPoint(int row, int column)
	{
		// Rows and columns count from zero, and negative values fail, which is how the (-1, -1)
		// step from the layout is rejected.
		return row >= 0 && column >= 0 && row < rows && column < columns;
	}

	public int getRows()
	{
		return rows;
	}

	public int getColumns()
	{
		return columns;
	}

	public Tile[][] getFloorPlan()
	{
		// The array itself is returned, so writing to it changes this room.
		return roomTiles;
	}

	public List<Tile> getAdornments()
	{
		return adornments;
	}

	public void setTile(Tile tile)
	{
		// The tile's own row and column must lie inside the grid, or the array index throws.
		roomTiles[tile.getRow()][tile.getColumn()] = tile;
	}

	public Tile getTile(int row, int column)
	{
		// Returns null for a cell that no tile was set on.
		return roomTiles[row][column];
	}

	public void setAdornment(Tile adornment)
	{
		// Removing the adornment already at this position keeps one adornment per cell for
		// additions made through this method.
		Tile currentAdornment = getAdornment(adornment.getRow(), adornment.getColumn());
		if (currentAdornment != null)
			adornments.remove(currentAdornment);
		adornments.add(adornment);
	}

	public Tile getAdornment(int row, int column)
	{
		// A linear scan that returns the first adornment at the position.
		for (Tile tile : adornments)
		{
			if (tile.getRow() == row && tile.getColumn() == column)
				return tile;
		}
		return null;
	}
}
