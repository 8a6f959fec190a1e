/*
 * Rolls a random item that grants a bolt attack. One roll picks the form and slot, and a second
 * picks the bolt element. The bolt's first argument is level*2+2 and its second is fixed at 4,
 * lower than a scroll's 7. Unlike the defensive items, this one can also be an off-hand Jewel.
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

public class SpellCastingItem {

	public static EquipableWealth rollItem(int level) {
		int element = (int) (Math.random() * 5.0);
		// Type runs from 0 to 4 here, so cases 0–3 are Crown, Amulet, Cloak and Jewel, and only 4
		// reaches the Ring default; each form comes up 1 in 5.
		int type = (int) (Math.random() * 5.0);
		String typeName;
		EquipmentSlot slot;
		EquipmentType itemType;
		switch(type) {
		case 0:
			typeName = "Crown";
			slot = EquipmentSlot.Head;
			itemType = EquipmentType.Helmet;
			break;
		case 1:
			typeName = "Amulet";
			slot = EquipmentSlot.Neck;
			itemType = EquipmentType.Amulet;
			break;
		case 2:
			typeName = "Cloak";
			slot = EquipmentSlot.Cloak;
			itemType = EquipmentType.Cloak;
			break;
		case 3:
			typeName = "Jewel";
			slot = EquipmentSlot.OffHand;
			itemType = EquipmentType.Bauble;
			break;
		default:
			typeName = "Ring";
			slot = EquipmentSlot.Ring;
			itemType = EquipmentType.Ring;
			break;
		}
		String elementName;
		UnitFeature power;
		// Element 4 reaches the default, which repeats poison, so poison comes up 2 times in 5 and
		// force, fire and acid 1 in 5 each.
		switch (element) {
		case 0:
			elementName = "Force";
			power = new AddForceBolt(level * 2 + 2, 4);
			break;
		case 1:
			elementName = "Fire";
			power = new AddFireBolt(level * 2 + 2, 4);
			break;
		case 2:
			elementName = "Poison";
			power = new AddPoisonBolt(level * 2 + 2, 4);
			break;
		case 3:
			elementName = "Acid";
			power = new AddAcidBolt(level * 2 + 2, 4);
			break;
		default:
			elementName = "Poison";
			power = new AddPoisonBolt(level * 2 + 2, 4);
			break;
		}
		
		// Level 2 with type 3 and element 1 gives "Jewel of Fire", described as "d6", in the
		// OffHand slot. Shields use that same slot, so a loadout with a single OffHand copy fits
		// only one of the two.
		return new EquipableWealth(typeName+" of " + elementName,
				"d"+(level*2+2), itemType, slot)
				.addPower(power);
		
	}
	
}
