/*
 * Rolls a random defensive item. One independent roll picks the wearable form and its slot, and
 * another picks the kind of harm it protects against. The protection feature gets the level
 * unchanged.
 */
package com.quavonor.hoardandhold.wealth.types;

import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.features.AcidProtection;
import com.quavonor.hoardandhold.unitbuilder.features.FireProtection;
import com.quavonor.hoardandhold.unitbuilder.features.LightningProtection;
import com.quavonor.hoardandhold.unitbuilder.features.MeleeProtection;
import com.quavonor.hoardandhold.unitbuilder.features.PoisonProtection;
import com.quavonor.hoardandhold.wealth.EquipableWealth;
import com.quavonor.hoardandhold.wealth.EquipmentSlot;
import com.quavonor.hoardandhold.wealth.EquipmentType;

public class DefensiveMagicItem {

	public static EquipableWealth rollItem(int level) {
		// Element runs from 0 to 4 and type from 0 to 3, each uniformly. Type 3 falls to the Ring
		// default, so each of the four forms comes up 1 time in 4, and element 4 falls to the
		// Lightning default, so each protection comes up 1 in 5.
		int element = (int) (Math.random() * 5.0);
		int type = (int) (Math.random() * 4.0);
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
		default:
			typeName = "Ring";
			slot = EquipmentSlot.Ring;
			itemType = EquipmentType.Ring;
			break;
		}
		String elementName;
		UnitFeature power;
		switch (element) {
		case 0:
			elementName = "Protection";
			power = new MeleeProtection(level);
			break;
		case 1:
			elementName = "Fire Safety";
			power = new FireProtection(level);
			break;
		case 2:
			elementName = "Antidotes";
			power = new PoisonProtection(level);
			break;
		case 3:
			elementName = "Buffering";
			power = new AcidProtection(level);
			break;
		default:
			elementName = "Grounding";
			power = new LightningProtection(level);
			break;
		}
		
		// Type 2 with element 1 gives "Cloak of Fire Safety". The description is just "+" and the
		// level, so level 3 reads "+3". The level is not range-checked here.
		return new EquipableWealth(typeName+" of " + elementName,
				"+" + level, itemType, slot)
				.addPower(power);
		
	}
	
}
