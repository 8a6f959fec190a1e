/*
 * Moves one unit to a target coordinate. The name pairs the start and target square names, and the
 * only highlighted tile is the target. Resolving just sets the unit's row and column and does not
 * use the state, dice or log.
 */
package com.quavonor.hoardandhold.combat.revamp;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.layout.CoordinateNames;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;

import java.util.LinkedList;
import java.util.List;

public class MoveUnitMove implements CombatMove {

    private Unit moveUnit;
    private RoomCoordinate moveTo;

    public MoveUnitMove(Unit moveUnit, RoomCoordinate moveTo) {
        this.moveUnit = moveUnit;
        this.moveTo = moveTo;
    }

    @Override
    public String commandName() {
        return "" + CoordinateNames.rowName(moveUnit.getRow()) + CoordinateNames.columnName(moveUnit.getColumn()) +
                " " + CoordinateNames.rowName(moveTo.getRow()) + CoordinateNames.columnName(moveTo.getColumn());
    }

    @Override
    public void resolveMove(final CombatState resolveOn, final DiceRoller dice, final CombatLog log) {
        // Only row and column change; the unit's room is left as it was, and nothing here checks
        // that the target is free.
        this.moveUnit.setRow(this.moveTo.getRow());
        this.moveUnit.setColumn(this.moveTo.getColumn());
    }

    @Override
    public int highlightColor() {
        return 10;
    }

    @Override
    public List<RoomCoordinate> highlightTiles(final CombatState resolveOn) {
        List<RoomCoordinate> highlight = new LinkedList<>();
        highlight.add(this.moveTo);
        return highlight;
    }
}
