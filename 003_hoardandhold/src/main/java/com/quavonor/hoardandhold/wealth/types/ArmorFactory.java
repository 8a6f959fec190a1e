/*
 * Builds body armor for a loot level, with one fixed item for each level from 1 to 5.
 */
package com.quavonor.hoardandhold.wealth.types;

import com.quavonor.hoardandhold.unitbuilder.features.MeleeProtection;
import com.quavonor.hoardandhold.wealth.EquipableWealth;
import com.quavonor.hoardandhold.wealth.EquipmentSlot;
import com.quavonor.hoardandhold.wealth.EquipmentType;

public class ArmorFactory {

	public static EquipableWealth rollArmor(int level) {
		// For levels 1 to 5 the MeleeProtection value equals the level. Any other level, such as
		// 0, a negative value or 6, gets the level-1 Leather Armor.
		switch (level) {
		case 1:
			return new EquipableWealth("Leather Armor",
					"+1 melee defense", EquipmentType.Armor,
					EquipmentSlot.Body)
					.addPower(new MeleeProtection(1));
		case 2:
			return new EquipableWealth("Brignadine Armor",
					"+2 melee defense", EquipmentType.Armor,
					EquipmentSlot.Body).addPower(new MeleeProtection(2));
		case 3:
			return new EquipableWealth("Mail Armor",
					"+3 melee defense", EquipmentType.Armor,
					EquipmentSlot.Body).addPower(new MeleeProtection(3));
		case 4:
			return new EquipableWealth("Plate Armor",
					"+4 melee defense", EquipmentType.Armor,
					EquipmentSlot.Body).addPower(new MeleeProtection(4));
		case 5:
			return new EquipableWealth("Plate over Mail Armor",
					"+5 melee defense", EquipmentType.Armor,
					EquipmentSlot.Body).addPower(new MeleeProtection(5));
		default:
			return new EquipableWealth("Leather Armor",
					"+1 melee defense", EquipmentType.Armor,
					EquipmentSlot.Body)
					.addPower(new MeleeProtection(1));
		}
	}
}
