/*
 * Configures the Storm Vortex unit factory with the numbers 4 and 11 and the character 'V'. It
 * grants LightningSpells and LightningSave and adds two innate features, a lightning bolt and a
 * lightning suicide feature.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AddLightningBolt;
import com.quavonor.hoardandhold.unitbuilder.features.AddSuicideLightning;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class StormVortex extends UnitFactory {
    public StormVortex(boolean leader) {
        super("Storm Vortex", "Air Elemental", "Crackling lightning and booming thunder, possessed of some sentience",
                leader, 4, 11, 'V', new EquipmentLoadOut());
        proficiency(UnitProficiencies.LightningSpells);
        proficiency(UnitProficiencies.LightningSave);
        // AddLightningBolt is built with 4 and 5, and innateFeature is called for it before
        // AddSuicideLightning.
        innateFeature(new AddLightningBolt(4, 5));
        innateFeature(new AddSuicideLightning());
    }
}
