/*
 * Builds a unit feature that, when applied, gives a unit a melee attack made of a PoisonAttack
 * inside a BaseAttack with the stored threat range. The proficiency bonus is added only when the
 * unit's proficiencies include the configured weapon skill.
 */
package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.unit.BaseAttack;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.combat.unit.mechanic.PoisonAttack;
import com.quavonor.hoardandhold.combat.unit.threat.ThreatRange;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

public class PoisonWeapon implements UnitFeature {
    private int attackDie;
    private UnitProficiencies weaponSkill;
    private ThreatRange range;

    /**
     * Leaves attackDie at 0 and weaponSkill and range null.
     */
    public PoisonWeapon() {
    }

    public PoisonWeapon(final int attackDie, final UnitProficiencies weaponSkill, final ThreatRange range) {
        this.attackDie = attackDie;
        this.weaponSkill = weaponSkill;
        this.range = range;
    }

    @Override
    public void modifyUnit(Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies) {
        // Example: with proficiencyBonus 2, the PoisonAttack gets 2 if proficiencies contains
        // weaponSkill and 0 otherwise, whatever attackDie is.
        toModify.setMeleeAttack(new BaseAttack(new PoisonAttack(attackDie, proficiencies.contains(weaponSkill) ? proficiencyBonus : 0), range));
    }
}
