/*
 * Configures the Sea Vortex unit factory with the numbers 2 and 12 and the character 'V'. It
 * grants two proficiencies, MeleeSave and AcidSave, and adds AddSuicideAcid as an innate feature.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AddSuicideAcid;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class SeaVortex extends UnitFactory {
    /**
     * The leader flag goes to UnitFactory unchanged.
     */
    public SeaVortex(boolean leader) {
        super("Sea Vortex", "Water Elemental", "A violent waterspout; in the water the outline of some malevolent form",
                leader, 2, 12, 'V', new EquipmentLoadOut());
        proficiency(UnitProficiencies.MeleeSave);
        proficiency(UnitProficiencies.AcidSave);
        innateFeature(new AddSuicideAcid());
    }
}
