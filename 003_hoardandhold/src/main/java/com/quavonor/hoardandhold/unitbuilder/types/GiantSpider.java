/*
 * Defines the Giant Spider unit type. The constructor hands fixed names, a description, two
 * numbers and a symbol to UnitFactory, then grants three proficiencies and one innate weapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.ParryThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class GiantSpider extends UnitFactory {
    public GiantSpider(boolean leader) {
        // The leader flag is the only input that varies. Each build gets a freshly constructed
        // EquipmentLoadOut.
        super("Giant Spider", "Giant spider", "A massive spider, taller than a human and with a maw of daggers", leader, 1, 14, 'S', new EquipmentLoadOut());
        proficiency(UnitProficiencies.PoisonSave);
        proficiency(UnitProficiencies.MeleeSave);
        proficiency(UnitProficiencies.TwoHanded);
        innateFeature(new PhysicalWeapon(4, UnitProficiencies.TwoHanded, new ParryThreat()));
    }
}
