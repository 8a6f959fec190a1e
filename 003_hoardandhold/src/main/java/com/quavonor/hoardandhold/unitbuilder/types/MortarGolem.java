/*
 * Defines the Mortar Golem unit type, with the second name Living Artillery. After five
 * proficiencies it gets two innate features, a physical smash weapon and then a force bolt.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.SmashThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AddForceBolt;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class MortarGolem extends UnitFactory {
    public MortarGolem(boolean leader) {
        super("Mortar Golem", "Living Artillery", "A great bombard, made mobile by mechanical legs and worked by mechanical arms", leader, 8, 2, 'j', new EquipmentLoadOut());
        proficiency(UnitProficiencies.AcidSave);
        proficiency(UnitProficiencies.LightningSave);
        proficiency(UnitProficiencies.PoisonSave);
        proficiency(UnitProficiencies.ForceSpells);
        proficiency(UnitProficiencies.MeleeSave);
        innateFeature(new PhysicalWeapon(10, UnitProficiencies.OneHanded, new SmashThreat()));
        // innateFeature is called once per feature, so one type can hold several; here a bolt is
        // added beside the weapon above. ForceSpells is the spell proficiency granted to match it.
        innateFeature(new AddForceBolt(10, 5));
    }
}
