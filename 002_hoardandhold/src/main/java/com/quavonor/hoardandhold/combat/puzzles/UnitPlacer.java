/*
 * Enumerates, by backtracking, every way to put team one's units and then team two's units on
 * distinct unobstructed tiles of the room named "Main", giving one CombatState per arrangement.
 * Two recursive placers share the working team lists and the caller's factory lists. Each takes a
 * factory off the front, tries each free tile, undoes the placement and finally puts the factory
 * back.
 */
package com.quavonor.hoardandhold.combat.puzzles;

import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class UnitPlacer {
    
    //Enumerates every possible combat configuration of both teams' units in the main room.
    public List<CombatState> placeUnits( LocationLayout layout, List<UnitFactory> unitsOneToPlace,
            List<UnitFactory> unitsTwoToPlace ) {
        List<CombatState> states = new ArrayList<>();
        placeUnitOne( states, layout, new LinkedList<>(), new LinkedList<>(), unitsOneToPlace, unitsTwoToPlace );
        return states;
    }
    
    /**
     * Team one is placed fully before team two starts. Order counts: one unit per side in a room
     * with three free tiles gives 3 × 2 = 6 states, and two units from one factory appear once for
     * each order of their tiles.
     */
    private void placeUnitOne( List<CombatState> states, LocationLayout layout, List<Unit> teamOne, List<Unit> teamTwo,
            List<UnitFactory> unitsOneToPlace, List<UnitFactory> unitsTwoToPlace ) {
        if ( unitsOneToPlace.isEmpty() ) {
            placeUnitTwo( states, layout, teamOne, teamTwo, unitsTwoToPlace );
            return;
        }
        // Removed from the front here and put back at index 0 on return, so the caller's list is
        // unchanged once the call finishes.
        UnitFactory nextUnit = unitsOneToPlace.remove( 0 );
        LocationRoom main = layout.getRoom( "Main" );
        for ( int row = 0; row < main.getRows(); row++ ) {
            for ( int column = 0; column < main.getColumns(); column++ ) {
                if ( noConflict( teamOne, teamTwo, layout, row, column ) ) {
                    // A fresh unit is built for each tile, so no Unit object is shared between
                    // arrangements.
                    Unit addToList = nextUnit.build();
                    addToList.setLocation( new RoomCoordinate( "Main", row, column ) );
                    teamOne.add( addToList );
                    placeUnitOne( states, layout, teamOne, teamTwo, unitsOneToPlace, unitsTwoToPlace );
                    // Dropping the last unit undoes this placement before the next tile is tried.
                    teamOne.remove( teamOne.size() - 1 );
                }
            }
        }
        unitsOneToPlace.add( 0, nextUnit );
    }
    
    private void placeUnitTwo( List<CombatState> states, LocationLayout layout, List<Unit> teamOne, List<Unit> teamTwo,
            List<UnitFactory> unitsTwoToPlace ) {
        if ( unitsTwoToPlace.isEmpty() ) {
            // Copied because teamOne and teamTwo keep changing as the recursion backtracks;
            // duplicate gives the stored state its own lists. Every result has player one to move.
            states.add( new CombatState( true, layout, teamOne, teamTwo ).duplicate() );
            return;
        }
        UnitFactory nextUnit = unitsTwoToPlace.remove( 0 );
        LocationRoom main = layout.getRoom( "Main" );
        for ( int row = 0; row < main.getRows(); row++ ) {
            for ( int column = 0; column < main.getColumns(); column++ ) {
                if ( noConflict( teamOne, teamTwo, layout, row, column ) ) {
                    Unit addToList = nextUnit.build();
                    addToList.setLocation( new RoomCoordinate( "Main", row, column ) );
                    teamTwo.add( addToList );
                    placeUnitTwo( states, layout, teamOne, teamTwo, unitsTwoToPlace );
                    teamTwo.remove( teamTwo.size() - 1 );
                }
            }
        }
        unitsTwoToPlace.add( 0, nextUnit );
    }
    
    /**
     * Compares only row and column, which suffices because every placed unit is in Main. Also
     * rejects tiles that obstruct movement.
     */
    private boolean noConflict( List<Unit> teamOne, List<Unit> teamTwo, LocationLayout layout, int row, int column ) {
        for ( Unit unit : teamOne ) {
            if ( unit.getRow() == row && unit.getColumn() == column ) {
                return false;
            }
        }
        for ( Unit unit : teamTwo ) {
            if ( unit.getRow() == row && unit.getColumn() == column ) {
                return false;
            }
        }
        return !layout.getRoom( "Main" ).getTile( row, column ).isObstructMovement();
    }
    
}
