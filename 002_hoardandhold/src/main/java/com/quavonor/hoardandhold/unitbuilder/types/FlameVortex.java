/*
 * Configures the Flame Vortex unit factory with the numbers 1 and 9, the character 'V' and a new
 * EquipmentLoadOut. It grants FireSave and adds AddSuicideFire as an innate feature.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AddSuicideFire;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class FlameVortex extends UnitFactory {
    /**
     * The leader flag goes to UnitFactory unchanged.
     */
    public FlameVortex(boolean leader) {
        super("Flame Vortex", "Fire elemental", "A whirl of flames: red, yellow and white; in those flames the outline of some malevolent form",
                leader, 1, 9, 'V', new EquipmentLoadOut());
        proficiency(UnitProficiencies.FireSave);
        innateFeature(new AddSuicideFire());

    }
}
