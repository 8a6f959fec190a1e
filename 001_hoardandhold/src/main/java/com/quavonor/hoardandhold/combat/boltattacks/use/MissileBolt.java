/*
 * Fires a missile along the tiles that a BoltPathStrategy picks and strikes only the first unit
 * found on them. use logs the cast at the caster and scans the tiles in path order, checking every
 * unit against each tile. On the first unit whose room, row and column match, it logs the hit,
 * lets affectUnit roll damage and returns at once. If no tile holds a unit, only the cast message
 * is logged.
 */
package com.quavonor.hoardandhold.combat.boltattacks.use;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.boltattacks.BoltPathStrategy;
import com.quavonor.hoardandhold.combat.boltattacks.BoltUseStrategy;
import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;

import java.util.List;

public class MissileBolt implements BoltUseStrategy{
    private String castMessage;
    private String hurtMessage;

    private int attackDie;
    private int bonusPower;

    private BoltPathStrategy pathing;

    public MissileBolt(String castMessage, String hurtMessage, int attackDie, int bonusPower, BoltPathStrategy pathing){
        this.castMessage = castMessage;
        this.hurtMessage = hurtMessage;
        this.attackDie = attackDie;
        this.bonusPower = bonusPower;
        this.pathing = pathing;
    }

    @Override
    public void use(CardinalDirection direction, Unit unit, List<Unit> units, LocationLayout layout, DiceRoller dice, CombatLog log) {
        log.logEvent(new RoomCoordinate(unit.getRoom(), unit.getRow(), unit.getColumn()), unit.getName() + " " + castMessage);
        List<RoomCoordinate> affectedTiles = pathing.affectedTiles(unit, direction, layout);
        for(RoomCoordinate hit : affectedTiles){
            for (Unit potentialHit : units) {
                if (potentialHit.getRoom().equals(hit.getRoomName()) && potentialHit.getRow() == hit.getRow() && potentialHit.getColumn() == hit.getColumn()) {
                    log.logEvent(hit, potentialHit.getSymbol(), 0, 7);
                    affectUnit(potentialHit, units, layout, dice, log);
                    // Returning here ends the scan, so units further along the path, or later in
                    // the list on the same tile, are untouched.
                    return;
                }
            }
        }
    }

    private void affectUnit(Unit unit, List<Unit> units, LocationLayout layout, DiceRoller dice, CombatLog log){
        log.logEvent(unit.getLocation(), unit.getName() + " " + hurtMessage);
        // The roll from attackDie and bonusPower goes to the hit unit's meleeStrike together with
        // the layout and the unit list.
        unit.meleeStrike(layout, units, dice.rollDice(attackDie, bonusPower), log);
    }

    @Override
    public List<RoomCoordinate> affectedTiles(Unit user, CardinalDirection direction, LocationLayout layout) {
        return pathing.affectedTiles(user, direction, layout);
    }
}
