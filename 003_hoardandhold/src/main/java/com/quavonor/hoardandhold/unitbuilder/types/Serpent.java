/*
 * Defines the Serpent unit type, with the second name Winged Snake Beast. Its only innate feature
 * is a fire bolt, alongside fire spell proficiency and fire and lightning saves.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AddFireBolt;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class Serpent extends UnitFactory {
    public Serpent(boolean leader) {
        super("Serpent", "Winged Snake Beast", "A slithering figure, with great wings and fire spit", leader, 4, 6, 's', new EquipmentLoadOut());
        proficiency(UnitProficiencies.FireSpells);
        proficiency(UnitProficiencies.FireSave);
        proficiency(UnitProficiencies.LightningSave);
        innateFeature(new AddFireBolt(8, 5));
    }
}
