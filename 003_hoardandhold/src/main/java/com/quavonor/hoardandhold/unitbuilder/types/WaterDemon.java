/*
 * Defines the Water Demon unit type with 5, 12 and 'D'. It registers poison, acid, fire and melee
 * saves, AcidSpells and OneHanded. It then adds two innate features, an acid weapon and an acid
 * bolt.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.SlashThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AcidWeapon;
import com.quavonor.hoardandhold.unitbuilder.features.AddAcidBolt;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class WaterDemon extends UnitFactory {
    public WaterDemon(boolean isLeader) {
        super("Water Demon",
              "Water Demon",
              "Flowing sourceless water formed into a man with red glowing eyes",
              isLeader,
              5,
              12,
              'D',
              new EquipmentLoadOut());
        proficiency(UnitProficiencies.PoisonSave);
        proficiency(UnitProficiencies.AcidSave);
        proficiency(UnitProficiencies.FireSave);
        proficiency(UnitProficiencies.AcidSpells);
        proficiency(UnitProficiencies.OneHanded);
        proficiency(UnitProficiencies.MeleeSave);

        // Give the demon some innate attacks
        innateFeature(new AcidWeapon(8,
                                     UnitProficiencies.OneHanded,
                                     new SlashThreat()));
        // AddAcidBolt gets 8 and 5, and 5 is the second argument every bolt feature in these files
        // passes. AcidSpells is registered above for it, the same way the lightning bolt users
        // register LightningSpells.
        innateFeature(new AddAcidBolt(8, 5));
    }
}
