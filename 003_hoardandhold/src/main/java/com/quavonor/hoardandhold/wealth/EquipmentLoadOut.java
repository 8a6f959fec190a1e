/*
 * Tracks which items a holder has equipped and which of its slots are free or used. Slots arrive
 * one at a time through addSlot, and the free and used lists act as multisets of slot copies.
 * canEquip checks whether slots are available. equip moves slots from free to used and records the
 * item, and unequip reverses this for an item matched by its primary slot. equip does not call
 * canEquip, so callers check first.
 */
package com.quavonor.hoardandhold.wealth;

import java.util.LinkedList;
import java.util.List;

public class EquipmentLoadOut {

	private List<EquipableWealth> loadOut;
	private List<EquipmentSlot> allSlots;
	private List<EquipmentSlot> freeSlots;
	private List<EquipmentSlot> usedSlots;

	public EquipmentLoadOut() {
		loadOut = new LinkedList<EquipableWealth>();
		allSlots = new LinkedList<EquipmentSlot>();
		freeSlots = new LinkedList<EquipmentSlot>();
		usedSlots = new LinkedList<EquipmentSlot>();
	}
	
	/**
	 * Appends rather than replaces, so calling this again with the same slot adds one more usable
	 * copy.
	 */
	public EquipmentLoadOut addSlot(EquipmentSlot slot) {
		allSlots.add(slot);
		freeSlots.add(slot);
		return this;
	}
	
	/**
	 * Returns the first item, in equip order, whose primary slot matches, or null; an item that
	 * holds the slot only as a secondary slot is not found.
	 */
	public EquipableWealth itemForSlot(EquipmentSlot slot) {
		for (EquipableWealth item : loadOut) {
			if (item.getPrimarySlot() == slot) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Tests the primary slot and then each secondary slot against the free list, and returns false
	 * at the first one that is absent.
	 */
	public boolean canEquip(EquipableWealth equip) {
		if (!freeSlots.contains(equip.getPrimarySlot())) {
			return false;
		}
		for (EquipmentSlot slot : equip.getSecondarySlots()) {
			if (!freeSlots.contains(slot)) {
				return false;
			}
		}
		return true;
	}
	
	public EquipmentLoadOut equip(EquipableWealth equip) {
		// List.remove takes out one copy, so a loadout given two Ring slots can hold two ring-slot
		// items. Secondary slots are taken one copy each too.
		freeSlots.remove(equip.getPrimarySlot());
		usedSlots.add(equip.getPrimarySlot());
		equip.getSecondarySlots().forEach(freeSlots::remove);
		usedSlots.addAll(equip.getSecondarySlots());
		loadOut.add(equip);
		return this;
	}
	
	/**
	 * Matches only on the primary slot and removes the first such item, handing each of its slots
	 * back to the free list one copy per entry; if nothing matches it returns null and changes
	 * nothing.
	 */
	public EquipableWealth unequip(EquipmentSlot slot) {
		for (int itemIndex = 0; itemIndex < loadOut.size(); itemIndex++) {
			EquipableWealth wealth = loadOut.get(itemIndex);
			if (wealth.getPrimarySlot() == slot) {
				loadOut.remove(itemIndex);
				usedSlots.remove(wealth.getPrimarySlot());
				freeSlots.add(wealth.getPrimarySlot());
				wealth.getSecondarySlots().forEach(usedSlots::remove);
				freeSlots.addAll(wealth.getSecondarySlots());
				return wealth;
			}
		}
		return null;
	}

	/**
	 * These getters return the live lists, so edits made through them bypass the slot bookkeeping.
	 */
	public List<EquipableWealth> getLoadOut() {
		return loadOut;
	}

	public List<EquipmentSlot> getAllSlots() {
		return allSlots;
	}

	public List<EquipmentSlot> getFreeSlots() {
		return freeSlots;
	}

	public List<EquipmentSlot> getUsedSlots() {
		return usedSlots;
	}
}
