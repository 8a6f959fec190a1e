/*
 * Represents one bolt attack by a unit in a chosen direction as a combat move. The command name,
 * the highlighted tiles and the UI link chain all come from the stored attacker, bolt and
 * direction. Resolving the move hands every unit on both teams, the layout, the dice and the log
 * to the bolt's use method, then calls deductCharge on the same bolt.
 */
package com.quavonor.hoardandhold.combat.revamp;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.boltattacks.BoltAttack;
import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.CoordinateNames;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;
import com.quavonor.hoardandhold.ui.chain.CommandLink;
import com.quavonor.hoardandhold.ui.chain.combat.CombatLinkModel;
import com.quavonor.hoardandhold.ui.chain.combat.SelectActorLink;
import com.quavonor.hoardandhold.ui.chain.combat.SelectBoltLink;
import com.quavonor.hoardandhold.ui.chain.combat.SelectDirectionLink;

import java.util.ArrayList;
import java.util.List;

public class BoltAttackMove implements CombatMove {

    private Unit attacker;
    private BoltAttack attack;
    private CardinalDirection direction;

    public BoltAttackMove(Unit attacker, BoltAttack attack, CardinalDirection direction) {
        this.attacker = attacker;
        this.attack = attack;
        this.direction = direction;
    }

    @Override
    public String commandName() {
        // The name is the bolt name, then the attacker's row and column names run together, then
        // the direction, with a space between parts; the position is read at call time, so it
        // follows the attacker if it has moved.
        return attack.getName() + " " + CoordinateNames.rowName(attacker.getRow()) +
                CoordinateNames.columnName(attacker.getColumn()) + " " + direction.toString();
    }

    @Override
    public void resolveMove(CombatState resolveOn, DiceRoller dice, CombatLog log) {
        // Both teams are merged into a new list so the bolt sees units on either side; the 20 is
        // only an initial capacity, not a limit.
        List<Unit> allUnits = new ArrayList<>(20);
        allUnits.addAll(resolveOn.getTeamOneUnits());
        allUnits.addAll(resolveOn.getTeamTwoUnits());
        attack.use(direction, attacker, allUnits, resolveOn.getLayout(), dice, log);
        // The charge is deducted after use, on the same BoltAttack object this move holds.
        attack.deductCharge();
    }

    @Override
    public int highlightColor() {
        return 5;
    }

    @Override
    public List<RoomCoordinate> highlightTiles(final CombatState resolveOn) {
        return attack.affectedTiles(attacker, direction, resolveOn.getLayout());
    }

    @Override
    public List<CommandLink<CombatLinkModel, CombatMove>> commandSequence() {
        // The links follow the order the player picks in: actor, then bolt by name, then
        // direction; only the last link receives this move.
        List<CommandLink<CombatLinkModel, CombatMove>> sequence = new ArrayList<>();
        sequence.add(new SelectActorLink(attacker));
        sequence.add(new SelectBoltLink(attack.getName()));
        sequence.add(new SelectDirectionLink(direction, this));
        return sequence;
    }
}
