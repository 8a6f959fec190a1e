/*
 * Defines the Veteran Soldier unit type. All UnitFactory arguments sit on one line, with 5, 10 and
 * '@', followed by three proficiencies and one innate weapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.SlashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.SmashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class VeteranSoldier extends UnitFactory {
    public VeteranSoldier(boolean isLeader) {
        super("Veteran Soldier","Human Soldier","a grizzled soldier",isLeader,5,10,'@',new EquipmentLoadOut());

        proficiency(UnitProficiencies.MeleeSave);
        proficiency(UnitProficiencies.OneHanded);
        proficiency(UnitProficiencies.TwoHanded);


        // StackedThreat merges SmashThreat and SlashThreat into the single threat this weapon
        // carries, and the weapon uses the TwoHanded proficiency registered above.
        innateFeature(
                new PhysicalWeapon(6,UnitProficiencies.TwoHanded,new StackedThreat(new SmashThreat(),new SlashThreat()))
        );
    }
}
