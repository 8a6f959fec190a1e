/*
 * Sets up the Elephant template with four proficiencies and one innate PhysicalWeapon whose threat
 * stacks a stab and a hook.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.HookThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StabThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class Elephant extends UnitFactory {
    public Elephant(boolean leader) {
        super("Elephant",
            "Elephant",
            "A mammoth beast with sharp tusks and thick hide",
            leader, 7, 8, 'E', new EquipmentLoadOut());

        // MeleeSave, FireSave and PoisonSave are saves. TwoHanded is the proficiency the weapon
        // feature below names.
        proficiency(UnitProficiencies.MeleeSave);
        proficiency(UnitProficiencies.FireSave);
        proficiency(UnitProficiencies.PoisonSave);
        proficiency(UnitProficiencies.TwoHanded);

        // StackedThreat combines the stab and the hook into the single threat argument the weapon
        // constructor takes.
        innateFeature(new PhysicalWeapon(8, UnitProficiencies.TwoHanded, new StackedThreat(new StabThreat(), new HookThreat())));
    }
}
