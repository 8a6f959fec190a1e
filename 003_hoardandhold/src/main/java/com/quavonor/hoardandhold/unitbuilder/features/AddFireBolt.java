package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.boltattacks.FlameBolt;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

/**
 * Feature that adds a ranged fire bolt. Each application adds another bolt next to any the unit
 * already has.
 */
public class AddFireBolt implements UnitFeature {
    private int attackDie;
    private int range;

    /**
     * An attack that does fire damage at range;
     * Use attack die of 8 for fire stream; smaller values for fire whip (d4) or fire strike (d6);
     * Use larger values for greater fire stream (d10) or fire wave (d12)
     * If the unit is proficient with the FireSpells group of UnitProficiencies, the proficiency bonus is applied
     * @param attackDie max value of the fire damage die
     * @param range range of the attack
     */
    public AddFireBolt(int attackDie, int range) {
        this.attackDie = attackDie;
        this.range = range;
    }

    /**
     * Die sizes 4, 6, 8, 10 and 12 get their own names. Any other size, such as 20, falls back to
     * "fire bolt".
     */
    private String powerName() {
        switch (attackDie) {
            case 4: return "fire whip";
            case 6:  return "fire strike";
            case 8:  return "fire stream";
            case 10: return "greater fire stream";
            case 12: return "fire wave";
            default: return "fire bolt";
        }
    }
    @Override
    public void modifyUnit(Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies) {
        // The bonus applies only with FireSpells: a d8 with proficiency 3 becomes "fire stream"
        // with bonus 3, otherwise bonus 0.
        toModify.addBoltAttack(new FlameBolt(powerName(), 1, range, attackDie, proficiencies.contains(UnitProficiencies.FireSpells) ? proficiencyBonus : 0));
    }
}
