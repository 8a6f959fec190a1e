/*
 * Builds an off-hand shield whose strength steps up once, between loot levels 2 and 3.
 */
package com.quavonor.hoardandhold.wealth.types;

import com.quavonor.hoardandhold.unitbuilder.features.MeleeProtection;
import com.quavonor.hoardandhold.wealth.EquipableWealth;
import com.quavonor.hoardandhold.wealth.EquipmentSlot;
import com.quavonor.hoardandhold.wealth.EquipmentType;

public class ShieldFactory {

	public static EquipableWealth rollArmor(int level) {
		// Cases fall through, so levels 1 and 2 share the plain Shield at MeleeProtection 2, and
		// levels 3 to 5 share the Exceptional Shield at 4; any other level gets the plain Shield.
		switch (level) {
		case 1:
		case 2:
			return new EquipableWealth("Shield",
					"+2 melee defense", EquipmentType.Shield,
					EquipmentSlot.OffHand)
					.addPower(new MeleeProtection(2));
		case 3:
		case 4:
		case 5:
			return new EquipableWealth("Exceptional Shield",
					"+4 melee defense", EquipmentType.Shield,
					EquipmentSlot.OffHand).addPower(new MeleeProtection(4));
		default:
			return new EquipableWealth("Shield",
					"+2 melee defense", EquipmentType.Shield,
					EquipmentSlot.OffHand)
					.addPower(new MeleeProtection(2));
		}
	}
}
