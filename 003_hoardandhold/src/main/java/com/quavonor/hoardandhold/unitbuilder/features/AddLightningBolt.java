package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.boltattacks.LightningBolt;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

/**
 * Feature that adds a ranged lightning bolt. Each application adds another bolt next to any the
 * unit already has.
 */
public class AddLightningBolt implements UnitFeature {
    private int attackDie;
    private int range;

    /**
     * An attack that does lightning damage at range;
     * Use attack die of 8 for lightning bolt; smaller values for ball lightning (d4) or lightning strike (d6);
     * Use larger values for greater lightning (d10) or lightning storm (d12)
     * If the unit is proficient with the LightningSpells group of UnitProficiencies, the proficiency bonus is applied
     * @param attackDie max value of the lightning damage die
     * @param range range of the attack
     */
    public AddLightningBolt(int attackDie, int range) {
        this.attackDie = attackDie;
        this.range = range;
    }

    /**
     * Die sizes 4, 6, 8, 10 and 12 get their own names. Any other size, such as 20, falls back to
     * plain "lightning", not "lightning bolt".
     */
    private String powerName() {
        switch (attackDie) {
            case 4: return "ball lightning";
            case 6:  return "lightning strike";
            case 8:  return "lightning bolt";
            case 10: return "greater lightning";
            case 12: return "lightning storm";
            default: return "lightning";
        }
    }
    @Override
    public void modifyUnit(Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies) {
        // The bonus applies only with LightningSpells: a d8 with proficiency 3 becomes "lightning
        // bolt" with bonus 3, otherwise bonus 0.
        toModify.addBoltAttack(new LightningBolt(powerName(), 1, range, attackDie, proficiencies.contains(UnitProficiencies.LightningSpells) ? proficiencyBonus : 0));
    }
}
