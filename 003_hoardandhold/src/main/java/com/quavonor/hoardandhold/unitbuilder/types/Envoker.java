/*
 * Builds the Envoker template, a pure caster. Five spell proficiencies are registered, then five
 * bolt features are added, and no weapon feature is given.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AddAcidBolt;
import com.quavonor.hoardandhold.unitbuilder.features.AddFireBolt;
import com.quavonor.hoardandhold.unitbuilder.features.AddForceBolt;
import com.quavonor.hoardandhold.unitbuilder.features.AddLightningBolt;
import com.quavonor.hoardandhold.unitbuilder.features.AddPoisonBolt;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class Envoker extends UnitFactory {
    public Envoker(boolean leader) {
        super("Envoker",
            "Elemental Mage",
            "A scrawny figure from which magical power ripples",
            leader, 5, 9, '@', new EquipmentLoadOut());

        // One spell proficiency per bolt feature added below, covering the same five elements.
        proficiency(UnitProficiencies.LightningSpells);
        proficiency(UnitProficiencies.ForceSpells);
        proficiency(UnitProficiencies.FireSpells);
        proficiency(UnitProficiencies.AcidSpells);
        proficiency(UnitProficiencies.PoisonSpells);

        // All five bolts are built with the same argument pair, 4 and 5, so as constructed they
        // differ only in their feature class.
        innateFeature(new AddForceBolt(4, 5));
        innateFeature(new AddLightningBolt(4, 5));
        innateFeature(new AddFireBolt(4, 5));
        innateFeature(new AddPoisonBolt(4, 5));
        innateFeature(new AddAcidBolt(4, 5));
    }
}
