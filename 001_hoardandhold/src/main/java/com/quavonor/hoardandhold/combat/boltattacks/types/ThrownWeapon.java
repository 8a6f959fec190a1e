package com.quavonor.hoardandhold.combat.boltattacks.types;

import com.quavonor.hoardandhold.combat.boltattacks.BoltAttack;
import com.quavonor.hoardandhold.combat.boltattacks.pathing.NonBouncingBolt;
import com.quavonor.hoardandhold.combat.boltattacks.use.MissileBolt;

/**
 * Defines a single-use thrown weapon. BoltAttack receives a charge count of 1 and a MissileBolt
 * that follows a straight NonBouncingBolt path of the given range. The fields are kept for
 * describe and duplicate.
 */
public class ThrownWeapon extends BoltAttack {

    private int attackDie;
    private int bonusPower;
    private int range;

    public ThrownWeapon(String name, int range, int attackDie, int bonusPower) {
        super(name, 1, new MissileBolt("throws the " + name,
                "is struck by the " + name,
                attackDie,
                bonusPower,
                new NonBouncingBolt(range)));
        this.attackDie = attackDie;
        this.bonusPower = bonusPower;
        this.range = range;
    }

    @Override
    public String describe() {
        // The charge count is left out of this text, since a thrown weapon always starts with one
        // charge.
        return this.getName().toLowerCase() +
                " (physical d" + attackDie + "+" + bonusPower + ") " +
                "[range " + range + "]";
    }

    @Override
    public BoltAttack duplicate() {
        // The constructor fixes charges at 1, so a duplicate always starts with one charge,
        // whatever this one has left.
        return new ThrownWeapon(
                this.getName(),
                this.range,
                this.attackDie,
                this.bonusPower
        );
    }
}
