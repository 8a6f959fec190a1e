/*
 * Defines the Earth Vortex template. It differs from the weapon-based unit files: its one innate
 * feature is an inline lambda that builds a BaseAttack from a SuicidePhysical mechanic and
 * installs it as the unit's melee attack.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.BaseAttack;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.combat.unit.mechanic.SuicidePhysical;
import com.quavonor.hoardandhold.combat.unit.threat.SlashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StabThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

import java.util.Set;

public class EarthVortex extends UnitFactory {
    public EarthVortex(boolean leader) {
        super("Earth Vortex",
            "Earth elemental",
            "A maelstrom of rock and sand; in the debris the outline of some malevolent form",
            leader, 4, 3, 'V', new EquipmentLoadOut());

        proficiency(UnitProficiencies.MeleeSave);

        // innateFeature accepts a lambda of (Unit, int, Set<UnitProficiencies>), so a feature
        // receives the unit, an int bonus and a proficiency set when invoked.
        innateFeature((Unit unit, int bonus, Set<UnitProficiencies> proficencies) -> {
            // The literals 10 and 0 are fixed, so the attack comes out the same for any bonus or
            // proficiency set passed in.
            unit.setMeleeAttack(new BaseAttack(new SuicidePhysical(10, 0), new StackedThreat(new StabThreat(), new SlashThreat())));
        });
    }
}
