/*
 * Holds the fixed display and blocking properties of one map square, together with its row and
 * column. Subclasses set these through the constructor and may override getters, as SigilTile does
 * with getColor. Fields are set once and have no setters. The interact, enter and exit hooks do
 * nothing here, so a subclass must override them for a square to react to units.
 */
package com.quavonor.hoardandhold.combat.tile;

import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.unit.Unit;

import java.util.List;

public class Tile {
    private String tileName;
    private char symbol;
    private int color;
    private String shortDescription;
    private String longDescription;
    private boolean obstructMovement;
    private boolean obstructShots;
    private int row;
    private int column;

    /**
     * Argument order matters because the two booleans sit side by side: obstructMovement comes
     * before obstructShots, so WaterTile's true, false blocks walking but not firing.
     */
    public Tile(final String tileName, final char symbol, final int color,
                final String shortDescription, final String longDescription,
                final boolean obstructMovement, final boolean obstructShots,
                final int row, final int column) {
        this.tileName = tileName;
        this.symbol = symbol;
        this.color = color;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        this.obstructMovement = obstructMovement;
        this.obstructShots = obstructShots;
        this.row = row;
        this.column = column;
    }

    public String getTileName() {
        return tileName;
    }

    public char getSymbol() {
        return symbol;
    }

    public int getColor() {
        return color;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public boolean isObstructMovement() {
        return obstructMovement;
    }

    public boolean isObstructShots() {
        return obstructShots;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public void interact(Unit interactingUnit, LocationLayout location, final List<Unit> allUnits) {}

    public void enter(Unit enteringUnit, LocationLayout location, final List<Unit> allUnits) {}

    public void exit(Unit leavingUnit, LocationLayout location, final List<Unit> allUnits) {}
}
