/*
 * Holds the template for one kind of unit and turns it into Unit instances. Proficiencies and
 * innate features are added by chained calls after the full constructor, which is the only place
 * the set and list are created. build sets every save from the proficiency bonus and raises the
 * saves the template is proficient in. It then hands the unit to each feature in turn, innate
 * features first and then the powers of equipped items.
 */
package com.quavonor.hoardandhold.unitbuilder;

import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.combat.unit.mechanic.Unarmed;
import com.quavonor.hoardandhold.wealth.EquipableWealth;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class UnitFactory {
    private String name;
    private String shortDescription;
    private String longDescription;
    private boolean leader;
    private int colorCode;
    private char symbol;
    private int proficiencyBonus;
    private Set<UnitProficiencies> proficiencies;
    private List<UnitFeature> innateFeatures;
    private EquipmentLoadOut inventory;

    public UnitFactory() { }

    public UnitFactory(String name, String shortDescription, String longDescription, boolean leader,
                       int proficiencyBonus, int colorCode, char symbol, EquipmentLoadOut inventory) {
        this.name = name;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        this.leader = leader;
        this.proficiencyBonus = proficiencyBonus;
        this.colorCode = colorCode;
        this.symbol = symbol;
        this.proficiencies = new HashSet<>();
        this.innateFeatures = new LinkedList<>();
        this.inventory = inventory;
    }

    /**
     * Returns this for chaining; the HashSet drops a proficiency that is added more than once.
     */
    public UnitFactory proficiency(UnitProficiencies proficiency) {
        this.proficiencies.add(proficiency);
        return this;
    }

    /**
     * Features are kept in a list, so adding a feature twice applies it twice.
     */
    public UnitFactory innateFeature(UnitFeature feature) {
        this.innateFeatures.add(feature);
        return this;
    }

    public Unit build() {
        Unit unit = new Unit(symbol, colorCode, name, shortDescription, longDescription, new Unarmed());
        unit.setLeader(leader);

        // Base saves are half the bonus truncated toward zero: a bonus of 3 gives 1, a bonus of 1
        // gives 0, and a bonus of -3 gives -1.
        unit.setMeleeSave((int)(0.5 * proficiencyBonus));
        unit.setFireSave((int)(0.5 * proficiencyBonus));
        unit.setAcidSave((int)(0.5 * proficiencyBonus));
        unit.setMagicSave((int)(0.5 * proficiencyBonus));
        unit.setPoisonSave((int)(0.5 * proficiencyBonus));

        // A proficient save replaces the base value with 1.5 times the bonus, truncated, plus one:
        // a bonus of 3 gives 4 + 1 = 5.
        if (proficiencies.contains(UnitProficiencies.MeleeSave)) {
            unit.setMeleeSave((int)(1.5 * proficiencyBonus) + 1);
        }
        if (proficiencies.contains(UnitProficiencies.FireSave)) {
            unit.setFireSave((int)(1.5 * proficiencyBonus) + 1);
        }
        if (proficiencies.contains(UnitProficiencies.AcidSave)) {
            unit.setAcidSave((int)(1.5 * proficiencyBonus) + 1);
        }
        // LightningSave is the proficiency that raises the magic save.
        if (proficiencies.contains(UnitProficiencies.LightningSave)) {
            unit.setMagicSave((int)(1.5 * proficiencyBonus) + 1);
        }
        if (proficiencies.contains(UnitProficiencies.PoisonSave)) {
            unit.setPoisonSave((int)(1.5 * proficiencyBonus) + 1);
        }

        // Features run after all the saves are set, so any save a feature changes keeps the
        // feature's value.
        for (UnitFeature feature : features()) {
            feature.modifyUnit(unit, proficiencyBonus, proficiencies);
        }

        return unit;
    }

    /**
     * Builds a new list on each call: the innate features first, then each equipped item's powers
     * in load-out order.
     */
    public List<UnitFeature> features() {
        List<UnitFeature> allFeatures = new LinkedList<>(innateFeatures);
        allFeatures.addAll(inventory.getLoadOut().stream()
                .map(EquipableWealth::getPowers)
                .flatMap(Collection::stream)
                .collect(Collectors.toList()));
        return allFeatures;
    }

    public String getName() {
        return name;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public boolean isLeader() {
        return leader;
    }

    public int getColorCode() {
        return colorCode;
    }

    public char getSymbol() {
        return symbol;
    }

    public int getProficiencyBonus() {
        return proficiencyBonus;
    }

    public void setProficiencyBonus(int proficiencyBonus) {
        this.proficiencyBonus = proficiencyBonus;
    }

    /**
     * These getters hand out the live set and list, so changes made through them affect later
     * builds.
     */
    public Set<UnitProficiencies> getProficiencies() {
        return proficiencies;
    }

    public List<UnitFeature> getInnateFeatures() {
        return innateFeatures;
    }

    public EquipmentLoadOut getInventory() {
        return inventory;
    }
}
