package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.boltattacks.PoisonBolt;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

/**
 * Feature that adds a ranged poison bolt. Each application adds another bolt next to any the unit
 * already has.
 */
public class AddPoisonBolt implements UnitFeature {
    private int attackDie;
    private int range;

    /**
     * An attack that does poison damage at range;
     * Use attack die of 8 for poison stream; smaller values for poison splash (d4) or poison orb (d6);
     * Use larger values for greater poison stream (d10) or poison wave (d12)
     * If the unit is proficient with the PoisonSpells group of UnitProficiencies, the proficiency bonus is applied
     * @param attackDie max value of the poison damage die
     * @param range range of the attack
     */
    public AddPoisonBolt(int attackDie, int range) {
        this.attackDie = attackDie;
        this.range = range;
    }

    /**
     * Die sizes 4, 6, 8, 10 and 12 get their own names. Any other size, such as 20, falls back to
     * "poison bolt".
     */
    private String powerName() {
        switch (attackDie) {
            case 4: return "poison splash";
            case 6:  return "poison orb";
            case 8:  return "poison stream";
            case 10: return "greater poison stream";
            case 12: return "poison wave";
            default: return "poison bolt";
        }
    }
    @Override
    public void modifyUnit(Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies) {
        // The bonus applies only with PoisonSpells: a d8 with proficiency 3 becomes "poison
        // stream" with bonus 3, otherwise bonus 0.
        toModify.addBoltAttack(new PoisonBolt(powerName(), 1, range, attackDie, proficiencies.contains(UnitProficiencies.PoisonSpells) ? proficiencyBonus : 0));
    }
}
