/*
 * Defines the Chaos Spawn template, which registers four proficiencies and gives the unit a single
 * innate FireWeapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.SlashThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.FireWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class ChaosSpawn extends UnitFactory {
    public ChaosSpawn(boolean leader) {
        super("Chaos Spawn",
            "Beast Beyond Words",
            "Something or other, that only becomes harder to describe the more it's examined",
            leader, 8, 2, 'C', new EquipmentLoadOut());

        // LightningSave, PoisonSave and MeleeSave are saves. OneHanded is the proficiency the
        // weapon below refers to.
        proficiency(UnitProficiencies.LightningSave);
        proficiency(UnitProficiencies.PoisonSave);
        proficiency(UnitProficiencies.OneHanded);
        proficiency(UnitProficiencies.MeleeSave);

        // The only innate feature is a FireWeapon tied to OneHanded, with a single SlashThreat and
        // no stacking.
        innateFeature(new FireWeapon(10, UnitProficiencies.OneHanded, new SlashThreat()));
    }
}
