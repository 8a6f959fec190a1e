/*
 * Defines the basic Soldier unit type, with the second name Human soldier. It gets fixed base
 * values, a melee save, one- and two-handed proficiencies and one innate weapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.HookThreat;
import com.quavonor.hoardandhold.combat.unit.threat.ReachThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.FireWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class Soldier extends UnitFactory {
    public Soldier(boolean leader) {
        super("Soldier", "Human soldier", "a soldier, in basic attire", leader, 2, 7, '@', new EquipmentLoadOut());
        proficiency(UnitProficiencies.MeleeSave);
        proficiency(UnitProficiencies.OneHanded);
        proficiency(UnitProficiencies.TwoHanded);
        // A FireWeapon tagged TwoHanded, carrying both a ReachThreat and a HookThreat through a
        // StackedThreat.
        innateFeature(new FireWeapon(4, UnitProficiencies.TwoHanded, new StackedThreat(new ReachThreat(), new HookThreat())));
    }
}
