/*
 * Defines the Fire Demon template: four proficiencies, then a FireWeapon and a fire bolt as innate
 * features.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.HookThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AddFireBolt;
import com.quavonor.hoardandhold.unitbuilder.features.FireWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class FireDemon extends UnitFactory {
    public FireDemon(boolean leader) {
        super("Fire Demon",
            "Fire Demon",
            "Fire formed into a man with red glowing eyes",
            leader, 4, 9, 'D', new EquipmentLoadOut());

        // FireSpells matches the AddFireBolt feature below, and OneHanded matches the weapon
        // feature.
        proficiency(UnitProficiencies.FireSave);
        proficiency(UnitProficiencies.MeleeSave);
        proficiency(UnitProficiencies.FireSpells);
        proficiency(UnitProficiencies.OneHanded);

        // The weapon's threat is a single HookThreat, with no stacking.
        innateFeature(new FireWeapon(8, UnitProficiencies.OneHanded, new HookThreat()));

        // The fire bolt gets the argument pair 6 and 5.
        innateFeature(new AddFireBolt(6, 5));
    }
}
