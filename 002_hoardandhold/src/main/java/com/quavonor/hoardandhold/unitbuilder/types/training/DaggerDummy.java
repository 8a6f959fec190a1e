/*
 * Configures the Dagger training combatant, marked 'p'. It has one PhysicalWeapon whose threat
 * stacks SmashThreat and SlashThreat.
 */
package com.quavonor.hoardandhold.unitbuilder.types.training;

import com.quavonor.hoardandhold.combat.unit.threat.SlashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.SmashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class DaggerDummy extends UnitFactory {
    public DaggerDummy(boolean playerSide) {
        // The leader argument is always true and the first number 0. The second number is 14 when
        // playerSide is true and 9 otherwise.
        super("Dagger", "Training Combatant", "Dispatch the King to advance",
                true, 0, playerSide ? 14 : 9, 'p', new EquipmentLoadOut());
        // This class grants no proficiencies, though the weapon names TwoHanded.
        innateFeature(new PhysicalWeapon(4, UnitProficiencies.TwoHanded, new StackedThreat(new SmashThreat(), new SlashThreat())));
    }
}
