/*
 * Defines the Phantasm unit type, with the second name Deceitful Ghost. It gets fixed base values,
 * poison, fire and melee saves, one-handed use and an innate fire weapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.HookThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.FireWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class Phantasm extends UnitFactory {
    public Phantasm(boolean leader) {
        super("Phantasm", "Deceitful Ghost", "A bright and ghastly form, which beckons to you", leader, 7, 15, 'Z', new EquipmentLoadOut());
        proficiency(UnitProficiencies.PoisonSave);
        proficiency(UnitProficiencies.FireSave);
        proficiency(UnitProficiencies.OneHanded);
        proficiency(UnitProficiencies.MeleeSave);
        // A FireWeapon with a HookThreat, tagged OneHanded to match the granted proficiency.
        innateFeature(new FireWeapon(8, UnitProficiencies.OneHanded, new HookThreat()));
    }
}
