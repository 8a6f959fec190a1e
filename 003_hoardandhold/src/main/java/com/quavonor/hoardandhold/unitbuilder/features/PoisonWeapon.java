package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.unit.BaseAttack;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.combat.unit.mechanic.PoisonAttack;
import com.quavonor.hoardandhold.combat.unit.threat.ThreatRange;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

/**
 * Feature that gives the unit a melee weapon dealing poison damage.
 */
public class PoisonWeapon implements UnitFeature {
    private int attackDie;
    private UnitProficiencies weaponSkill;
    private ThreatRange range;

    /**
     * Sets the unit's melee attack to a weapon that does poison damage
     * @param attackDie specify the max value of die for the attack
     * @param skill name of the skill that must be learnt to get a proficiency bonus
     * @param range threat range of the attack
     */
    public PoisonWeapon(int attackDie, UnitProficiencies skill, ThreatRange range) {
        this.attackDie = attackDie;
        this.weaponSkill = skill;
        this.range = range;
    }

    @Override
    public void modifyUnit(Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies) {
        // This replaces the melee attack rather than adding one, so the last weapon feature
        // applied wins. The bonus is used only when the unit has weaponSkill: a d4 with
        // proficiency 2 gets 2 if skilled, otherwise 0.
        toModify.setMeleeAttack(new BaseAttack(new PoisonAttack(attackDie, proficiencies.contains(weaponSkill) ? proficiencyBonus : 0), range));
    }
}
