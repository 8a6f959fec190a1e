/*
 * Sets up the Bedsui template, a spell-heavy unit. It registers two spell proficiencies and four
 * saves, then adds one FireWeapon and two bolt features through the inherited builder calls.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.SlashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StabThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AddForceBolt;
import com.quavonor.hoardandhold.unitbuilder.features.AddLightningBolt;
import com.quavonor.hoardandhold.unitbuilder.features.FireWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class Bedsui extends UnitFactory {
    public Bedsui(boolean leader) {
        super("Bedsui",
            "Illusion Sorcerer",
            "an elderly man in purple robes; reality seems off around him",
            leader, 10, 5, '@', new EquipmentLoadOut());

        // LightningSpells here and ForceSpells below name the same two elements as the bolt
        // features added at the end. The four proficiencies between them are saves.
        proficiency(UnitProficiencies.LightningSpells);
        proficiency(UnitProficiencies.AcidSave);
        proficiency(UnitProficiencies.FireSave);
        proficiency(UnitProficiencies.LightningSave);
        proficiency(UnitProficiencies.PoisonSave);
        proficiency(UnitProficiencies.ForceSpells);

        // The weapon's single threat argument is a StackedThreat that combines a stab and a slash.
        innateFeature(new FireWeapon(8, UnitProficiencies.TwoHanded, new StackedThreat(new StabThreat(), new SlashThreat())));
        innateFeature(new AddForceBolt(4, 5));
        // The lightning bolt gets 12 as its first argument where the force bolt gets 4. Both share
        // 5 as the second argument.
        innateFeature(new AddLightningBolt(12, 5));
    }
}
