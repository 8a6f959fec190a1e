/*
 * Defines the Grue unit type, with the second name Night Beast. It gets fixed base values, poison
 * and acid saves, two-handed use and one innate physical weapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.SmashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StabThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class Grue extends UnitFactory {
    public Grue(boolean leader) {
        super("Grue", "Night Beast", "Something lurking in the dark", leader, 3, 4, 'Z', new EquipmentLoadOut());
        proficiency(UnitProficiencies.PoisonSave);
        proficiency(UnitProficiencies.AcidSave);
        proficiency(UnitProficiencies.TwoHanded);
        // The weapon carries two threats at once by nesting a SmashThreat and a StabThreat inside
        // a StackedThreat. Its TwoHanded tag matches the proficiency granted above.
        innateFeature(new PhysicalWeapon(6, UnitProficiencies.TwoHanded, new StackedThreat(new SmashThreat(), new StabThreat())));
    }
}
