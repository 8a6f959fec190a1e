/*
 * Defines the War Bear unit type with 6, 3 and 'N'. It registers melee and poison saves plus
 * TwoHanded, then adds one innate physical weapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.SmashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StabThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class WarBear extends UnitFactory {
    public WarBear(boolean isLeader) {
        super("War Bear",
              "War Bear",
              "A grizzly, suited in armor",
              isLeader,
              6,
              3,
              'N',
              new EquipmentLoadOut());
        proficiency(UnitProficiencies.MeleeSave);
        proficiency(UnitProficiencies.PoisonSave);
        proficiency(UnitProficiencies.TwoHanded);

        // Like the veteran soldier's weapon, this one is TwoHanded with a StackedThreat. It stacks
        // smash with stab instead of slash, and passes 8 rather than 6.
        innateFeature(new PhysicalWeapon(8,
                                         UnitProficiencies.TwoHanded,
                                         new StackedThreat(new SmashThreat(),
                                                           new StabThreat())));
    }
}
