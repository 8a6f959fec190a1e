/*
 * Fires a bolt along the tiles that a BoltPathStrategy picks, and hurts every unit standing on any
 * of those tiles, so one cast can strike several units. use logs the cast at the caster and draws
 * a direction mark on each tile in path order. It calls affectUnit for each matching unit and logs
 * the done message at the last tile. Subclasses decide the actual damage through hurtUnit, which
 * receives the stored die and bonus values.
 */
package com.quavonor.hoardandhold.combat.boltattacks.use;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.boltattacks.BoltAttack;
import com.quavonor.hoardandhold.combat.boltattacks.BoltPathStrategy;
import com.quavonor.hoardandhold.combat.boltattacks.BoltUseStrategy;
import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;

import java.util.Iterator;
import java.util.List;

public abstract class ElementalBolt implements BoltUseStrategy{

    private String castMessage;
    private String doneMessage;
    private String hurtMessage;
    private int pathColor;

    private int attackDie;
    private int bonusPower;

    private BoltPathStrategy pathing;

    public ElementalBolt(String castMessage, String doneMessage, String hurtMessage, int pathColor,
                         int attackDie, int bonusPower, BoltPathStrategy pathing
                         ){
        this.castMessage = castMessage;
        this.doneMessage = doneMessage;
        this.hurtMessage = hurtMessage;
        this.pathColor = pathColor;
        this.attackDie = attackDie;
        this.bonusPower = bonusPower;
        this.pathing = pathing;
    }

    @Override
    public void use(CardinalDirection direction, Unit unit, List<Unit> units, LocationLayout layout, DiceRoller dice, CombatLog log) {
        log.logEvent(new RoomCoordinate(unit.getRoom(), unit.getRow(), unit.getColumn()), unit.getName() + " " + castMessage);
        List<RoomCoordinate> affectedTiles = pathing.affectedTiles(unit, direction, layout);
        // Directions are read in step with the tiles, one next() per tile, so boltDirections must
        // yield at least as many entries as affectedTiles or next() throws NoSuchElementException.
        Iterator<CardinalDirection> directionIterator = pathing.boltDirections(unit, direction, layout).iterator();
        RoomCoordinate last = null;
        for(RoomCoordinate hit : affectedTiles){
            log.logEvent(hit, BoltAttack.symbolForDirection(directionIterator.next()), this.pathColor, 0);
            last = hit;
            for (Unit potentialHit : units) {
                // A unit is hit only when its room name, row and column all equal the tile's;
                // every unit in the list is checked, so several units on one tile are all
                // affected.
                if (potentialHit.getRoom().equals(hit.getRoomName()) && potentialHit.getRow() == hit.getRow() && potentialHit.getColumn() == hit.getColumn()) {
                    // Redraws the unit's symbol over the path mark, with pathColor in the last
                    // argument instead of the third as used for the path mark.
                    log.logEvent(hit, potentialHit.getSymbol(), 0, pathColor);
                    affectUnit(potentialHit, units, layout, dice, log);
                }
            }
        }
        // last holds the final tile of the path, so the done message appears where the bolt
        // stopped.
        log.logEvent(last, this.doneMessage);
    }

    private void affectUnit(Unit unit, List<Unit> units, LocationLayout layout, DiceRoller dice, CombatLog log){
        log.logEvent(new RoomCoordinate(unit.getRoom(), unit.getRow(), unit.getColumn()), unit.getName() + " " + hurtMessage);
        hurtUnit(attackDie, bonusPower, unit, units, layout, dice, log);
    }

    public abstract void hurtUnit(int attackDie, int bonusPower, Unit unit, List<Unit> units, LocationLayout layout, DiceRoller dice, CombatLog log);

    @Override
    public List<RoomCoordinate> affectedTiles(Unit user, CardinalDirection direction, LocationLayout layout) {
        return pathing.affectedTiles(user, direction, layout);
    }
}
