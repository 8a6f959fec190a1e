/*
 * A combat move that relocates one unit to a target coordinate and supplies its command text,
 * highlight and UI selection steps. It holds the unit itself, so it takes effect on whichever
 * state owns that unit.
 */
package com.quavonor.hoardandhold.combat.revamp;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.layout.CoordinateNames;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;
import com.quavonor.hoardandhold.ui.chain.CommandLink;
import com.quavonor.hoardandhold.ui.chain.combat.CombatLinkModel;
import com.quavonor.hoardandhold.ui.chain.combat.SelectActorLink;
import com.quavonor.hoardandhold.ui.chain.combat.SelectDestinationLink;

import java.util.LinkedList;
import java.util.List;

public class MoveUnitMove implements CombatMove {
    
    private Unit moveUnit;
    private RoomCoordinate moveTo;
    
    public MoveUnitMove( Unit moveUnit, RoomCoordinate moveTo ) {
        this.moveUnit = moveUnit;
        this.moveTo = moveTo;
    }
    
    @Override
    public String commandName() {
        // The unit's current tile name, a space, then the target tile name, so the text changes
        // once the unit has moved.
        return "" + CoordinateNames.rowName( moveUnit.getRow() ) + CoordinateNames.columnName(
                moveUnit.getColumn() ) + " " + CoordinateNames.rowName( moveTo.getRow() ) + CoordinateNames.columnName(
                moveTo.getColumn() );
    }
    
    @Override
    public void resolveMove( CombatState resolveOn, DiceRoller dice, CombatLog log ) {
        // Only row and column are set. The state passed in and the dice are not used, and the
        // unit's room stays as it was.
        moveUnit.setRow( moveTo.getRow() );
        moveUnit.setColumn( moveTo.getColumn() );
    }
    
    @Override
    public int highlightColor() {
        return 14;
    }
    
    @Override
    public List<RoomCoordinate> highlightTiles( CombatState resolveOn ) {
        List<RoomCoordinate> highlight = new LinkedList<>();
        highlight.add( moveTo );
        return highlight;
    }
    
    @Override
    public List<CommandLink<CombatLinkModel, CombatMove>> commandSequence() {
        List<CommandLink<CombatLinkModel, CombatMove>> sequence = new LinkedList<>();
        // The actor is selected first, then the destination, whose link is labelled with the
        // target tile name and carries this move.
        sequence.add( new SelectActorLink( moveUnit ) );
        sequence.add( new SelectDestinationLink( "" + CoordinateNames.rowName( moveTo.getRow() )
                + CoordinateNames.columnName( moveTo.getColumn() ), moveTo, this ) );
        return sequence;
    }
}
