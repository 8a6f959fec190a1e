/*
 * Defines the Giant Wasp unit type from fixed UnitFactory values. It gets poison and melee saves,
 * one-handed use and an innate poison weapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.SmashThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PoisonWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class GiantWasp extends UnitFactory {
    public GiantWasp(boolean leader) {
        super("Giant Wasp", "Giant Wasp", "A massive wasp, with a stinger like a broadsword", leader, 3, 9, 'i', new EquipmentLoadOut());
        proficiency(UnitProficiencies.PoisonSave);
        proficiency(UnitProficiencies.MeleeSave);
        proficiency(UnitProficiencies.OneHanded);
        // Pairs a PoisonWeapon with a SmashThreat, tagged OneHanded to match the proficiency
        // granted above.
        innateFeature(new PoisonWeapon(6, UnitProficiencies.OneHanded, new SmashThreat()));
    }
}
