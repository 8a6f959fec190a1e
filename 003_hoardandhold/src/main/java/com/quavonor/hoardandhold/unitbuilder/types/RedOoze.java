/*
 * Defines the Red Ooze unit type, with the second name Animate Lava. It gets fixed base values, a
 * fire save as its only proficiency, and one innate fire weapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.SlashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.SmashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.FireWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class RedOoze extends UnitFactory {
    public RedOoze(boolean leader) {
        super("Red Ooze", "Animate Lava", "Lava moving of some free will", leader, 1, 1, 'j', new EquipmentLoadOut());
        proficiency(UnitProficiencies.FireSave);
        // The weapon stacks a SmashThreat and a SlashThreat and is tagged TwoHanded.
        innateFeature(new FireWeapon(4, UnitProficiencies.TwoHanded, new StackedThreat(new SmashThreat(), new SlashThreat())));
    }
}
