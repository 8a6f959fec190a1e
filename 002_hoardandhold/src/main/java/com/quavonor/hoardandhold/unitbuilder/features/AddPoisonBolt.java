/*
 * Adds a poison bolt attack to a unit through addBoltAttack. The bolt's name is chosen by damage
 * die size. The proficiency bonus applies only with the PoisonSpells proficiency.
 */
package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.boltattacks.PoisonBolt;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

public class AddPoisonBolt implements UnitFeature {
    private int attackDie;
    private int range;
    public AddPoisonBolt(){}
    public AddPoisonBolt(int attackDie, int range) {
        this.attackDie = attackDie;
        this.range = range;
    }

    /**
     * Die sizes 4, 6, 8, 10 and 12 have their own names. Any other die falls back to "poison
     * bolt", including the 0 left by the no-argument constructor.
     */
    private String powerName () {
        switch (attackDie) {
            case 4:
                return "poison splash";
            case 6:
                return "poison orb";
            case 8:
                return "poison stream";
            case 10:
                return "greater poison stream";
            case 12:
                return "poison wave";
            default:
                return "poison bolt";
        }
    }

    @Override
    public void modifyUnit (Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies) {
        // The bonus is proficiencyBonus if PoisonSpells is present, otherwise 0. So a bonus of 2
        // without PoisonSpells gives 0. The constant 1 is passed on every call.
        toModify.addBoltAttack(new PoisonBolt(powerName(), 1, range, attackDie, proficiencies.contains(UnitProficiencies.PoisonSpells) ? proficiencyBonus : 0));
    }
}
