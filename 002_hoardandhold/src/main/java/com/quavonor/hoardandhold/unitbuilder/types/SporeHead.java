/*
 * Configures the Spore Head unit factory with the numbers 9 and 9 and the character 'P'. It grants
 * PoisonSave and adds AddSuicePoison as an innate feature.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AddSuicePoison;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class SporeHead extends UnitFactory {
    /**
     * The leader flag goes to UnitFactory unchanged.
     */
    public SporeHead(boolean leader) {
        super("Spore Head", "Floating Spore Puff", "A dandelion like cloud of puff, several feet across",
                leader, 9, 9, 'P', new EquipmentLoadOut());
        proficiency(UnitProficiencies.PoisonSave);
        innateFeature(new AddSuicePoison());
    }
}
