/*
 * Configures the Earth Demon template. Six proficiencies are registered first, then a
 * PhysicalWeapon with a SmashThreat and a force bolt are added as innate features.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.SmashThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AddForceBolt;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class EarthDemon extends UnitFactory {
    public EarthDemon(boolean leader) {
        super("Earth Demon",
            "Earth Demon",
            "Rock and earth formed into a man with red glowing eyes",
            leader, 6, 3, 'D', new EquipmentLoadOut());

        // The first four proficiencies are element saves and MeleeSave closes the list. TwoHanded,
        // in the middle, is the proficiency the weapon feature below names.
        proficiency(UnitProficiencies.LightningSave);
        proficiency(UnitProficiencies.PoisonSave);
        proficiency(UnitProficiencies.AcidSave);
        proficiency(UnitProficiencies.FireSave);
        proficiency(UnitProficiencies.TwoHanded);
        proficiency(UnitProficiencies.MeleeSave);

        // The single SmashThreat is passed directly, without a StackedThreat wrapper.
        innateFeature(new PhysicalWeapon(10, UnitProficiencies.TwoHanded, new SmashThreat()));
        // The force bolt gets the argument pair 8 and 5.
        innateFeature(new AddForceBolt(8, 5));
    }
}
