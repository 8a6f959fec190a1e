/*
 * Holds one combat position: whose turn it is, the layout, and each team's unit list. From it the
 * code derives the moves of the side to move, whether the fight is over and who won. The solver
 * copies a state with duplicate, resolves a move on the copy, then calls clearDead and flipTurn in
 * that order.
 */
package com.quavonor.hoardandhold.combat.revamp;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.ai.AIUtilities;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.Unit;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

public class CombatState {
    
    private boolean playerOneTurn;
    private LocationLayout layout;
    /**
     * The lists are kept as given, not copied; clearDead and moves change them in place, and the
     * getters return these same lists.
     */
    private List<Unit> teamOneUnits;
    private List<Unit> teamTwoUnits;
    
    public CombatState( boolean playerOneTurn, LocationLayout layout, List<Unit> teamOneUnits,
            List<Unit> teamTwoUnits ) {
        this.playerOneTurn = playerOneTurn;
        this.layout = layout;
        this.teamOneUnits = teamOneUnits;
        this.teamTwoUnits = teamTwoUnits;
    }
    
    /**
     * Key used by the end-table solver: name, row and column for each unit in list order, teams
     * split by "|", then the turn flag. Team one "Orc" at (2,3) and team two "Elf" at (0,1), with
     * player one to move, give "Orc2,3;|Elf0,1;|true". The room is not part of the key, and the same
     * units in another list order give another key.
     */
    public String describe() {
        StringBuilder results = new StringBuilder();
        teamOneUnits.forEach( unit -> results.append( unit.getName() ).append( unit.getRow() ).append( "," ).append(
                unit.getColumn() ).append( ";" ) );
        results.append( "|" );
        teamTwoUnits.forEach( unit -> results.append( unit.getName() ).append( unit.getRow() ).append( "," ).append(
                unit.getColumn() ).append( ";" ) );
        results.append( "|" );
        results.append( playerOneTurn );
        return results.toString();
    }
    
    public List<CombatMove> validMoves() {
        if ( playerOneTurn ) {
            return validMoves( teamOneUnits, teamTwoUnits );
        }
        return validMoves( teamTwoUnits, teamOneUnits );
    }
    
    /**
     * Moves are gathered by passing one list through each unit's availableMoves in turn, with the
     * enemy's threatened squares and all units supplied.
     */
    private List<CombatMove> validMoves( List<Unit> onSide, List<Unit> offSide ) {
        // 30 is only a starting capacity; the list grows if there are more units.
        List<Unit> allUnits = new ArrayList<>( 30 );
        allUnits.addAll( onSide );
        allUnits.addAll( offSide );
        List<RoomCoordinate> enemyThreats = AIUtilities.threatenedSquares( offSide, layout );
        List<CombatMove> validMoves = new LinkedList<>();
        for ( Unit unit : onSide ) {
            validMoves = unit.availableMoves( validMoves, onSide, offSide, allUnits, enemyThreats, layout );
        }
        return validMoves;
    }
    
    /**
     * The fight is over when either team has no leader left or the side to move has no valid
     * moves.
     */
    public boolean combatDone() {
        return teamOneUnits.stream().filter( Unit::isLeader ).count() == 0 || teamTwoUnits.stream().filter(
                Unit::isLeader ).count() == 0 || validMoves().isEmpty();
    }
    
    /**
     * If both teams have lost every leader, combatDone is true but this returns false.
     */
    public boolean playerOneWin() {
        return (
                teamOneUnits.stream().filter( Unit::isLeader ).count() != 0 && teamTwoUnits.stream().filter(
                        Unit::isLeader ).count() == 0 ) || ( !playerOneTurn && validMoves().isEmpty() );
    }
    
    /**
     * The copy shares the layout but gets new lists of units passed through Unit::duplicate, so
     * removing units from the copy's lists leaves this state's lists alone.
     */
    public CombatState duplicate() {
        return new CombatState( playerOneTurn, layout,
                teamOneUnits.stream().map( Unit::duplicate ).collect( Collectors.toList() ),
                teamTwoUnits.stream().map( Unit::duplicate ).collect( Collectors.toList() ) );
    }
    
    public void flipTurn() {
        playerOneTurn = !playerOneTurn;
    }
    
    public void clearDead( CombatLog log ) {
        removeDead( teamOneUnits, log );
        removeDead( teamTwoUnits, log );
    }
    
    /**
     * Logs a '%' marker in the unit's colour and a death message at its tile, then removes the
     * unit. Stepping i back keeps the next unit from being skipped, so [dead A, dead B] loses
     * both.
     */
    private static void removeDead( List<Unit> units, CombatLog log ) {
        for ( int i = 0; i < units.size(); i++ ) {
            Unit checkForDead = units.get( i );
            if ( checkForDead.isDead() ) {
                log.logEvent( new RoomCoordinate( checkForDead.getRoom(), checkForDead.getRow(),
                        checkForDead.getColumn() ), '%', checkForDead.getColorCode(), 0 );
                log.logEvent( new RoomCoordinate( checkForDead.getRoom(), checkForDead.getRow(),
                        checkForDead.getColumn() ), checkForDead.getName() + " dies!" );
                units.remove( i );
                i--;
            }
        }
    }
    
    public boolean isPlayerOneTurn() {
        return playerOneTurn;
    }
    
    public LocationLayout getLayout() {
        return layout;
    }
    
    public List<Unit> getTeamOneUnits() {
        return teamOneUnits;
    }
    
    public List<Unit> getTeamTwoUnits() {
        return teamTwoUnits;
    }
}
