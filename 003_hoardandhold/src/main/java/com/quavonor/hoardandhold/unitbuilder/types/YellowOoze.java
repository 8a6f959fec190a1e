/*
 * Defines the Yellow Ooze unit type with 4, 11 and 'j', the same numbers as the storm vortex. It
 * registers lightning spells and save, OneHanded and melee save, then adds a lightning weapon and
 * a lightning bolt.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.StabThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AddLightningBolt;
import com.quavonor.hoardandhold.unitbuilder.features.LightningWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class YellowOoze extends UnitFactory {
    public YellowOoze(boolean isLeader) {
        super("Yellow Ooze",
              "Electrified Jelly",
              "A pool of sparking chemicals moving of some free will",
              isLeader, 4, 11, 'j',
              new EquipmentLoadOut());
        proficiency(UnitProficiencies.LightningSpells);
        proficiency(UnitProficiencies.LightningSave);
        proficiency(UnitProficiencies.OneHanded);
        proficiency(UnitProficiencies.MeleeSave);

        innateFeature(new LightningWeapon(6, UnitProficiencies.OneHanded, new StabThreat()));
        // The bolt's first argument is 6, the same number its weapon passes.
        innateFeature(new AddLightningBolt(6, 5)
        );
    }
}
