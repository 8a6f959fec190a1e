package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

/**
 * Feature that shifts the acid save by a fixed amount. The proficiency arguments are ignored.
 */
public class AcidProtection implements UnitFeature {
    private int saveBonus;

    /**
     * Unit gains bonus to acid saves
     * @param saveBonus value to be added to the acid save; negative values will reduce acid resistance
     */
    public AcidProtection(int saveBonus) {
        this.saveBonus = saveBonus;
    }

    @Override
    public void modifyUnit(Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies) {
        // The bonus is added to the current value, so applying it twice stacks: a save of 3 with
        // bonus 2 becomes 5, then 7.
        toModify.setAcidSave(toModify.getAcidSave() + saveBonus);
    }
}
