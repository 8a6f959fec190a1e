/*
 * Defines the Yellow Serpent unit type with 7, 11 and 's'. It registers no weapon proficiency and
 * has no weapon feature, only a lightning bolt.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AddLightningBolt;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class YellowSerpent extends UnitFactory {
    public YellowSerpent(boolean isLeader) {
        super("Yellow Serpent",
              "Electric Snake Beast",
              "A slithering figure, with great wings and lightning spit",
              isLeader, 7, 11, 's',
              new EquipmentLoadOut());
        proficiency(UnitProficiencies.LightningSave);
        proficiency(UnitProficiencies.FireSave);
        proficiency(UnitProficiencies.LightningSpells);

        // At 10, this bolt's first argument is the largest of any lightning bolt feature in these
        // files.
        innateFeature(new AddLightningBolt(10, 5));
    }
}
