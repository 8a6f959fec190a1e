/*
 * Draws one room as a labelled grid of floor tiles, adornments and the units standing in it,
 * centred in a 24 by 39 area, and maps screen cells back to room coordinates and units. Layers are
 * written in order, so adornments cover floor and units cover both. The hovered tile is redrawn
 * last with colours 0 and 15.
 */
package com.quavonor.hoardandhold.ui.elements;

import com.quavonor.hoardandhold.combat.layout.CoordinateNames;
import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.tile.Tile;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.elements.DisplayElement;

import java.util.List;

public class RoomDisplay extends DisplayElement {

	private String roomName;

	private LocationRoom room;

	private List<Unit> units;

	private int rowSize;
	private int columnSize;
	private int rowOffset;
	private int columnOffset;

	// The screen cell under the mouse; the room tile there is marked when drawn.
	private int highlightRow = -1;
	private int highlightColumn = -1;

	public RoomDisplay(String roomName, LocationRoom room, List<Unit> units) {
		this.roomName = roomName;
		this.room = room;
		this.units = units;

		rowSize = room.getRows();
		columnSize = room.getColumns();

		// Integer division splits the spare space; a 10 by 15 room gets offsets 7 and 12.
		rowOffset = (24 - rowSize) / 2;
		columnOffset = (39 - columnSize) / 2;
	}

	/**
	 * Turns an absolute screen cell into a room coordinate by removing the element's corner and
	 * the centring offsets, with no range check: corner (2,40) and offsets 7 and 12 map (10,55) to
	 * row 1, column 3.
	 */
	public RoomCoordinate chosenCoordinate(int row, int column) {
		row -= this.getDisplayBounds().getCornerRow();
		column -= this.getDisplayBounds().getCornerColumn();

		row -= rowOffset;
		column -= columnOffset;

		return new RoomCoordinate(roomName, row, column);
	}

	/**
	 * Marks the room tile under the screen cell (row, column) on the next draw.
	 */
	public void highlightCoordinates(int row, int column) {
		highlightRow = row;
		highlightColumn = column;
	}

	/**
	 * Returns the first unit in this room on the converted cell, or null when none is there.
	 */
	public Unit chosenUnit(int row, int column) {
		row -= this.getDisplayBounds().getCornerRow();
		column -= this.getDisplayBounds().getCornerColumn();

		row -= rowOffset;
		column -= columnOffset;

		for (Unit unit : units) {
			if (roomName.equals(unit.getRoom())) {
				if (unit.getRow() == row && unit.getColumn() == column) {
					return unit;
				}
			}
		}
		return null;
	}

	@Override
	public void pushToBuffer(DisplayBuffer displayBuffer) {
		displayBuffer.setWritingBounds(this.getDisplayBounds());
		displayBuffer.writeFill(' ', 0, 0);

		for (int row = 0; row < rowSize; row++) {
			// Labels sit two cells outside the grid, at column columnOffset-2 and row rowOffset-2.
			displayBuffer.writeChar(CoordinateNames.rowName(row), row
					+ rowOffset, columnOffset - 2, 7, 0);
		}

		for (int column = 0; column < columnSize; column++) {
			displayBuffer.writeChar(CoordinateNames.columnName(column),
					rowOffset - 2, column + columnOffset, 7, 0);
		}

		Tile[][] tiles = room.getFloorPlan();
		for (int row = 0; row < rowSize; row++) {
			for (int column = 0; column < columnSize; column++) {
				Tile tile = tiles[row][column];
				displayBuffer.writeChar(tile.getSymbol(), row + rowOffset,
						column + columnOffset, tile.getColor(), 0);
			}
		}

		for (Tile tile : room.getAdornments()) {
			displayBuffer
					.writeChar(tile.getSymbol(), tile.getRow() + rowOffset,
							tile.getColumn() + columnOffset, tile.getColor(), 0);
		}

		for (Unit unit : units) {
			if (roomName.equals(unit.getRoom())) {
				displayBuffer.writeChar(unit.getSymbol(),
						unit.getRow() + rowOffset,
						unit.getColumn() + columnOffset, unit.getColorCode(), 0);
			}
		}

		// The marked tile keeps its symbol, drawn black on white.
		RoomCoordinate marked = chosenCoordinate(highlightRow, highlightColumn);
		int row = marked.getRow() + rowOffset;
		int column = marked.getColumn() + columnOffset;
		char[][] text = displayBuffer.getText();
		// Nothing is marked while the stored cell is -1, lies outside the room, or lies outside
		// the buffer's text array; otherwise the character at text[highlightRow][highlightColumn]
		// is rewritten at the tile's position.
		if (room.containsPoint(marked.getRow(), marked.getColumn()) && highlightRow >= 0 && highlightRow < text.length
				&& highlightColumn >= 0 && highlightColumn < text[highlightRow].length) {
			displayBuffer.writeChar(text[highlightRow][highlightColumn], row, column, 0, 15);
		}
	}

}
