/*
 * Defines the Sea Vortex unit type, with the second name Water Elemental. It sets its melee attack
 * directly through a lambda instead of through a weapon feature class.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.BaseAttack;
import com.quavonor.hoardandhold.combat.unit.mechanic.SuicideAcid;
import com.quavonor.hoardandhold.combat.unit.threat.SlashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StabThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class SeaVortex extends UnitFactory {
    public SeaVortex(boolean leader) {
        super("Sea Vortex", "Water Elemental", "A violent waterspout; in the water the outline of some malevolent form", leader, 2, 12, 'V', new EquipmentLoadOut());
        proficiency(UnitProficiencies.MeleeSave);
        proficiency(UnitProficiencies.AcidSave);
        // The lambda ignores its bonus and proficiency arguments, so neither changes the result.
        // It replaces the unit's melee attack with a BaseAttack built from a SuicideAcid mechanic
        // and stacked stab and slash threats.
        innateFeature((unit, bonus, proficencies) -> unit.setMeleeAttack(new BaseAttack(new SuicideAcid(8, 0), new StackedThreat(new StabThreat(), new SlashThreat()))));
    }
}
