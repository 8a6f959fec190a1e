/*
 * Holds a bolt attack's name, its charge count and the strategy that carries it out. use and
 * affectedTiles pass their arguments straight to that strategy, and subclasses supply duplicate
 * and describe. Charges are tracked here, but use does not spend one; deductCharge is a separate
 * call.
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

    private int remainingCharges;

    private BoltUseStrategy useStrategy;

    public BoltAttack(String name, int remainingCharges, BoltUseStrategy useStrategy) {
        this.name = name;
        this.remainingCharges = remainingCharges;
        this.useStrategy = useStrategy;
    }

    public abstract BoltAttack duplicate();

    public int remainingCharges() {
        return this.remainingCharges;
    }

    /**
     * Decrements with no lower bound, so a count of 0 becomes -1.
     */
    public void deductCharge() {
        this.remainingCharges--;
    }

    /**
     * Opposite directions share one line symbol, so NE and SW both give '/'. Any constant outside
     * the eight listed gets '+'.
     */
    public static char symbolForDirection(CardinalDirection direction) {
        char directionSymbol;
        switch (direction) {
            case N:
            case S:
                directionSymbol = '|';
                break;
            case NE:
            case SW:
                directionSymbol = '/';
                break;
            case NW:
            case SE:
                directionSymbol = '\\';
                break;
            case E:
            case W:
                directionSymbol = '-';
                break;
            default:
                directionSymbol = '+';
        }

        return directionSymbol;
    }

    public abstract String describe();

    public String getName() {
        return this.name;
    }

    /**
     * The direction comes before the originator here but after it in affectedTiles; each order
     * matches the strategy's own signature.
     */
    public void use(CardinalDirection initialDirection, Unit originator, List<Unit> units, LocationLayout layout, DiceRoller dice, CombatLog log) {
        useStrategy.use(initialDirection, originator, units, layout, dice, log);
    }

    public List<RoomCoordinate> affectedTiles(Unit originator, CardinalDirection initialDirection, LocationLayout layout) {
        return this.useStrategy.affectedTiles(originator, initialDirection, layout);
    }
}
