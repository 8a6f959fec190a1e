package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

/**
 * Feature that shifts the fire save by a fixed amount. The proficiency arguments are ignored.
 */
public class FireProtection implements UnitFeature {
    private int saveBonus;

    /**
     * Unit gains bonus to fire saves
     * @param saveBonus value to be added to the fire save; negative values will reduce fire resistance
     */
    public FireProtection(int saveBonus) {
        this.saveBonus = saveBonus;
    }

    @Override
    public void modifyUnit(Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies) {
        // The bonus is added to the current value, so applying it twice stacks: a save of 3 with
        // bonus -1 becomes 2, then 1.
        toModify.setFireSave(toModify.getFireSave() + saveBonus);
    }
}
