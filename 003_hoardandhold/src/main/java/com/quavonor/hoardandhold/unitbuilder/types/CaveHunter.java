/*
 * Configures the Cave Hunter template with four proficiencies, an AcidWeapon and a poison bolt, on
 * top of the base data passed to UnitFactory.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.ParryThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AcidWeapon;
import com.quavonor.hoardandhold.unitbuilder.features.AddPoisonBolt;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class CaveHunter extends UnitFactory {
    public CaveHunter(boolean leader) {
        super("Cave Hunter",
            "Venomous Spider",
            "A man sized spider, which despite its size can stealthily hide most anywhere",
            leader, 5, 8, 'S', new EquipmentLoadOut());

        proficiency(UnitProficiencies.PoisonSave);
        proficiency(UnitProficiencies.AcidSave);
        // PoisonSpells names the same element as the AddPoisonBolt feature added below.
        proficiency(UnitProficiencies.PoisonSpells);
        proficiency(UnitProficiencies.TwoHanded);

        // The weapon is tied to TwoHanded, which is registered above. Its threat is a lone
        // ParryThreat rather than a stacked pair.
        innateFeature(new AcidWeapon(8, UnitProficiencies.TwoHanded, new ParryThreat()));
        innateFeature(new AddPoisonBolt(8, 5));
    }
}
