package com.quavonor.hoardandhold.combat.boltattacks.types;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.boltattacks.BoltAttack;
import com.quavonor.hoardandhold.combat.boltattacks.pathing.NonBouncingBolt;
import com.quavonor.hoardandhold.combat.boltattacks.use.ElementalBolt;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;

import java.util.List;

/**
 * Defines a force bolt attack. BoltAttack receives a name, a charge count and an ElementalBolt
 * that follows a straight NonBouncingBolt path of the given range, stopping at the first
 * obstruction. Each unit it hurts gets a roll made with attackDie and bonusPower, handed to
 * meleeStrike. The fields hold the constructor values that describe and duplicate read back later.
 */
public class ForceBolt extends BoltAttack {

    private int attackDie;
    private int bonusPower;
    private int range;

    public ForceBolt(String name, int remainingCharges, int range, int attackDie, int bonusPower) {
        super(name, remainingCharges,
                new ElementalBolt("casts " + name,
                        "The bolt fades out",
                        "is battered by the bolt",
                        7,
                        attackDie,
                        bonusPower,
                        new NonBouncingBolt(range)) {
                    @Override
                    public void hurtUnit(int attackDie,
                                         int bonusPower,
                                         Unit unit,
                                         List<Unit> units,
                                         LocationLayout layout, DiceRoller dice, CombatLog log) {
                        unit.meleeStrike(layout, units,
                                dice.rollDice(attackDie, bonusPower), log);
                    }
                });
        this.attackDie = attackDie;
        this.bonusPower = bonusPower;
        this.range = range;
    }

    @Override
    public String describe() {
        // Example: name "Force Dart", 4 charges, attackDie 4, bonusPower 3 and range 6 give "force
        // dart x4 (physical d4+3) [range 6]".
        return this.getName().toLowerCase() + " x" + this.remainingCharges() +
                " (physical d" + attackDie + "+" + bonusPower + ") " +
                "[range " + range + "]";
    }

    @Override
    public BoltAttack duplicate() {
        // The current remainingCharges value is passed on, so the duplicate keeps the charges
        // already used up.
        return new ForceBolt(
                this.getName(),
                this.remainingCharges(),
                this.range,
                this.attackDie,
                this.bonusPower
        );
    }
}
