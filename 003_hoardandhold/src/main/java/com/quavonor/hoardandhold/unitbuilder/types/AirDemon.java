/*
 * Builds the Air Demon template on UnitFactory. The constructor passes three strings, the leader
 * flag, two integers, a character and a fresh EquipmentLoadOut to the base. It then registers
 * three proficiencies and three innate features. The melee feature is a LightningWeapon whose
 * threat stacks a hook and a slash, and a force bolt and a lightning bolt follow it.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.HookThreat;
import com.quavonor.hoardandhold.combat.unit.threat.SlashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AddForceBolt;
import com.quavonor.hoardandhold.unitbuilder.features.AddLightningBolt;
import com.quavonor.hoardandhold.unitbuilder.features.LightningWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class AirDemon extends UnitFactory {
    public AirDemon(boolean leader) {
        super("Air Demon",
            "AirDemon",
            "Whirls of air and sparks formed into a man with red glowing eyes",
            leader, 8, 15, 'D', new EquipmentLoadOut());

        proficiency(UnitProficiencies.LightningSave);
        proficiency(UnitProficiencies.TwoHanded);
        proficiency(UnitProficiencies.ForceSpells);

        // StackedThreat lets one weapon carry both the hook and the slash, because the weapon
        // constructor takes a single threat argument. The TwoHanded proficiency it names is
        // registered above.
        innateFeature(new LightningWeapon(10, UnitProficiencies.TwoHanded, new StackedThreat(new HookThreat(), new SlashThreat())));
        innateFeature(new AddForceBolt(6, 5));
        innateFeature(new AddLightningBolt(6, 5));
    }
}
