/*
 * Builds the Giant Scorpion template: three proficiencies and one innate PoisonWeapon with a
 * ParryThreat.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.ParryThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PoisonWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class GiantScorpion extends UnitFactory {
    public GiantScorpion(boolean leader) {
        super("Giant Scorpion",
            "Giant Scorpion",
            "A deadly monster with razor pincers and a stinger large as a human's head",
            leader, 6, 1, 'S', new EquipmentLoadOut());

        proficiency(UnitProficiencies.PoisonSave);
        proficiency(UnitProficiencies.MeleeSave);
        proficiency(UnitProficiencies.TwoHanded);

        // The weapon refers to TwoHanded, registered above. Its threat is a lone ParryThreat
        // rather than a stacked pair.
        innateFeature(new PoisonWeapon(8, UnitProficiencies.TwoHanded, new ParryThreat()));
    }
}
