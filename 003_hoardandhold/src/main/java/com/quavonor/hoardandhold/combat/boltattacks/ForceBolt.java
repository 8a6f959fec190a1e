/*
 * Force bolt that follows the path from its inherited affectedTiles and batters each unit on it.
 * use logs the cast and draws each tile. For every unit whose position matches a tile, it calls
 * affectUnit, which rolls the dice and passes the total to the unit's meleeStrike, so the hit
 * lands as melee damage. A fade message is logged at the final tile.
 */
package com.quavonor.hoardandhold.combat.boltattacks;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;

import java.util.List;

public class ForceBolt extends NonBouncingBolt {

    /**
     * Passed with bonusPower to rollDice per hit, and shown as dN+B by describe.
     */
    private int attackDie;
    private int bonusPower;

    public ForceBolt(String name, int remainingCharges, int range, int attackDie, int bonusPower) {
        super(name, remainingCharges, range);
        this.attackDie = attackDie;
        this.bonusPower = bonusPower;
    }

    @Override
    public String describe() {
        // Unlike the acid and fire bolts, the name keeps its case: Push, 3 charges, range 2, d4+0
        // give "Push x3 (melee d4+0) [range 2]".
        return this.getName()+" x" + getRemainingCharges() + " (melee d" + attackDie + "+" + bonusPower + ") [range "+range()+"]";
    }

    @Override
    public void use(CardinalDirection direction, Unit unit, List<Unit> units, LocationLayout layout, DiceRoller dice, CombatLog log) {
        log.logEvent(new RoomCoordinate(unit.getRoom(), unit.getRow(), unit.getColumn()), unit.getName() + " casts " + this.getName());
        RoomCoordinate last = null;
        for (RoomCoordinate hit : affectedTiles(unit, direction, layout)) {
            // Path tiles use color 15 and highlight 0; a hit unit is drawn with color 0 and
            // highlight 15.
            log.logEvent(hit, symbolForDirection(direction), 15, 0);
            last = hit;
            for (Unit potentialHit : units) {
                if (potentialHit.getRoom().equals(hit.getRoomName()) && potentialHit.getRow() == hit.getRow() && potentialHit.getColumn() == hit.getColumn()) {
                    log.logEvent(hit, potentialHit.getSymbol(), 0, 15);
                    this.affectUnit(potentialHit, units, layout, dice, log);
                }
            }
        }
        log.logEvent(last, "The bolt fades out");
    }

    @Override
    public void affectUnit(Unit unit, List<Unit> units, LocationLayout layout, DiceRoller dice, CombatLog log) {
        log.logEvent(new RoomCoordinate(unit.getRoom(), unit.getRow(), unit.getColumn()), unit.getName() + " is battered by the bolt");
        // meleeStrike receives the rolled total along with the layout and unit list, as the other
        // bolts' burn calls do.
        unit.meleeStrike(layout, units, dice.rollDice(attackDie, bonusPower), log);
    }

    @Override
    public BoltAttack duplicate() {
        // The copy holds its own charge count, so simulated casts on it leave this bolt unchanged.
        return new ForceBolt(this.getName(), this.remainingCharges(), this.range(), attackDie, bonusPower);
    }
}
