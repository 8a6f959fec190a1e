/*
 * Sets up the Clay Golem template, with one FireSave proficiency and one innate PhysicalWeapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.SmashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StabThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class ClayGolem extends UnitFactory {
    public ClayGolem(boolean leader) {
        super("Clay Golem",
            "Earth construct",
            "A statue given life",
            leader, 1, 3, 'X', new EquipmentLoadOut());

        proficiency(UnitProficiencies.FireSave);

        // The PhysicalWeapon's one threat argument stacks a smash and a stab. This is the golem's
        // only innate feature, so it has no bolt.
        innateFeature(new PhysicalWeapon(4, UnitProficiencies.TwoHanded, new StackedThreat(new SmashThreat(), new StabThreat())));
    }
}
