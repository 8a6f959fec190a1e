/*
 * Names each kind of equippable item, stored as EquipableWealth's type.
 */
package com.quavonor.hoardandhold.wealth;

public enum EquipmentType {
	Helmet,
	Armor,
	Cloak,
	Weapon,
	Shield,
	Potion,
	Scroll,
	Ring,
	Amulet,
	Bauble,
}
