package com.quavonor.hoardandhold.unitbuilder;

import com.quavonor.hoardandhold.combat.unit.Unit;

import java.util.Set;

/**
 * Extends the base unit by letting a feature modify a unit built by a {@link UnitFactory}.
 * Features may include extra starting items, or modifiers that change basic unit stats and qualities.
 */
public interface UnitFeature {
    /**
     * Called once per built unit, after its save values are set. prof is the factory's proficiency
     * bonus.
     */
    public void modifyUnit(Unit unit, int prof, Set<UnitProficiencies> proficiencies);

}
