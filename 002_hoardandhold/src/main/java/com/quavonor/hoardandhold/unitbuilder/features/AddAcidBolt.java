/*
 * Adds an acid bolt attack to a unit through addBoltAttack rather than setMeleeAttack. The bolt's
 * name comes from the damage die size. The AcidSpells proficiency decides whether the proficiency
 * bonus is applied.
 */
package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.boltattacks.AcidBolt;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

public class AddAcidBolt implements UnitFeature {
    private int attackDie;
    private int range;
    public AddAcidBolt(){}
    public AddAcidBolt(int attackDie, int range) {
        this.attackDie = attackDie;
        this.range = range;
    }

    /**
     * Die sizes 4, 6, 8, 10 and 12 each get their own name. Any other value falls back to "acid
     * bolt", including the 0 left by the no-argument constructor.
     */
    private String powerName () {
        switch (attackDie) {
            case 4:
                return "acid splash";
            case 6:
                return "acid orb";
            case 8:
                return "acid stream";
            case 10:
                return "greater acid stream";
            case 12:
                return "acid wave";
            default:
                return "acid bolt";
        }
    }

    @Override
    public void modifyUnit (Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies) {
        // The bonus is proficiencyBonus only if AcidSpells is in the set. A unit without it and
        // with a bonus of 3 gets 0. The constant 1 is passed on every call.
        toModify.addBoltAttack(new AcidBolt(powerName(), 1, range, attackDie, proficiencies.contains(UnitProficiencies.AcidSpells) ? proficiencyBonus : 0));
    }
}
