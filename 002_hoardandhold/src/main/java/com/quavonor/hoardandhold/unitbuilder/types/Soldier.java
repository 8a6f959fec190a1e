/*
 * Configures the human Soldier unit factory with the numbers 2 and 7, the character '@' and a new
 * EquipmentLoadOut. It grants MeleeSave, OneHanded and TwoHanded and adds one innate
 * PhysicalWeapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.HookThreat;
import com.quavonor.hoardandhold.combat.unit.threat.ReachThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class Soldier extends UnitFactory {
    public Soldier(boolean leader) {
        super("Soldier", "Human soldier", "a soldier, in basic attire", leader, 2, 7, '@', new EquipmentLoadOut());
        proficiency(UnitProficiencies.MeleeSave);
        proficiency(UnitProficiencies.OneHanded);
        proficiency(UnitProficiencies.TwoHanded);
        // The weapon names TwoHanded as its skill, which the calls above grant. Its threat stacks
        // ReachThreat with HookThreat.
        innateFeature(new PhysicalWeapon(4, UnitProficiencies.TwoHanded, new StackedThreat(new ReachThreat(), new HookThreat())));
    }
}
