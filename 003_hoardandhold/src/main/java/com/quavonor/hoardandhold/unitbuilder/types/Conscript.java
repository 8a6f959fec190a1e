/*
 * Defines the Conscript template, which registers no proficiencies and whose only innate feature
 * is a PhysicalWeapon with a ReachThreat.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.ReachThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class Conscript extends UnitFactory {
    public Conscript(boolean leader) {
        // The EquipmentLoadOut is created on each constructor call, so Conscripts built separately
        // receive distinct load-out objects.
        super("Conscript",
            "Human soldier",
            "a soldier, but ill equipped for the task",
            leader, 1, 8, '@', new EquipmentLoadOut());

        innateFeature(new PhysicalWeapon(4, UnitProficiencies.OneHanded, new ReachThreat()));
    }
}
