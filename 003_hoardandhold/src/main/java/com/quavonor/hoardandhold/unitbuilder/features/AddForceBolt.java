package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.boltattacks.ForceBolt;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

/**
 * Feature that adds a ranged force bolt. Each application adds another bolt next to any the unit
 * already has.
 */
public class AddForceBolt implements UnitFeature {
    private int attackDie;
    private int range;

    /**
     * An attack that does force damage at range;
     * Use attack die of 8 for force bolt; smaller values for magic missile (d4) or forceful gale (d6);
     * Use larger values for force blast (d10) or explosive blast (d12)
     * If the unit is proficient with the ForceSpells group of UnitProficiencies, the proficiency bonus is applied
     * @param attackDie max value of the force damage die
     * @param range range of the attack
     */
    public AddForceBolt(int attackDie, int range) {
        this.attackDie = attackDie;
        this.range = range;
    }

    /**
     * Die sizes 4, 6, 10 and 12 get their own names. A d8 and every unlisted size, such as 20,
     * share the name "force bolt".
     */
    private String powerName() {
        switch (attackDie) {
            case 4: return "magic missile";
            case 6:  return "forceful gale";
            case 8:  return "force bolt";
            case 10: return "force blast";
            case 12: return "explosive blast";
            default: return "force bolt";
        }
    }
    @Override
    public void modifyUnit(Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies) {
        // The bonus applies only with ForceSpells: a d10 with proficiency 3 becomes "force blast"
        // with bonus 3, otherwise bonus 0.
        toModify.addBoltAttack(new ForceBolt(powerName(), 1, range, attackDie, proficiencies.contains(UnitProficiencies.ForceSpells) ? proficiencyBonus : 0));
    }
}
