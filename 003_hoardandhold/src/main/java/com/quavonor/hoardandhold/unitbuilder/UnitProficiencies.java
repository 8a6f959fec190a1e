/*
 * Proficiency flags; UnitFactory.build reads only the five save entries, while every feature
 * receives the whole set.
 */
package com.quavonor.hoardandhold.unitbuilder;

public enum UnitProficiencies {

    MeleeSave,
    FireSave,
    AcidSave,
    LightningSave,
    PoisonSave,

    OneHanded,
    TwoHanded,
    Bows,
    Thrown,

    ForceSpells,
    FireSpells,
    AcidSpells,
    LightningSpells,
    PoisonSpells
}
