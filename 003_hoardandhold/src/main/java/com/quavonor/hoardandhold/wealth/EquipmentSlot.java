/*
 * Names the slots an item can occupy in an EquipmentLoadOut.
 */
package com.quavonor.hoardandhold.wealth;

public enum EquipmentSlot {
	Head,
	Neck,
	Cloak,
	Body,
	GoodHand,
	OffHand,
	Ring,
	Memory,
}
