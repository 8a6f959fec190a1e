/*
 * Builds the Dark Elf Archer template, registering MeleeSave and Bows and giving the unit a single
 * ranged-style PhysicalWeapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.LongBowThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class DarkElfArcher extends UnitFactory {
    public DarkElfArcher(boolean leader) {
        super("Dark Elf Archer",
            "Underworld Fey",
            "A sturdy elf with dark gray skin and silver eyes",
            leader, 3, 7, 'u', new EquipmentLoadOut());

        proficiency(UnitProficiencies.MeleeSave);
        proficiency(UnitProficiencies.Bows);

        // The weapon names the Bows proficiency, registered above, instead of a hand-based one. It
        // is paired with a LongBowThreat.
        innateFeature(new PhysicalWeapon(4, UnitProficiencies.Bows, new LongBowThreat()));
    }
}
