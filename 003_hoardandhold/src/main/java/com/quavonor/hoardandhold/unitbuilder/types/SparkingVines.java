/*
 * Defines the Sparking Vines unit type, with the second name Electrified Plant. It gets fixed base
 * values, an acid save, one-handed use and an innate lightning weapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.SlashThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.LightningWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class SparkingVines extends UnitFactory {
    public SparkingVines(boolean leader) {
        super("Sparking Vines", "Electrified Plant", "A shambling mass of vines; around them the air smells of ozone", leader, 3, 11, 'P', new EquipmentLoadOut());
        proficiency(UnitProficiencies.AcidSave);
        proficiency(UnitProficiencies.OneHanded);
        // A LightningWeapon with a SlashThreat, tagged OneHanded like the proficiency granted
        // above.
        innateFeature(new LightningWeapon(6, UnitProficiencies.OneHanded, new SlashThreat()));
    }
}
