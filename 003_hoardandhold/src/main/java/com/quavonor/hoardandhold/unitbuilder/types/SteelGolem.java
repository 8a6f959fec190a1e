/*
 * Defines the Steel Golem unit type. The constructor passes UnitFactory its name, kind and
 * description text, the leader flag, the numbers 7 and 9, the symbol 'X' and a new
 * EquipmentLoadOut. It then registers six proficiencies and adds two innate weapons.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.ReachThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class SteelGolem extends UnitFactory {
    public SteelGolem(boolean isLeader) {
        super("Steel Golem",
              "Steel Construct",
              "A steel monster given life",
              isLeader,
              7,
              9,
              'X',
              new EquipmentLoadOut());
        proficiency(UnitProficiencies.AcidSave);
        proficiency(UnitProficiencies.LightningSave);
        proficiency(UnitProficiencies.PoisonSave);
        proficiency(UnitProficiencies.OneHanded);
        proficiency(UnitProficiencies.MeleeSave);
        proficiency(UnitProficiencies.Thrown);

        // Both weapons carry a ReachThreat, and each names a proficiency registered above:
        // OneHanded for this one and Thrown for the next.
        innateFeature(new PhysicalWeapon(10, UnitProficiencies.OneHanded, new ReachThreat()));
        innateFeature(new PhysicalWeapon(4, UnitProficiencies.Thrown, new ReachThreat()));
    }
}
