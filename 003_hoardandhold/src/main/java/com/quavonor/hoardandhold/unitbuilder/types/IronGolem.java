/*
 * Defines the Iron Golem unit type from fixed UnitFactory values. It gets melee, poison and
 * lightning saves, one-handed use and an innate acid weapon with a ReachThreat.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.ReachThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AcidWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class IronGolem extends UnitFactory {
    public IronGolem(boolean leader) {
        super("Iron Golem", "Iron Construct", "An iron soldier given life", leader, 2, 7, 'X', new EquipmentLoadOut());
        proficiency(UnitProficiencies.MeleeSave);
        proficiency(UnitProficiencies.PoisonSave);
        proficiency(UnitProficiencies.LightningSave);
        proficiency(UnitProficiencies.OneHanded);
        // Tagged OneHanded, the only weapon proficiency this unit is granted.
        innateFeature(new AcidWeapon(6, UnitProficiencies.OneHanded, new ReachThreat()));
    }
}
