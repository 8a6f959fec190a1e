/*
 * Raises a unit's magic save, not a fire or acid save, by a fixed bonus: the current magic save is
 * read and the sum written back.
 */
package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

public class LightningProtection implements UnitFeature {
    private int saveBonus;
    public LightningProtection(){}
    public LightningProtection(int saveBonus) {
        this.saveBonus = saveBonus;
    }

    @Override
    public void modifyUnit (Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies) {
        // Each call adds the bonus again, so a save of 2 with a bonus of 1 becomes 3, then 4. With
        // the no-argument constructor the bonus is 0.
        toModify.setMagicSave(toModify.getMagicSave() + saveBonus);
    }
}
