/*
 * Fire bolt that follows the ContourBolt path and burns each unit standing on it. use logs the
 * cast and draws every path tile. For each unit on a path tile, it calls affectUnit, which rolls
 * the dice and hands the total to the unit's fireBurn. The closing message is logged at the final
 * tile.
 */
package com.quavonor.hoardandhold.combat.boltattacks;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;

import java.util.List;

public class FlameBolt extends ContourBolt {

    /**
     * Passed with bonusPower to rollDice per hit and shown as dN+B in describe.
     */
    private int attackDie;
    private int bonusPower;

    public FlameBolt(String name, int remainingCharges, int range, int attackDie, int bonusPower) {
        super(name, remainingCharges, range);
        this.attackDie = attackDie;
        this.bonusPower = bonusPower;
    }

    @Override
    public String describe() {
        // E.g. name Blaze, 1 charge, range 5, die 8 and bonus 2 give "blaze x1 (fire d8+2) [range
        // 5]".
        return this.getName().toLowerCase()+" x" + getRemainingCharges() + " (fire d" + attackDie + "+" + bonusPower + ") [range "+range()+"]";
    }

    @Override
    public void use(CardinalDirection direction, Unit unit, List<Unit> units, LocationLayout layout, DiceRoller dice, CombatLog log) {
        log.logEvent(new RoomCoordinate(unit.getRoom(), unit.getRow(), unit.getColumn()), unit.getName() + " casts " + this.getName());
        RoomCoordinate last = null;
        for (RoomCoordinate hit : affectedTiles(unit, direction, layout)) {
            // Path tiles use color 9 and highlight 0; a unit hit there is redrawn with the two
            // swapped.
            log.logEvent(hit, symbolForDirection(direction), 9, 0);
            last = hit;
            // A unit is hit when its room name, row and column all match the tile; every such unit
            // on the tile is hit.
            for (Unit potentialHit : units) {
                if (potentialHit.getRoom().equals(hit.getRoomName()) && potentialHit.getRow() == hit.getRow() && potentialHit.getColumn() == hit.getColumn()) {
                    log.logEvent(hit, potentialHit.getSymbol(), 0, 9);
                    this.affectUnit(potentialHit, units, layout, dice, log);
                }
            }
        }
        log.logEvent(last, "The stream dies out");
    }

    @Override
    public void affectUnit(Unit unit, List<Unit> units, LocationLayout layout, DiceRoller dice, CombatLog log) {
        log.logEvent(new RoomCoordinate(unit.getRoom(), unit.getRow(), unit.getColumn()), unit.getName() + " is engulfed in flames");
        unit.fireBurn(layout, units, dice.rollDice(attackDie, bonusPower), log);
    }

    @Override
    public BoltAttack duplicate() {
        // The copy keeps the current charge count in its own field, so using one does not spend
        // the other's charges.
        return new FlameBolt(getName(), remainingCharges(), range(), attackDie, bonusPower);
    }
}
