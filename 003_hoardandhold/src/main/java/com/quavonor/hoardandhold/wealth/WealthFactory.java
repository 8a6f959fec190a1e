/*
 * Picks a random category of equippable loot for a level and hands the level to that category's
 * factory.
 */
package com.quavonor.hoardandhold.wealth;

import com.quavonor.hoardandhold.wealth.types.ArmorFactory;
import com.quavonor.hoardandhold.wealth.types.DefensiveMagicItem;
import com.quavonor.hoardandhold.wealth.types.ScrollFactory;
import com.quavonor.hoardandhold.wealth.types.ShieldFactory;
import com.quavonor.hoardandhold.wealth.types.SpellCastingItem;
import com.quavonor.hoardandhold.wealth.types.WeaponFactory;

public class WealthFactory {

	public static EquipableWealth rollLoot(int level) {
		// Math.random is below 1.0, so roll runs from 0 to 99. The bands give weapon 35% (0–34),
		// scroll 5% (35–39), shield 15% (40–54), armor 15% (55–69), spell-casting item 10% (70–79)
		// and defensive item 20% (80–99).
		int roll = (int) (Math.random() * 100.0);
		if (roll < 35) {
			return WeaponFactory.rollRandomWeapon(level);
		} else if (roll < 40) {
			return ScrollFactory.rollScroll(level);
		} else if (roll < 55) {
			return ShieldFactory.rollArmor(level);
		} else if (roll < 70) {
			return ArmorFactory.rollArmor(level);
		} else if (roll < 80) {
			return SpellCastingItem.rollItem(level);
		} else {
			return DefensiveMagicItem.rollItem(level);
		}
	}
	
}
