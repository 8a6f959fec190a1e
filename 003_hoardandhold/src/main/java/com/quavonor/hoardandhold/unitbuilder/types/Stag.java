/*
 * Defines the Stag unit type, with the second name Forest King. It gets fixed base values,
 * one-handed use as its only proficiency, and an innate physical weapon with a StabThreat tagged
 * to match.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.StabThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class Stag extends UnitFactory {
    public Stag(boolean leader) {
        super("Stag", "Forest King", "A deer, adorned with powerful antlers", leader, 4, 11, 'd', new EquipmentLoadOut());
        proficiency(UnitProficiencies.OneHanded);
        innateFeature(new PhysicalWeapon(6, UnitProficiencies.OneHanded, new StabThreat()));
    }
}
