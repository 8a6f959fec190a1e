/*
 * Configures the Pole Axe training combatant, marked 'R'. It has one PhysicalWeapon whose threat
 * stacks SmashThreat and StabThreat.
 */
package com.quavonor.hoardandhold.unitbuilder.types.training;

import com.quavonor.hoardandhold.combat.unit.threat.SmashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StabThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class PoleAxeDummy extends UnitFactory {
    public PoleAxeDummy(boolean playerSide) {
        // The leader argument is always true and the first number 0. The second number is 14 when
        // playerSide is true and 9 otherwise.
        super("Pole Axe", "Training Combatant", "Dispatch the King to advance",
                true, 0, playerSide ? 14 : 9, 'R', new EquipmentLoadOut());
        // This class grants no proficiencies, though the weapon names TwoHanded.
        innateFeature(new PhysicalWeapon(4, UnitProficiencies.TwoHanded, new StackedThreat(new SmashThreat(), new StabThreat())));
    }
}
