/*
 * Defines the Storm Vortex unit type with 4, 11 and 'V'. It registers only lightning spell and
 * save proficiencies, adds a lightning bolt, and sets its melee attack through a lambda feature
 * instead of a weapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.BaseAttack;
import com.quavonor.hoardandhold.combat.unit.mechanic.SuicideLightning;
import com.quavonor.hoardandhold.combat.unit.threat.SlashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StabThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AddLightningBolt;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

/**
 * Crackling lightning and booming thunder, possessed of some sentience.
 */
public class StormVortex extends UnitFactory {
    public StormVortex(boolean isLeader) {
        super("Storm Vortex",
              "Air Elemental",
              "Crackling lightning and booming thunder, possessed of some sentience",
              isLeader,
              4,
              11,
              'V',
              new EquipmentLoadOut());
        proficiency(UnitProficiencies.LightningSpells);
        proficiency(UnitProficiencies.LightningSave);

        // AddLightningBolt gets 4 and 5 here, while the yellow ooze passes 6 and 5.
        innateFeature(new AddLightningBolt(4, 5));

        // The lambda ignores its bonus and proficiency arguments and replaces the unit's melee
        // attack with a SuicideLightning mechanic, whose threat stacks stab with slash.
        innateFeature((unit,
                       bonus,
                       proficencies) -> unit.setMeleeAttack(new BaseAttack(
                new SuicideLightning(10, 0),
                new StackedThreat(new StabThreat(),
                                  new SlashThreat()))));
    }

}
