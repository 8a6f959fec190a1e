/*
 * Defines the Pink Ooze unit type, with the second name Poison Jelly. It combines a two-handed
 * poison weapon with a thrown weapon. The constructor grants the TwoHanded and Thrown
 * proficiencies those two features line up with, plus a poison save.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.SmashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StabThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AddThrownWeapon;
import com.quavonor.hoardandhold.unitbuilder.features.PoisonWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class PinkOoze extends UnitFactory {
    public PinkOoze(boolean leader) {
        super("Pink Ooze", "Poison Jelly", "A pool of poison moving of some free will", leader, 2, 13, 'j', new EquipmentLoadOut());
        proficiency(UnitProficiencies.TwoHanded);
        proficiency(UnitProficiencies.Thrown);
        proficiency(UnitProficiencies.PoisonSave);
        // Stacks a SmashThreat and a StabThreat so the one weapon carries both.
        innateFeature(new PoisonWeapon(6, UnitProficiencies.TwoHanded, new StackedThreat(new SmashThreat(), new StabThreat())));
        innateFeature(new AddThrownWeapon(4, 4));
    }
}
