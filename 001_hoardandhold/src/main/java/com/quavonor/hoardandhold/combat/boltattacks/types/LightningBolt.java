package com.quavonor.hoardandhold.combat.boltattacks.types;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.boltattacks.BoltAttack;
import com.quavonor.hoardandhold.combat.boltattacks.pathing.BouncingBolt;
import com.quavonor.hoardandhold.combat.boltattacks.use.ElementalBolt;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;

import java.util.List;

/**
 * Defines a lightning bolt attack. BoltAttack receives a name, a charge count and an ElementalBolt
 * that follows a BouncingBolt path of the given range; that path changes direction when it
 * rebounds off obstructions. Each unit it hurts gets a roll made with attackDie and bonusPower,
 * handed to magicShock. The fields copy the constructor values for describe and duplicate.
 */
public class LightningBolt extends BoltAttack {

    private int attackDie;
    private int bonusPower;
    private int range;

    public LightningBolt(String name, int remainingCharges, int range, int attackDie, int bonusPower) {
        super(name, remainingCharges,
                new ElementalBolt("casts " + name,
                        "The static fizzles and dies",
                        "is hit by the static",
                        11,
                        attackDie,
                        bonusPower,
                        new BouncingBolt(range)) {
            @Override
            public void hurtUnit(int attackDie,
                                 int bonusPower,
                                 Unit unit,
                                 List<Unit> units,
                                 LocationLayout layout, DiceRoller dice, CombatLog log) {
                unit.magicShock(layout, units,
                        dice.rollDice(attackDie, bonusPower), log);
            }
        });
        this.attackDie = attackDie;
        this.bonusPower = bonusPower;
        this.range = range;
    }

    @Override
    public String describe() {
        // Example: name "Storm Arc", 1 charge, attackDie 10, bonusPower 0 and range 7 give "storm
        // arc x1 (shock d10+0) [range 7]".
        return this.getName().toLowerCase() + " x" + this.remainingCharges() +
                " (shock d" + attackDie + "+" + bonusPower + ") " +
                "[range " + range + "]";
    }

    @Override
    public BoltAttack duplicate() {
        // The copy is built from the current remainingCharges value rather than from the starting
        // count.
        return new LightningBolt(
                this.getName(),
                this.remainingCharges(),
                this.range,
                this.attackDie,
                this.bonusPower
        );
    }
}
