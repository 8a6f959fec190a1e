/*
 * Represents one unit striking a specific defender with a given base attack. Resolving gathers
 * every unit from both teams and passes them, with the layout, dice and log, to the attack's
 * attackUnit method. The highlight covers only the defender's current square, and the UI chain
 * selects the attacker, then the victim.
 */
package com.quavonor.hoardandhold.combat.revamp;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.layout.CoordinateNames;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.BaseAttack;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;
import com.quavonor.hoardandhold.ui.chain.CommandLink;
import com.quavonor.hoardandhold.ui.chain.combat.CombatLinkModel;
import com.quavonor.hoardandhold.ui.chain.combat.SelectActorLink;
import com.quavonor.hoardandhold.ui.chain.combat.SelectVictimLink;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WeaponAttackMove implements CombatMove {

    private Unit attacker;
    private BaseAttack melee;
    private Unit defender;

    public WeaponAttackMove(Unit attacker, BaseAttack melee, Unit defender) {
        this.attacker = attacker;
        this.melee = melee;
        this.defender = defender;
    }

    @Override
    public String commandName() {
        // The name is the attacker's square, then the defender's square, both read at call time,
        // with a space between.
        return "" + CoordinateNames.rowName(attacker.getRow()) + CoordinateNames.columnName(attacker.getColumn()) +
                " " + CoordinateNames.rowName(defender.getRow()) + CoordinateNames.columnName(defender.getColumn());
    }

    @Override
    public void resolveMove(final CombatState resolveOn, final DiceRoller dice, final CombatLog log) {
        // All units from both teams go into a new list for the attack to use; 20 is only an
        // initial capacity.
        List<Unit> allUnits = new ArrayList<>(20);
        allUnits.addAll(resolveOn.getTeamOneUnits());
        allUnits.addAll(resolveOn.getTeamTwoUnits());
        melee.attackUnit(attacker, defender, allUnits, resolveOn.getLayout(), dice, log);
    }

    @Override
    public int highlightColor() {
        return 9;
    }

    @Override
    public List<RoomCoordinate> highlightTiles(final CombatState resolveOn) {
        List<RoomCoordinate> highlight = new LinkedList<>();
        // A new coordinate is built from the defender's current room, row and column, so the
        // highlight follows the defender if it has moved since the move was created.
        highlight.add(new RoomCoordinate(defender.getRoom(), defender.getRow(), defender.getColumn()));
        return highlight;
    }

    @Override
    public List<CommandLink<CombatLinkModel, CombatMove>> commandSequence() {
        // Two links, actor then victim; the victim link receives this move.
        List<CommandLink<CombatLinkModel, CombatMove>> sequence = new LinkedList<>();
        sequence.add(new SelectActorLink(attacker));
        sequence.add(new SelectVictimLink(defender, this));
        return sequence;
    }
}
