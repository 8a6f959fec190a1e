/*
 * Describes one equippable loot item: its name, description text, equipment type, the primary slot
 * it fills, any extra slots it also takes, and a list of unit features that act as its powers.
 * Factories build an item with a constructor and then chain addPower calls. Later, equip applies
 * each stored power to a unit in the order the powers were added.
 */
package com.quavonor.hoardandhold.wealth;

import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public class EquipableWealth {

	String name;
	String description;
	private List<UnitFeature> powers;
	private EquipmentType type;
	private EquipmentSlot primarySlot;
	private List<EquipmentSlot> secondarySlots;

	/**
	 * Starts with an empty secondary-slot list and no powers.
	 */
	public EquipableWealth(String name, String description,
			EquipmentType type, EquipmentSlot primarySlot) {
		super();
		this.name = name;
		this.type = type;
		this.description = description;
		this.primarySlot = primarySlot;
		secondarySlots = new LinkedList<EquipmentSlot>();
		powers = new LinkedList<UnitFeature>();
	}
	public EquipableWealth(String name, String description,
			EquipmentType type, EquipmentSlot primarySlot, EquipmentSlot... secondarySlots) {
		super();
		this.name = name;
		this.type = type;
		this.description = description;
		this.primarySlot = primarySlot;
		this.secondarySlots = new LinkedList<EquipmentSlot>();
		// Varargs slots are copied in order and duplicates are kept, so an item that names Ring
		// twice takes two Ring copies when a loadout equips it.
		this.secondarySlots.addAll(Arrays.asList(secondarySlots));
		powers = new LinkedList<UnitFeature>();
	}
	/**
	 * Returns this same item so that a factory can chain the call straight after the constructor.
	 */
	public EquipableWealth addPower(UnitFeature power) {
		powers.add(power);
		return this;
	}
	public void equip(Unit equipTo) {
		for (UnitFeature power : powers) {
			// Every call hands the power the unit, a zero and a fresh empty set; UnitFeature
			// decides what the last two arguments mean.
			power.modifyUnit(equipTo, 0, new HashSet<>());
		}
	}
	/**
	 * Returns the live field rather than a copy, so a caller's edits change this item's powers.
	 */
	public List<UnitFeature> getPowers() {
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
