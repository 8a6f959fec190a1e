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
 * Defines a poison bolt attack. BoltAttack receives a name, a charge count and an ElementalBolt
 * that follows a straight NonBouncingBolt path of the given range. Each unit it hurts gets a roll
 * made with attackDie and bonusPower, handed to poisonStrike. The three fields keep the
 * constructor values, because describe and duplicate need them after the super call has consumed
 * them.
 */
public class PoisonBolt extends BoltAttack {

    private int attackDie;
    private int bonusPower;
    private int range;

    public PoisonBolt(String name, int remainingCharges, int range, int attackDie, int bonusPower) {
        super(name, remainingCharges,
                new ElementalBolt("casts " + name,
                        "The poison cloud disperses",
                        "is engulfed by the poison",
                        13,
                        attackDie,
                        bonusPower,
                        new NonBouncingBolt(range)) {
                    @Override
                    public void hurtUnit(int attackDie,
                                         int bonusPower,
                                         Unit unit,
                                         List<Unit> units,
                                         LocationLayout layout, DiceRoller dice, CombatLog log) {
                        unit.poisonStrike(layout, units,
                                dice.rollDice(attackDie, bonusPower), log);
                    }
                });
        this.attackDie = attackDie;
        this.bonusPower = bonusPower;
        this.range = range;
    }

    @Override
    public String describe() {
        // Example: name "Venom Spit", 5 charges, attackDie 6, bonusPower 1 and range 3 give "venom
        // spit x5 (poison d6+1) [range 3]".
        return this.getName().toLowerCase() + " x" + this.remainingCharges() +
                " (poison d" + attackDie + "+" + bonusPower + ") " +
                "[range " + range + "]";
    }

    @Override
    public BoltAttack duplicate() {
        // The duplicate carries over the current remainingCharges value, not the value it was
        // constructed with.
        return new PoisonBolt(
                this.getName(),
                this.remainingCharges(),
                this.range,
                this.attackDie,
                this.bonusPower
        );
    }
}
