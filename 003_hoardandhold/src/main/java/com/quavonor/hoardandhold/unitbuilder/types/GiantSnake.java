/*
 * Defines the Giant Snake unit type as a UnitFactory subclass. Its constructor fixes every value
 * passed to UnitFactory except the caller's leader flag, then grants proficiencies and adds one
 * innate weapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.StabThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class GiantSnake extends UnitFactory {
    public GiantSnake(boolean leader) {
        super("Giant Snake", "Giant Snake", "A massive snake, which could likely snap a limb clean off", leader, 2, 3, 's', new EquipmentLoadOut());
        proficiency(UnitProficiencies.MeleeSave);
        proficiency(UnitProficiencies.OneHanded);
        // The weapon carries a StabThreat and is tagged OneHanded, the same proficiency granted
        // just above.
        innateFeature(new PhysicalWeapon(4, UnitProficiencies.OneHanded, new StabThreat()));
    }
}
