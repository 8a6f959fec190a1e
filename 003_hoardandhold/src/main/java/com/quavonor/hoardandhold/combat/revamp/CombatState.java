/*
 * Holds one snapshot of a fight: whose turn it is, the shared layout, and the two teams' unit
 * lists. Legal moves for the side to act are built from that side's units. The end and win checks
 * use leader counts and whether that side has any move left. duplicate gives new unit lists
 * holding duplicated units for trying moves, flipTurn swaps sides, and clearDead removes dead
 * units after a move and logs each death.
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
    private List<Unit> teamOneUnits;
    private List<Unit> teamTwoUnits;

    public CombatState(boolean playerOneTurn, LocationLayout layout, List<Unit> teamOneUnits, List<Unit> teamTwoUnits) {
        this.playerOneTurn = playerOneTurn;
        this.layout = layout;
        this.teamOneUnits = teamOneUnits;
        this.teamTwoUnits = teamTwoUnits;
    }

    public List<CombatMove> validMoves() {
        if(playerOneTurn) {
            return validMoves(this.teamOneUnits, this.teamTwoUnits);
        } else {
            return validMoves(this.teamTwoUnits, this.teamOneUnits);
        }
    }

    /**
     * Each unit appends its options to the running list and returns it, so the result is
     * reassigned on each pass; enemy threats are computed once from the off side before the loop.
     */
    private List<CombatMove> validMoves(List<Unit> onSide, List<Unit> offSide) {
        List<Unit> allUnits = new ArrayList<>(30);
        allUnits.addAll(onSide);
        allUnits.addAll(offSide);
        List<RoomCoordinate> enemyThreats = AIUtilities.threatenedSquares(offSide, layout);
        List<CombatMove> validMoves = new LinkedList<>();
        for(Unit unit : onSide) {
            validMoves = unit.availableMoves(validMoves, onSide, offSide, allUnits, enemyThreats, layout);
        }
        return validMoves;
    }

    /**
     * True when either team has no leader left or the side to act has no moves; the last case
     * recomputes every valid move.
     */
    public boolean combatDone() {
        return teamOneUnits.stream().filter(Unit::isLeader).count() == 0 ||
                teamTwoUnits.stream().filter(Unit::isLeader).count() == 0 ||
                this.validMoves().isEmpty();
    }

    /**
     * Team one wins if it still has a leader and team two has none, or if team two is to act and
     * has no moves; e.g. team two's turn with no moves counts as a win even when both teams still
     * have leaders.
     */
    public boolean playerOneWin() {
        return (teamOneUnits.stream().filter(Unit::isLeader).count() != 0 &&
                teamTwoUnits.stream().filter(Unit::isLeader).count() == 0) ||
                (!playerOneTurn && this.validMoves().isEmpty());
    }

    /**
     * The layout object is shared between the copies, not duplicated.
     */
    public CombatState duplicate() {
        return new CombatState(this.playerOneTurn, this.layout,
                this.teamOneUnits.stream().map(Unit::duplicate).collect(Collectors.toList()),
                this.teamTwoUnits.stream().map(Unit::duplicate).collect(Collectors.toList()));
    }

    public void flipTurn() {
        this.playerOneTurn = !playerOneTurn;
    }

    public void clearDead(CombatLog log) {
        removeDead(teamOneUnits, log);
        removeDead(teamTwoUnits, log);
    }

    private static void removeDead(List<Unit> units, CombatLog log) {
        for(int i = 0; i < units.size(); i++) {
            Unit checkForDead = units.get(i);
            if(checkForDead.isDead()) {
                log.logEvent(new RoomCoordinate(checkForDead.getRoom(), checkForDead.getRow(), checkForDead.getColumn()), checkForDead.getName() + " dies!");
                // Stepping i back after a removal makes the unit that shifted into slot i get
                // checked; with dead units at 0 and 1, both are removed.
                units.remove(i);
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
