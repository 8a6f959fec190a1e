/*
 * Defines the Green Serpent unit type. Its only innate feature is an acid bolt rather than a melee
 * weapon. It also gets acid spell proficiency and acid and fire saves, and no weapon proficiency.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AddAcidBolt;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class GreenSerpent extends UnitFactory {
    public GreenSerpent(boolean leader) {
        super("Green Serpent", "Caustic Snake Beast", "A slithering figure, with great wings and caustic spit", leader, 8, 2, 's', new EquipmentLoadOut());
        proficiency(UnitProficiencies.AcidSpells);
        proficiency(UnitProficiencies.AcidSave);
        proficiency(UnitProficiencies.FireSave);
        innateFeature(new AddAcidBolt(12, 5));
    }
}
