/*
 * Rolls a random bolt scroll that sits in the Memory slot. The bolt's first argument grows with
 * the level as level*2+2, and its second argument is fixed at 7.
 */
package com.quavonor.hoardandhold.wealth.types;

import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.features.AddAcidBolt;
import com.quavonor.hoardandhold.unitbuilder.features.AddFireBolt;
import com.quavonor.hoardandhold.unitbuilder.features.AddForceBolt;
import com.quavonor.hoardandhold.unitbuilder.features.AddPoisonBolt;
import com.quavonor.hoardandhold.wealth.EquipableWealth;
import com.quavonor.hoardandhold.wealth.EquipmentSlot;
import com.quavonor.hoardandhold.wealth.EquipmentType;

public class ScrollFactory {

	public static EquipableWealth rollScroll(int level) {
		// Element runs from 0 to 4. Cases 0–3 give force, fire, poison and acid, and the default
		// for 4 gives poison again, so poison comes up 2 times in 5 and each other bolt 1 in 5.
		int element = (int) (Math.random() * 5.0);
		String name;
		UnitFeature power;
		switch (element) {
		case 0:
			name = "Scroll of Force";
			power = new AddForceBolt(level * 2 + 2, 7);
			break;
		case 1:
			name = "Scroll of Fire";
			power = new AddFireBolt(level * 2 + 2, 7);
			break;
		case 2:
			name = "Scroll of Poison";
			power = new AddPoisonBolt(level * 2 + 2, 7);
			break;
		case 3:
			name = "Scroll of Acid";
			power = new AddAcidBolt(level * 2 + 2, 7);
			break;
		default:
			name = "Scroll of Poison";
			power = new AddPoisonBolt(level * 2 + 2, 7);
			break;
		}
		
		// The description is "d" followed by the same level*2+2 value, so level 3 gives "d8" and a
		// bolt built with 8.
		return new EquipableWealth(name,
				"d"+(level*2+2), EquipmentType.Scroll,
				EquipmentSlot.Memory)
				.addPower(power);
		
	}
	
}
