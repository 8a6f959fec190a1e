/*
 * Base for charged directional attacks: it keeps a name and a charge counter and draws path tiles
 * with a line symbol. Subclasses supply affectedTiles for the path, use to apply the attack along
 * it, affectUnit for a single target, and duplicate so a copied combat state holds its own bolts.
 */
package com.quavonor.hoardandhold.combat.boltattacks;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;

import java.util.List;

public abstract class BoltAttack {

    private String name;
    /**
     * Read through both getRemainingCharges and remainingCharges, which return the same value.
     */
    private int remainingCharges;

    protected BoltAttack(String name, int remainingCharges){
        this.name = name;
        this.remainingCharges = remainingCharges;
    }

    public String getName(){
        return name;
    }

    public int getRemainingCharges(){ return remainingCharges; }

    public int remainingCharges(){
        return remainingCharges;
    }

    /**
     * Sets the count to zero at once, unlike deductCharge, which lowers it by one with no floor.
     */
    public void clearCharges(){
        remainingCharges = 0;
    }

    public void deductCharge(){
        remainingCharges--;
    }

    /**
     * Picks the line that matches the travel axis, e.g. NE and SW both draw '/'; any constant not
     * listed gets '+'.
     */
    public char symbolForDirection( CardinalDirection direction){
        switch (direction){
            case N:
            case S:
                return '|';
            case E:
            case W:
                return '-';
            case NE:
            case SW:
                return '/';
            case NW:
            case SE:
                return '\\';
        }
        return '+';
    }

    public abstract String describe();

    public abstract List<RoomCoordinate> affectedTiles(Unit user, CardinalDirection direction, LocationLayout layout);

    public abstract void use(CardinalDirection direction, Unit unit, List<Unit> units, LocationLayout layout, DiceRoller dice, CombatLog log);

    public abstract void affectUnit(Unit unit, List<Unit> units, LocationLayout layout, DiceRoller dice, CombatLog log);

    public abstract BoltAttack duplicate();
}
