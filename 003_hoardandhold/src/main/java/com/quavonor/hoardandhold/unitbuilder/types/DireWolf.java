/*
 * Defines the Dire Wolf template, with a melee save, a one-handed proficiency and one innate
 * PoisonWeapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.StabThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PoisonWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class DireWolf extends UnitFactory {
    public DireWolf(boolean leader) {
        super("Dire Wolf",
            "Dire Wolf",
            "A ferocious wolf, far larger than most found in nature",
            leader, 5, 8, 'd', new EquipmentLoadOut());

        proficiency(UnitProficiencies.MeleeSave);
        proficiency(UnitProficiencies.OneHanded);

        // The weapon refers to OneHanded, registered above. Its threat is a single StabThreat
        // rather than a StackedThreat.
        innateFeature(new PoisonWeapon(6, UnitProficiencies.OneHanded, new StabThreat()));
    }
}
