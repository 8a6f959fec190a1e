package com.quavonor.hoardandhold.combat.boltattacks.types;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.boltattacks.BoltAttack;
import com.quavonor.hoardandhold.combat.boltattacks.pathing.ContourBolt;
import com.quavonor.hoardandhold.combat.boltattacks.use.ElementalBolt;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;

import java.util.List;

/**
 * Defines a fire bolt attack. BoltAttack receives a name, a charge count and an ElementalBolt that
 * follows a ContourBolt path of the given range. Each unit it hurts gets a roll made with
 * attackDie and bonusPower, handed to fireBurn. The fields repeat the constructor values, because
 * after the super call only describe and duplicate use them here.
 */
public class FlameBolt extends BoltAttack {

    private int attackDie;
    private int bonusPower;
    private int range;

    public FlameBolt(String name, int remainingCharges, int range, int attackDie, int bonusPower) {
        super(name, remainingCharges,
                new ElementalBolt("casts " + name,
                        "The flame dies out",
                        "is engulfed in flames",
                        9,
                        attackDie,
                        bonusPower,
                        new ContourBolt(range)) {
                    @Override
                    public void hurtUnit(int attackDie,
                                         int bonusPower,
                                         Unit unit,
                                         List<Unit> units,
                                         LocationLayout layout, DiceRoller dice, CombatLog log) {
                        unit.fireBurn(layout, units,
                                dice.rollDice(attackDie, bonusPower), log);
                    }
                });
        this.attackDie = attackDie;
        this.bonusPower = bonusPower;
        this.range = range;
    }

    @Override
    public String describe() {
        // Example: name "Fire Lance", 2 charges, attackDie 8, bonusPower 1 and range 5 give "fire
        // lance x2 (fire d8+1) [range 5]".
        return this.getName().toLowerCase() + " x" + this.remainingCharges() +
                " (fire d" + attackDie + "+" + bonusPower + ") " +
                "[range " + range + "]";
    }

    @Override
    public BoltAttack duplicate() {
        // The copy starts with whatever remainingCharges reports now, so a partly spent bolt
        // duplicates as partly spent.
        return new FlameBolt(
                this.getName(),
                this.remainingCharges(),
                this.range,
                this.attackDie,
                this.bonusPower
        );
    }
}
