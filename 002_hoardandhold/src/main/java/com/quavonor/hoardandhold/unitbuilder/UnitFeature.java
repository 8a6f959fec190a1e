/*
 * Declares the hook that each unit feature implements, and maps every implementation to a name for
 * Jackson so features can be read from and written to JSON by type name. UnitFactory.build calls
 * modifyUnit on each innate and equipment feature after the unit's saves are set.
 */
package com.quavonor.hoardandhold.unitbuilder;

import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.features.AcidProtection;
import com.quavonor.hoardandhold.unitbuilder.features.AcidWeapon;
import com.quavonor.hoardandhold.unitbuilder.features.AddAcidBolt;
import com.quavonor.hoardandhold.unitbuilder.features.AddFireBolt;
import com.quavonor.hoardandhold.unitbuilder.features.AddForceBolt;
import com.quavonor.hoardandhold.unitbuilder.features.AddLightningBolt;
import com.quavonor.hoardandhold.unitbuilder.features.AddPoisonBolt;
import com.quavonor.hoardandhold.unitbuilder.features.AddSuicePoison;
import com.quavonor.hoardandhold.unitbuilder.features.AddSuicideAcid;
import com.quavonor.hoardandhold.unitbuilder.features.AddSuicideFire;
import com.quavonor.hoardandhold.unitbuilder.features.AddSuicideLightning;
import com.quavonor.hoardandhold.unitbuilder.features.AddSuicidePhysical;
import com.quavonor.hoardandhold.unitbuilder.features.AddThrownWeapon;
import com.quavonor.hoardandhold.unitbuilder.features.FireProtection;
import com.quavonor.hoardandhold.unitbuilder.features.FireWeapon;
import com.quavonor.hoardandhold.unitbuilder.features.LightningProtection;
import com.quavonor.hoardandhold.unitbuilder.features.LightningWeapon;
import com.quavonor.hoardandhold.unitbuilder.features.MeleeProtection;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.unitbuilder.features.PoisonProtection;
import com.quavonor.hoardandhold.unitbuilder.features.PoisonWeapon;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Set;

/**
 * Each JSON feature object carries a "feature" property whose value selects the class. For
 * example, {"feature": "fire bolt", ...} reads as AddFireBolt, and serialising writes the same
 * name back.
 */
@JsonTypeInfo(use= JsonTypeInfo.Id.NAME,
        include= JsonTypeInfo.As.PROPERTY,
        property="feature")
@JsonSubTypes({
        // A new feature class must be listed here to be read from JSON, since Jackson rejects an
        // unlisted name by default. Some names differ from their class: "shrapnel" is
        // AddSuicidePhysical, "physical protection" is MeleeProtection, and the four other "bomb"
        // names go to AddSuicideAcid, AddSuicideFire, AddSuicideLightning and AddSuicePoison.
        @JsonSubTypes.Type(value = AcidProtection.class, name = "acid protection"),
        @JsonSubTypes.Type(value = AcidWeapon.class, name = "acid weapon"),
        @JsonSubTypes.Type(value = AddAcidBolt.class, name = "acid bolt"),
        @JsonSubTypes.Type(value = AddFireBolt.class, name = "fire bolt"),
        @JsonSubTypes.Type(value = AddForceBolt.class, name = "force bolt"),
        @JsonSubTypes.Type(value = AddLightningBolt.class, name = "lightning bolt"),
        @JsonSubTypes.Type(value = AddPoisonBolt.class, name = "poison bolt"),
        @JsonSubTypes.Type(value = AddSuicideAcid.class, name = "acid bomb"),
        @JsonSubTypes.Type(value = AddSuicideFire.class, name = "fire bomb"),
        @JsonSubTypes.Type(value = AddSuicideLightning.class, name = "lightning bomb"),
        @JsonSubTypes.Type(value = AddSuicidePhysical.class, name = "shrapnel"),
        @JsonSubTypes.Type(value = AddSuicePoison.class, name = "poison bomb"),
        @JsonSubTypes.Type(value = AddThrownWeapon.class, name = "thrown weapon"),
        @JsonSubTypes.Type(value = FireProtection.class, name = "fire protection"),
        @JsonSubTypes.Type(value = FireWeapon.class, name = "fire weapon"),
        @JsonSubTypes.Type(value = LightningProtection.class, name = "lightning protection"),
        @JsonSubTypes.Type(value = LightningWeapon.class, name = "lightning weapon"),
        @JsonSubTypes.Type(value = MeleeProtection.class, name = "physical protection"),
        @JsonSubTypes.Type(value = PhysicalWeapon.class, name = "physical weapon"),
        @JsonSubTypes.Type(value = PoisonProtection.class, name = "poison protection"),
        @JsonSubTypes.Type(value = PoisonWeapon.class, name = "poison weapon")
})
public interface UnitFeature {
    // Receives the factory's bonus and the factory's own proficiency set, not a copy, so a feature
    // can scale with the bonus or test proficiencies. The unit's saves already hold their computed
    // values when this runs.
    void modifyUnit(Unit unit, int proficiencyBonus, Set<UnitProficiencies> proficiencies);
}
