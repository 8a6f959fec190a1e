/*
 * Defines the Undead unit type with 1, 3 and the symbol 'z'. It registers only the OneHanded
 * proficiency and adds one innate physical weapon that uses it with a HookThreat, passing 4.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.HookThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class Undead extends UnitFactory {
    public Undead(boolean isLeader) {
        super("Undead",
              "Unholy warrior",
              "A shambling corpse, weapon in hand",
              isLeader, 1, 3, 'z',
              new EquipmentLoadOut());
        proficiency(UnitProficiencies.OneHanded);
        innateFeature(new PhysicalWeapon(4, UnitProficiencies.OneHanded, new HookThreat()));
    }
}
