/*
 * Defines the Stone Golem unit type. It is built like the Steel Golem and shares its 'X' symbol,
 * but passes 4 and 8, adds FireSave, drops Thrown and has only one innate weapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.SmashThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class StoneGolem extends UnitFactory {
    public StoneGolem(boolean isLeader) {
        super("Stone Golem",
              "Stone Construct",
              "A stone soldier given life",
              isLeader,
              4,
              8,
              'X',
              new EquipmentLoadOut());
        proficiency(UnitProficiencies.LightningSave);
        proficiency(UnitProficiencies.PoisonSave);
        proficiency(UnitProficiencies.AcidSave);
        proficiency(UnitProficiencies.FireSave);
        proficiency(UnitProficiencies.OneHanded);
        proficiency(UnitProficiencies.MeleeSave);

        // The single weapon pairs the registered OneHanded proficiency with a SmashThreat, and
        // passes 8 where the steel golem's first weapon passes 10.
        innateFeature(new PhysicalWeapon(8, UnitProficiencies.OneHanded, new SmashThreat()));
    }
}
