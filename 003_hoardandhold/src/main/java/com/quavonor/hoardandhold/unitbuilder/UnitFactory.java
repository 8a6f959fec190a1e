/*
 * Holds the template for one kind of combat unit and builds fresh Unit objects from it. After
 * construction, chained proficiency and innateFeature calls fill a set and a list. build then
 * creates an unarmed Unit, derives its five saves from the bonus and the proficiencies, and passes
 * the unit to every feature from features(). Each build reads the current fields, so one factory
 * can build many units.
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

    /**
     * Proficiencies and features start empty; inventory is stored as given and is read again at
     * every build.
     */
    public UnitFactory(String name,
                       String shortDescription,
                       String longDescription,
                       boolean leader,
                       int proficiencyBonus,
                       int colorCode,
                       char symbol,
                       EquipmentLoadOut inventory) {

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
     * Returns this for chaining; adding the same proficiency again changes nothing, because
     * proficiencies are held in a set.
     */
    public UnitFactory proficiency(UnitProficiencies proficiency){
        this.proficiencies.add(proficiency);
        return this;
    }

    /**
     * Duplicates are kept, so a feature added twice modifies the unit twice.
     */
    public UnitFactory innateFeature(UnitFeature feature){
        this.innateFeatures.add(feature);
        return this;
    }

    public Unit build(){
        Unit unit = new Unit(this.symbol, this.colorCode, this.name, this.shortDescription, this.longDescription, new Unarmed());
        unit.setLeader(this.leader);

        // Basic values
        unit.setMeleeSave((int)(0.5*this.proficiencyBonus));
        unit.setFireSave((int)(0.5*this.proficiencyBonus));
        unit.setAcidSave((int)(0.5*this.proficiencyBonus));
        unit.setMagicSave((int)(0.5*this.proficiencyBonus));
        unit.setPoisonSave((int)(0.5*this.proficiencyBonus));

        // A proficient save becomes (int)(1.5 × bonus) + 1 instead of (int)(0.5 × bonus): for
        // bonus 3 that is 5 instead of 1, and for bonus 0 it is 1 instead of 0.
        if(this.proficiencies.contains(UnitProficiencies.MeleeSave)){
            unit.setMeleeSave((int)(1.5 * this.proficiencyBonus)+1);
        }

        if(this.proficiencies.contains(UnitProficiencies.FireSave)){
            unit.setFireSave((int)(1.5 * this.proficiencyBonus)+1);
        }

        if(this.proficiencies.contains(UnitProficiencies.AcidSave)){
            unit.setAcidSave((int)(1.5 * this.proficiencyBonus)+1);
        }

        // The LightningSave proficiency raises the magic save.
        if(this.proficiencies.contains(UnitProficiencies.LightningSave)){
            unit.setMagicSave((int)(1.5 * this.proficiencyBonus)+1);
        }

        if(this.proficiencies.contains(UnitProficiencies.PoisonSave)){
            unit.setPoisonSave((int)(1.5 * this.proficiencyBonus)+1);
        }

        // Build other features.
        for(UnitFeature feature: this.features()){
            // Features run last, so they see the final saves and may overwrite them.
            feature.modifyUnit(unit, this.proficiencyBonus, this.proficiencies);
        }

        return unit;
    }

    /**
     * Returns a new list on each call: the innate features in insertion order, then the powers of
     * every load-out item, flattened in load-out order.
     */
    public List<UnitFeature> features(){

        List<UnitFeature> allFeatures = new LinkedList<>(this.innateFeatures);

        allFeatures.addAll(this.inventory.getLoadOut()
                .stream()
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

    /**
     * Takes effect at the next build.
     */
    public void setProficiencyBonus(int proficiencyBonus) {
        this.proficiencyBonus = proficiencyBonus;
    }

    /**
     * Returns the live set, not a copy, so changes made through it reach later builds.
     */
    public Set<UnitProficiencies> getProficiencies() {
        return proficiencies;
    }

    public List<UnitFeature> getInnateFeatures() {
        return innateFeatures;
    }

    public EquipmentLoadOut getInventory() {
        return this.inventory;
    }
}
