/*
 * Adds a thrown weapon attack to a unit through addBoltAttack. It uses the configured range and
 * damage die. The proficiency bonus applies only with the Thrown proficiency.
 */
package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.boltattacks.ThrownWeapon;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

public class AddThrownWeapon implements UnitFeature {
    private int attackDie;
    private int range;
    public AddThrownWeapon(){}
    public AddThrownWeapon(int attackDie, int range) {
        this.attackDie = attackDie;
        this.range = range;
    }

    @Override
    public void modifyUnit (Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies) {
        // The name is always "axe", whatever the die, and no constant 1 argument is passed here.
        // With a bonus of 2 and no Thrown proficiency, 0 is passed.
        toModify.addBoltAttack(new ThrownWeapon("axe", range, attackDie, proficiencies.contains(UnitProficiencies.Thrown) ? proficiencyBonus : 0));
    }
}
