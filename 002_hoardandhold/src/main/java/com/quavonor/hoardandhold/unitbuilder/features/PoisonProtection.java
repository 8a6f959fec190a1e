/*
 * Raises a unit's poison save by a fixed bonus: the current save is read and the sum written back.
 */
package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

public class PoisonProtection implements UnitFeature {
    private int saveBonus;
    public PoisonProtection(){}
    public PoisonProtection(int saveBonus) {
        this.saveBonus = saveBonus;
    }

    @Override
    public void modifyUnit (Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies) {
        // Repeated calls stack, so a save of 0 with a bonus of 2 becomes 2, then 4. The
        // no-argument constructor leaves the bonus at 0, which makes this a no-op.
        toModify.setPoisonSave(toModify.getPoisonSave() + saveBonus);
    }
}
