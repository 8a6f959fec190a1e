/*
 * Defines the Master Soldier unit type, with the second name Human Soldier. It gets fixed base
 * values, a melee save, both one- and two-handed proficiencies and one innate physical weapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.HookThreat;
import com.quavonor.hoardandhold.combat.unit.threat.ReachThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class MasterSoldier extends UnitFactory {
    public MasterSoldier(boolean leader) {
        super("Master Soldier", "Human Soldier", "a grizzled soldier, a clear superior to other fighters", leader, 6, 6, '@', new EquipmentLoadOut());
        proficiency(UnitProficiencies.MeleeSave);
        proficiency(UnitProficiencies.TwoHanded);
        proficiency(UnitProficiencies.OneHanded);
        // The weapon is tagged TwoHanded. It stacks a ReachThreat and a HookThreat so that it
        // carries both.
        innateFeature(new PhysicalWeapon(8, UnitProficiencies.TwoHanded, new StackedThreat(new ReachThreat(), new HookThreat())));

    }
}
