package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

/**
 * Feature that shifts the magic save by a fixed amount; no separate lightning save is touched. The
 * proficiency arguments are ignored.
 */
public class LightningProtection implements UnitFeature {
    private int saveBonus;

    /**
     * Unit gains bonus to magic saves
     * @param saveBonus value to be added to the magic save; negative values will reduce magic resistance
     */
    public LightningProtection(int saveBonus) {
        this.saveBonus = saveBonus;
    }

    @Override
    public void modifyUnit(Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies) {
        // The bonus is added to the current value, so applying it twice stacks: a save of 3 with
        // bonus 2 becomes 5, then 7.
        toModify.setMagicSave(toModify.getMagicSave() + saveBonus);
    }
}
