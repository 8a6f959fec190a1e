/*
 * Defines the Giant Rat template with two proficiencies and a single innate PoisonWeapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.SlashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.SmashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PoisonWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class GiantRat extends UnitFactory {
    public GiantRat(boolean leader) {
        super("Giant Rat",
            "Giant rat",
            "Massive, rabid rat",
            leader, 2, 3, 'r', new EquipmentLoadOut());

        proficiency(UnitProficiencies.PoisonSave);
        proficiency(UnitProficiencies.TwoHanded);

        // The weapon is tied to TwoHanded, registered above. Its threat stacks a smash and a slash
        // into one argument.
        innateFeature(new PoisonWeapon(4, UnitProficiencies.TwoHanded, new StackedThreat(new SmashThreat(), new SlashThreat())));
    }
}
