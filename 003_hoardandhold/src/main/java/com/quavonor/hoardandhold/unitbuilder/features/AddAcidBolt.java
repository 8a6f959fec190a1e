package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.boltattacks.AcidBolt;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

/**
 * Feature that adds a ranged acid bolt. Each application adds another bolt next to any the unit
 * already has.
 */
public class AddAcidBolt implements UnitFeature {
    private int attackDie;
    private int range;

    /**
     * An attack that does acid damage at range;
     * Use attack die of 8 for acid stream; smaller values for acid splash (d4) or acid orb (d6);
     * Use larger values for greater acid stream (d10) or acid wave (d12)
     * If the unit is proficient with the AcidSpells group of UnitProficiencies, the proficiency bonus is applied
     * @param attackDie max value of the acid damage die
     * @param range range of the attack
     */
    public AddAcidBolt(int attackDie, int range) {
        this.attackDie = attackDie;
        this.range = range;
    }

    /**
     * Die sizes 4, 6, 8, 10 and 12 get their own names. Any other size, such as 20, falls back to
     * "acid bolt".
     */
    private String powerName() {
        switch (attackDie) {
            case 4: return "acid splash";
            case 6:  return "acid orb";
            case 8:  return "acid stream";
            case 10: return "greater acid stream";
            case 12: return "acid wave";
            default: return "acid bolt";
        }
    }
    @Override
    public void modifyUnit(Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies) {
        // The bonus applies only with AcidSpells: a d8 with proficiency 3 becomes "acid stream"
        // with bonus 3, otherwise bonus 0.
        toModify.addBoltAttack(new AcidBolt(powerName(), 1, range, attackDie, proficiencies.contains(UnitProficiencies.AcidSpells) ? proficiencyBonus : 0));
    }
}
