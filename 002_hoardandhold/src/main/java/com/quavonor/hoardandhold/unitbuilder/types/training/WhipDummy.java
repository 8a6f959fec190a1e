/*
 * Configures the Whip training combatant, marked 'N', armed with one PhysicalWeapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types.training;

import com.quavonor.hoardandhold.combat.unit.threat.ParryThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class WhipDummy extends UnitFactory
{
    public WhipDummy(boolean playerSide)
    {
        // The leader argument is always true and the first number 0. The second number is 14 when
        // playerSide is true and 9 otherwise.
        super("Whip", "Training Combatant", "Dispatch the King to advance",
                true, 0, playerSide ? 14 : 9, 'N', new EquipmentLoadOut());
        // The threat is ParryThreat alone, not wrapped in a StackedThreat as the other dummies'
        // threats are.
        innateFeature(new PhysicalWeapon(4, UnitProficiencies.TwoHanded, new ParryThreat()));
    }
}
