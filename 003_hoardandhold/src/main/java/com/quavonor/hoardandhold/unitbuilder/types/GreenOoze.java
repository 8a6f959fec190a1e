/*
 * Defines the Green Ooze unit type, with the second name Acid Blob. The constructor sets fixed
 * base values, an acid save, one-handed use and an innate acid weapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.SlashThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AcidWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class GreenOoze extends UnitFactory {
    public GreenOoze(boolean leader) {
        super("Green Ooze", "Acid Blob", "Shimmering jelly blob, deep green, with a caustic stench that draws tears", leader, 1, 2, 'j', new EquipmentLoadOut());
        proficiency(UnitProficiencies.AcidSave);
        proficiency(UnitProficiencies.OneHanded);
        // An AcidWeapon carrying a SlashThreat, tagged OneHanded like the proficiency granted
        // above.
        innateFeature(new AcidWeapon(4, UnitProficiencies.OneHanded, new SlashThreat()));
    }
}
