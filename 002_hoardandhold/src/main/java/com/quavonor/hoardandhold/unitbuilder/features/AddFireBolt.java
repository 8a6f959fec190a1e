/*
 * Adds a fire bolt attack to a unit through addBoltAttack. The bolt's name is chosen from the
 * damage die size. The proficiency bonus counts only for units with the FireSpells proficiency.
 */
package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.boltattacks.FlameBolt;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

public class AddFireBolt implements UnitFeature {
    private int attackDie;
    private int range;
    public AddFireBolt(){}
    public AddFireBolt(int attackDie, int range) {
        this.attackDie = attackDie;
        this.range = range;
    }

    /**
     * Die sizes 4, 6, 8, 10 and 12 map to distinct names. Any other value falls back to "fire
     * bolt", including the 0 from the no-argument constructor.
     */
    private String powerName () {
        switch (attackDie) {
            case 4:
                return "fire whip";
            case 6:
                return "fire strike";
            case 8:
                return "fire stream";
            case 10:
                return "greater fire stream";
            case 12:
                return "fire wave";
            default:
                return "fire bolt";
        }
    }

    @Override
    public void modifyUnit (Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies) {
        // With FireSpells present and a bonus of 2, the FlameBolt gets 2; without FireSpells it
        // gets 0. The range and die are passed unchanged.
        toModify.addBoltAttack(new FlameBolt(powerName(), 1, range, attackDie, proficiencies.contains(UnitProficiencies.FireSpells) ? proficiencyBonus : 0));
    }
}
