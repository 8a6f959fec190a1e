package com.quavonor.hoardandhold.ui.elements;

import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.elements.DisplayElement;

import java.util.LinkedList;
import java.util.List;

/**
 * Special tiles to highlight when moused over. Only one tile can be
 * highlighted at a time, and the highlighted tile displays in a
 * different color to indicate mouse-over.
 * 
 * This doesn't need a border or specific size. An element should be provided
 * that will encompass the size of the room however, to catch mouse clicks over
 * the room.
 */
public class MouseOverTiles extends DisplayElement {

    private String roomName;
    private int rowOffset, columnOffset;
    private RoomCoordinate mousedOver;
    private List<RoomCoordinate> specialTiles;
    private int highlightColor;

    public MouseOverTiles(String roomName, LocationRoom room, int highlightColor) {
        this.roomName = roomName;
        this.highlightColor = highlightColor;

        // Centers the room's rows within 20 and its columns within 35. For example, 10 rows and 15
        // columns give offsets 5 and 10.
        rowOffset = (20 - room.getRows()) / 2;
        columnOffset = (35 - room.getColumns()) / 2;

        specialTiles = new LinkedList<>();
    }

    /**
     * Sets mousedOver to the matching special tile, or clears it, so at most one tile is
     * highlighted.
     */
    public void chosenCoordinate(int row, int column) {
        row -= getDisplayBounds().getCornerRow();
        column -= getDisplayBounds().getCornerColumn();

        row -= rowOffset;
        column -= columnOffset;

        for (RoomCoordinate specialTile : specialTiles) {
            if (specialTile.getRoomName().equals(roomName)) {
                if ((row == specialTile.getRow()) &&
                    (column == specialTile.getColumn())) {
                    mousedOver = specialTile;
                    return;
                }
            }
        }

        mousedOver = null;
    }

    @Override
    public void pushToBuffer(DisplayBuffer displayBuffer) {
        if (mousedOver == null) {
            return;
        }

        displayBuffer.setWritingBounds(getDisplayBounds());

        int row = mousedOver.getRow();
        int column = mousedOver.getColumn();

        // change the color to the highlight
        char symbol = displayBuffer.getText()[row + rowOffset + getDisplayBounds().getCornerRow()][column + columnOffset
                                              + getDisplayBounds().getCornerColumn()];

        displayBuffer.writeChar(symbol, row + rowOffset, column + columnOffset, 0,
                                highlightColor);
    }
}
