/*
 * Gives a unit a plain physical weapon attack using MeleeAttack, passed through setMeleeAttack.
 * The attack is built from a damage die, a required weapon proficiency and a threat range.
 */
package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.unit.BaseAttack;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.combat.unit.mechanic.MeleeAttack;
import com.quavonor.hoardandhold.combat.unit.threat.ThreatRange;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

public class PhysicalWeapon implements UnitFeature {
    private int attackDie;
    private UnitProficiencies weaponSkill;
    private ThreatRange range;
    /**
     * The no-argument constructor leaves attackDie at 0 and leaves weaponSkill and range null.
     */
    public PhysicalWeapon(){}
    public PhysicalWeapon(int attackDie, UnitProficiencies weaponSkill, ThreatRange range) {
        this.attackDie = attackDie;
        this.weaponSkill = weaponSkill;
        this.range = range;
    }

    @Override
    public void modifyUnit (Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies) {
        // MeleeAttack gets proficiencyBonus only when weaponSkill is in the unit's proficiencies,
        // and 0 otherwise. For example, a bonus of 3 without the skill yields 0 and the attack
        // relies on its die alone.
        toModify.setMeleeAttack(new BaseAttack(new MeleeAttack(attackDie, proficiencies.contains(weaponSkill) ? proficiencyBonus : 0), range));
    }
}
