package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.boltattacks.ThrownWeapon;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

/**
 * Feature that adds a thrown attack through the bolt-attack list. Each application adds another
 * one.
 */
public class AddThrownWeapon implements UnitFeature {
    private int attackDie;
    private int range;

    /**
     * An attack that throws an axe
     * If the unit is proficient with the Thrown group of UnitProficiencies, the proficiency bonus is applied
     * @param attackDie max value of the thrown weapon's damage die
     * @param range range of the attack
     */
    public AddThrownWeapon(int attackDie, int range) {
        this.attackDie = attackDie;
        this.range = range;
    }

    @Override
    public void modifyUnit(Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies) {
        // The name is always "axe", whatever the die size. The bonus applies only with the Thrown
        // proficiency, otherwise it is 0.
        toModify.addBoltAttack(new ThrownWeapon("axe", range, attackDie, proficiencies.contains(UnitProficiencies.Thrown) ? proficiencyBonus : 0));
    }
}
