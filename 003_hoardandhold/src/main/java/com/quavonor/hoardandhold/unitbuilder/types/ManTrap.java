/*
 * Defines the Man Trap unit type, with the second name Man Eating Plant. It gets fixed base
 * values, acid and poison saves, one-handed use and a single innate weapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.HookThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AcidWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class ManTrap extends UnitFactory {
    public ManTrap(boolean leader) {
        super("Man Trap", "Man Eating Plant", "A great digestive maw, human sized, supported by a tall and strong stalk", leader, 6, 1, 'P', new EquipmentLoadOut());
        proficiency(UnitProficiencies.AcidSave);
        proficiency(UnitProficiencies.PoisonSave);
        proficiency(UnitProficiencies.OneHanded);
        // An AcidWeapon with a HookThreat, tagged OneHanded to match the proficiency granted just
        // above.
        innateFeature(new AcidWeapon(8, UnitProficiencies.OneHanded, new HookThreat()));
    }
}
