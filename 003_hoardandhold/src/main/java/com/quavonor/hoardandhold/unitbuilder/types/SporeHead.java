/*
 * Defines the Spore Head unit type, with the second name Floating Spore Puff. Its single
 * proficiency is a poison save, and a lambda sets its melee attack.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.BaseAttack;
import com.quavonor.hoardandhold.combat.unit.mechanic.SuicidePoison;
import com.quavonor.hoardandhold.combat.unit.threat.SlashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StabThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class SporeHead extends UnitFactory {
    public SporeHead(boolean leader) {
        super("Spore Head", "Floating Spore Puff", "A dandelion like cloud of puff, several feet across", leader, 9, 9, 'P', new EquipmentLoadOut());
        proficiency(UnitProficiencies.PoisonSave);
        // The lambda ignores its bonus and proficiency arguments. It installs a BaseAttack with a
        // SuicidePoison mechanic and stacked stab and slash threats as the unit's melee attack.
        innateFeature((unit, bonus, proficencies) -> unit.setMeleeAttack(new BaseAttack(new SuicidePoison(20, 0), new StackedThreat(new StabThreat(), new SlashThreat()))));
    }
}
