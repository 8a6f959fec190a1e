package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

/**
 * Feature that shifts the melee save by a fixed amount. The proficiency arguments are ignored.
 */
public class MeleeProtection implements UnitFeature {
    private int saveBonus;

    /**
     * Unit gains bonus to melee saves
     * @param saveBonus value to be added to the melee save; negative values will reduce melee resistance
     */
    public MeleeProtection(int saveBonus) {
        this.saveBonus = saveBonus;
    }

    @Override
    public void modifyUnit(Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies) {
        // The bonus is added to the current value, so applying it twice stacks: a save of 3 with
        // bonus 2 becomes 5, then 7.
        toModify.setMeleeSave(toModify.getMeleeSave() + saveBonus);
    }
}
