/*
 * Adds a force bolt attack to a unit through addBoltAttack. The bolt's name is picked from the
 * damage die size. The proficiency bonus applies only when the unit has the ForceSpells
 * proficiency.
 */
package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.boltattacks.ForceBolt;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

public class AddForceBolt implements UnitFeature {
    private int attackDie;
    private int range;
    public AddForceBolt(){}
    public AddForceBolt(int attackDie, int range) {
        this.attackDie = attackDie;
        this.range = range;
    }

    /**
     * A die of 8 and any unlisted die both yield "force bolt", so those two cases cannot be told
     * apart by name. A 0 from the no-argument constructor also lands in the default.
     */
    private String powerName () {
        switch (attackDie) {
            case 4:
                return "magic missile";
            case 6:
                return "forceful gale";
            case 8:
                return "force bolt";
            case 10:
                return "force blast";
            case 12:
                return "explosive blast";
            default:
                return "force bolt";
        }
    }

    @Override
    public void modifyUnit (Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies) {
        // The bonus passed to ForceBolt is proficiencyBonus when ForceSpells is in the set, and 0
        // otherwise. For example, a bonus of 3 without ForceSpells gives 0.
        toModify.addBoltAttack(new ForceBolt(powerName(), 1, range, attackDie, proficiencies.contains(UnitProficiencies.ForceSpells) ? proficiencyBonus : 0));
    }
}
