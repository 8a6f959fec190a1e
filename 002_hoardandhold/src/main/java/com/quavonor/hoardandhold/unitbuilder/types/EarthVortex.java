/*
 * Configures the Earth Vortex unit factory with the numbers 4 and 3, the character 'V' and a new
 * EquipmentLoadOut. It grants MeleeSave and adds AddSuicidePhysical as an innate feature.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AddSuicidePhysical;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class EarthVortex extends UnitFactory {
    /**
     * The leader flag goes to UnitFactory unchanged.
     */
    public EarthVortex(boolean leader) {
        super("Earth Vortex", "Earth elemental", "A maelstrom of rock and sand; in the debris the outline of some malevolent form",
                leader, 4, 3, 'V', new EquipmentLoadOut());
        proficiency(UnitProficiencies.MeleeSave);
        innateFeature(new AddSuicidePhysical());
    }
}
