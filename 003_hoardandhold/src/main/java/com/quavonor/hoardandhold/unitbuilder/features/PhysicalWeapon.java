package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.unit.BaseAttack;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.combat.unit.mechanic.MeleeAttack;
import com.quavonor.hoardandhold.combat.unit.threat.ThreatRange;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

/**
 * Feature that gives the unit a melee weapon dealing physical damage.
 */
public class PhysicalWeapon implements UnitFeature {
    private int attackDie;
    private UnitProficiencies weaponSkill;
    private ThreatRange range;

    /**
     * Sets the unit's melee attack to a weapon that does physical damage
     * @param attackDie specify the max value of die for the attack
     * @param skill name of the skill that must be learnt to get a proficiency bonus
     * @param range threat range of the attack
     */
    public PhysicalWeapon(int attackDie, UnitProficiencies skill, ThreatRange range) {
        this.attackDie = attackDie;
        this.weaponSkill = skill;
        this.range = range;
    }

    @Override
    public void modifyUnit(Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies) {
        // This replaces the melee attack rather than adding one, so the last weapon feature
        // applied wins. The bonus is used only when the unit has weaponSkill: a d6 with
        // proficiency 2 gets 2 if skilled, otherwise 0.
        toModify.setMeleeAttack(new BaseAttack(new MeleeAttack(attackDie, proficiencies.contains(weaponSkill) ? proficiencyBonus : 0), range));
    }
}
