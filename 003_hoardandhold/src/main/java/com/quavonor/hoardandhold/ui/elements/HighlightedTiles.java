package com.quavonor.hoardandhold.ui.elements;

import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.elements.DisplayElement;

import java.util.LinkedList;
import java.util.List;

/**
 * This can highlight any tile within the room it's assigned to. These tiles
 * can have their color changed.
 * 
 * This doesn't need a border or specific size. An element should be provided
 * that will encompass the size of the room however, to catch mouse clicks over
 * the room.
 */
public class HighlightedTiles extends DisplayElement {

    private String roomName;
    private int rowOffset, columnOffset;
    private List<RoomCoordinate> highlighted;
    private int highlightColor;

    public HighlightedTiles(String roomName, LocationRoom room, int highlightColor) {
        this.roomName = roomName;
        this.highlightColor = highlightColor;

        // Centers the room's rows within 20 and its columns within 35. For example, 10 rows and 15
        // columns give offsets 5 and 10.
        rowOffset = (20 - room.getRows()) / 2;
        columnOffset = (35 - room.getColumns()) / 2;

        highlighted = new LinkedList<>();
    }

    /**
     * Keeps the caller's list, so later changes to it show on the next draw.
     */
    public void setHighlighted(List<RoomCoordinate> highlighted) {
        this.highlighted = highlighted;
    }

    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }
    
    /**
     * The highlight list is kept. Only tiles whose room name matches the new room are drawn or
     * chosen.
     */
    public void setRoom(String roomName, LocationRoom room) {
        this.roomName = roomName;
        
        rowOffset = (20 - room.getRows()) / 2;
        columnOffset = (35 - room.getColumns()) / 2;
    }

    /**
     * Converts an absolute position to room coordinates. Returns null unless that position is a
     * highlighted tile in the current room.
     */
    public RoomCoordinate chosenTile(int row, int column) {
        row -= getDisplayBounds().getCornerRow();
        column -= getDisplayBounds().getCornerColumn();

        row -= rowOffset;
        column -= columnOffset;

        for (RoomCoordinate tile : highlighted) {
            if (roomName.equals(tile.getRoomName())) {
                if ((tile.getRow() == row) &&
                    (tile.getColumn() == column)) {
                    return tile;
                }
            }
        }

        return null;
    }

    @Override
    public void pushToBuffer(DisplayBuffer displayBuffer) {
        displayBuffer.setWritingBounds(getDisplayBounds());

        for (RoomCoordinate highlight : highlighted) {
            if (highlight.getRoomName().equals(roomName)) {
                int row = highlight.getRow();
                int column = highlight.getColumn();

                // change the color to the highlight
                char symbol = displayBuffer.getText()[row + rowOffset + getDisplayBounds().getCornerRow()][column
                                                      + columnOffset + getDisplayBounds().getCornerColumn()];

                displayBuffer.writeChar(symbol, row + rowOffset, column + columnOffset, 0,
                                        highlightColor);
            }
        }
    }
}
