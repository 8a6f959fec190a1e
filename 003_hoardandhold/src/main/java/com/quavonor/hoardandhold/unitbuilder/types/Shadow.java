/*
 * Defines the Shadow unit type, with the second name Lurking Darkness. It gets fixed base values,
 * a lightning save, two-handed use and one innate lightning weapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.HookThreat;
import com.quavonor.hoardandhold.combat.unit.threat.SlashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.LightningWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class Shadow extends UnitFactory {
    public Shadow(boolean leader) {
        super("Shadow", "Lurking Darkness", "A shadow, vaguely of a person, but with no apparent source", leader, 2, 8, 'Z', new EquipmentLoadOut());
        proficiency(UnitProficiencies.LightningSave);
        proficiency(UnitProficiencies.TwoHanded);
        // Stacks a SlashThreat and a HookThreat under one weapon, tagged TwoHanded to match the
        // proficiency granted above.
        innateFeature(new LightningWeapon(4, UnitProficiencies.TwoHanded, new StackedThreat(new SlashThreat(), new HookThreat())));
    }
}
