/*
 * Sets up the Ghoul template: three saves, a two-handed proficiency and one innate LightningWeapon
 * whose threat stacks a smash and a slash.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.SlashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.SmashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.LightningWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class Ghoul extends UnitFactory {
    public Ghoul(boolean leader) {
        super("Ghoul",
            "Underworld Spirit",
            "The vengeful spirit of some long dead person",
            leader, 5, 10, 'Z', new EquipmentLoadOut());

        // PoisonSave, MeleeSave and LightningSave are saves. TwoHanded is the proficiency the
        // weapon feature below names.
        proficiency(UnitProficiencies.PoisonSave);
        proficiency(UnitProficiencies.MeleeSave);
        proficiency(UnitProficiencies.LightningSave);
        proficiency(UnitProficiencies.TwoHanded);

        // The StackedThreat merges a smash and a slash into the weapon's single threat argument.
        // The Ghoul gets no bolt feature.
        innateFeature(new LightningWeapon(8, UnitProficiencies.TwoHanded, new StackedThreat(new SmashThreat(), new SlashThreat())));
    }
}
