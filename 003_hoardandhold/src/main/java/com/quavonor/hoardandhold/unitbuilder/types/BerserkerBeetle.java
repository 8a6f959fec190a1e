/*
 * Defines the Berserker Beetle template, with one proficiency and a single innate PoisonWeapon
 * whose threat stacks a slash and a hook.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.HookThreat;
import com.quavonor.hoardandhold.combat.unit.threat.SlashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PoisonWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class BerserkerBeetle extends UnitFactory {
    public BerserkerBeetle(boolean leader) {
        super("Berserker Beetle",
            "Scythe-armed Insect",
            "A waist height beetle, the inside of each arm bearing a scythe blade",
            leader, 5, 13, 'i', new EquipmentLoadOut());

        proficiency(UnitProficiencies.TwoHanded);

        // The weapon names TwoHanded, the same proficiency registered just above. It is the
        // beetle's only innate feature, so the unit has no bolt.
        innateFeature(new PoisonWeapon(6, UnitProficiencies.TwoHanded, new StackedThreat(new SlashThreat(), new HookThreat())));
    }
}
