/*
 * An equippable item with a name, description, equipment type, one primary slot, any number of
 * secondary slots and a list of unit features called powers. Each full constructor gives the item
 * its own empty power list, addPower fills it, and equip applies every power in turn to a given
 * unit.
 */
package com.quavonor.hoardandhold.wealth;

import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public class EquipableWealth {
    private String name;
    private String description;
    private List<UnitFeature> powers;
    private EquipmentType type;
    private EquipmentSlot primarySlot;
    private List<EquipmentSlot> secondarySlots;

    public EquipableWealth() {
    }

    public EquipableWealth(String name, String description, EquipmentType type, EquipmentSlot primarySlot) {
        this.name = name;
        this.type = type;
        this.description = description;
        this.primarySlot = primarySlot;
        secondarySlots = new LinkedList<>();
        powers = new LinkedList<>();
    }

    public EquipableWealth(String name, String description, EquipmentType type, EquipmentSlot primarySlot, EquipmentSlot... secondarySlots) {
        this.name = name;
        this.type = type;
        this.description = description;
        this.primarySlot = primarySlot;
        this.secondarySlots = new LinkedList<>();
        // Copies the varargs into a list the item owns, so later writes to the caller's array do
        // not reach it; with no extra slots the list stays empty.
        this.secondarySlots.addAll(Arrays.asList(secondarySlots));
        powers = new LinkedList<>();
    }

    public EquipableWealth addPower(UnitFeature power) {
        powers.add(power);
        // Returning the item lets calls chain, as in new
        // EquipableWealth(...).addPower(a).addPower(b).
        return this;
    }

    public void equip(Unit equipTo) {
        for(UnitFeature power: powers) {
            // Powers run in insertion order, and each call receives 0 and its own new empty
            // HashSet, so no set state is shared between powers.
            power.modifyUnit(equipTo, 0, new HashSet<>());
        }
    }

    public List<UnitFeature> getPowers() {
        // The live list is returned, so adding to it changes what equip applies.
        return powers;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public EquipmentType getType() {
        return type;
    }

    public EquipmentSlot getPrimarySlot() {
        return primarySlot;
    }

    public List<EquipmentSlot> getSecondarySlots() {
        return secondarySlots;
    }
}
