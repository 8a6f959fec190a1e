/*
 * Adds a lightning bolt attack to a unit through addBoltAttack. The bolt's name is derived from
 * the damage die size. The proficiency bonus is applied only if the unit has the LightningSpells
 * proficiency.
 */
package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.boltattacks.LightningBolt;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

public class AddLightningBolt implements UnitFeature {
    private int attackDie;
    private int range;
    public AddLightningBolt(){}
    public AddLightningBolt(int attackDie, int range) {
        this.attackDie = attackDie;
        this.range = range;
    }

    /**
     * Die sizes 4, 6, 8, 10 and 12 each map to a name. Every other value, including 0 from the
     * no-argument constructor, is named plain "lightning".
     */
    private String powerName () {
        switch (attackDie) {
            case 4:
                return "ball lightning";
            case 6:
                return "lightning strike";
            case 8:
                return "lightning bolt";
            case 10:
                return "greater lightning";
            case 12:
                return "lightning storm";
            default:
                return "lightning";
        }
    }

    @Override
    public void modifyUnit (Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies) {
        // A unit with LightningSpells and a bonus of 2 gets a bolt with bonus 2; without that
        // proficiency the bolt gets 0. The range and die pass through as stored.
        toModify.addBoltAttack(new LightningBolt(powerName(), 1, range, attackDie, proficiencies.contains(UnitProficiencies.LightningSpells) ? proficiencyBonus : 0));
    }
}
