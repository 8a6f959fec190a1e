/*
 * Overlays single coloured symbols on room tiles, drawing only those whose coordinate names the
 * current focus room. Each decoration pairs a coordinate and symbol with a colour and highlight
 * value passed to writeChar. The room's size sets offsets that centre room coordinates in a 20 by
 * 35 area. Nothing is filled first, so decorations lie over whatever was already drawn.
 */
package com.quavonor.hoardandhold.ui.elements;

import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.elements.DisplayElement;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.ImmutableTriple;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;

public class RoomDecorations extends DisplayElement {

	private List<Triple<RoomCoordinate, Character, Pair<Integer, Integer>>> decorations;
	private String focusRoom;

	private int rowSize;
	private int columnSize;
	private int rowOffset;
	private int columnOffset;

	public RoomDecorations(String focusRoom, LocationRoom room) {
		decorations = new LinkedList<Triple<RoomCoordinate, Character, Pair<Integer,Integer>>>();
		
		setFocusRoom(focusRoom, room);
	}

	public void addDecoration(RoomCoordinate coordinate, char symbol,
			int color, int highlight) {
		decorations.add(new ImmutableTriple<RoomCoordinate, Character, Pair<Integer, Integer>>(
				coordinate, symbol, new ImmutablePair<Integer, Integer>(color,
						highlight)));
	}

	public void clearDecorations() {
		decorations = new LinkedList<Triple<RoomCoordinate, Character, Pair<Integer,Integer>>>();
	}

	/**
	 * The name filters decorations and the room gives the size; a 10 by 15 room yields offsets 5
	 * and 10, with integer division leaving any odd spare cell on the lower or right side.
	 */
	public void setFocusRoom(String focusRoom, LocationRoom room) {
		this.focusRoom = focusRoom;
		
		rowSize = room.getRows();
		columnSize = room.getColumns();
		
		rowOffset = (20 - rowSize)/2;
		columnOffset = (35 - columnSize)/2;
	}

	@Override
	public void pushToBuffer(DisplayBuffer displayBuffer) {
		displayBuffer.setWritingBounds(this.getDisplayBounds());
		
		for (Triple<RoomCoordinate, Character, Pair<Integer, Integer>> decoration : decorations) {
			RoomCoordinate coordinate = decoration.getLeft();
			if (coordinate.getRoomName().equals(focusRoom)) {
				displayBuffer.writeChar(
						decoration.getMiddle(),
						coordinate.getRow() + rowOffset, 
						coordinate.getColumn() + columnOffset, 
						decoration.getRight().getLeft(), 
						decoration.getRight().getRight());
			}
		}
	}
	
}
