/*
 * Sets a unit's melee attack to an acid suicide mechanic, paired with a StackedThreat that joins
 * stab and slash threats.
 */
package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.unit.BaseAttack;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.combat.unit.mechanic.SuicideAcid;
import com.quavonor.hoardandhold.combat.unit.threat.SlashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StabThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

public class AddSuicideAcid implements UnitFeature {
    public AddSuicideAcid(){}
    @Override
    public void modifyUnit (Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies) {
        // The arguments 8 and 0 are constants. The proficiency bonus and the proficiency set are
        // both ignored, so the result does not vary from unit to unit.
        toModify.setMeleeAttack(new BaseAttack(new SuicideAcid(8, 0), new StackedThreat(new StabThreat(), new SlashThreat())));
    }
}
