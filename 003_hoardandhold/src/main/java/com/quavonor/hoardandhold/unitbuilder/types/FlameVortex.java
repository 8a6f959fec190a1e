/*
 * Defines the Flame Vortex template. It works like the Earth Vortex one: an inline lambda feature
 * builds a BaseAttack around a SuicideFire mechanic with a stacked stab-and-slash threat and sets
 * it as the melee attack.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.BaseAttack;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.combat.unit.mechanic.SuicideFire;
import com.quavonor.hoardandhold.combat.unit.threat.SlashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StabThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

import java.util.Set;

public class FlameVortex extends UnitFactory {
    public FlameVortex(boolean leader) {
        super("Flame Vortex",
            "Fire elemental",
            "A whirl of flames: red, yellow and white; in those flames the outline of some malevolent form",
            leader, 1, 9, 'V', new EquipmentLoadOut());

        proficiency(UnitProficiencies.FireSave);

        // The lambda matches the (Unit, int, Set<UnitProficiencies>) shape innateFeature takes. It
        // acts on the passed unit directly instead of going through a weapon feature class.
        innateFeature((Unit unit, int bonus, Set<UnitProficiencies> proficencies) -> {
            // The literals 6 and 0 are fixed, so the resulting attack is the same whatever bonus
            // or proficiency set the lambda receives.
            unit.setMeleeAttack(new BaseAttack(new SuicideFire(6, 0), new StackedThreat(new StabThreat(), new SlashThreat())));
        });
    }
}
