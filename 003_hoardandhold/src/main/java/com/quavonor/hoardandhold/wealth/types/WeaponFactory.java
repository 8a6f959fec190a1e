/*
 * Builds a random weapon item. It picks a weapon name and a damage adjective uniformly at random
 * and turns the level into a die size. Then it wraps these in an EquipableWealth whose label,
 * threat description and hand slots come from two static tables filled once when the class loads.
 * The chosen adjective decides which weapon power is attached, and that power carries the die, the
 * proficiency and the threat. Every name in weaponTypes must also be a key in both maps.
 */
package com.quavonor.hoardandhold.wealth.types;

import com.quavonor.hoardandhold.combat.unit.threat.HookThreat;
import com.quavonor.hoardandhold.combat.unit.threat.LongBowThreat;
import com.quavonor.hoardandhold.combat.unit.threat.ReachThreat;
import com.quavonor.hoardandhold.combat.unit.threat.SlashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.SmashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StabThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StackedThreat;
import com.quavonor.hoardandhold.combat.unit.threat.ThreatRange;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AcidWeapon;
import com.quavonor.hoardandhold.unitbuilder.features.FireWeapon;
import com.quavonor.hoardandhold.unitbuilder.features.LightningWeapon;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.unitbuilder.features.PoisonWeapon;
import com.quavonor.hoardandhold.wealth.EquipableWealth;
import com.quavonor.hoardandhold.wealth.EquipmentSlot;
import com.quavonor.hoardandhold.wealth.EquipmentType;

import java.util.HashMap;
import java.util.Map;

public class WeaponFactory
{
	
	private static String weaponTypes[] = new String[]{"Dagger", "Short Sword","Axe","Sickle", "Pike", "Bastard Sword",
			"Long Sword", "Poleaxe","Billhook","Halberd","Longbow"};
	/**
	 * The empty first entry stands for plain physical damage. Each entry must match a case label
	 * in the switch in rollRandomWeapon, or the weapon gets no power.
	 */
	private static String damageNames[] = new String[]{"", "Flaming", "Caustic","Venomous","Electric"};
	private static Map<String,ThreatRange> weaponThreats = new HashMap<>();
	/**
	 * Only OneHanded weapons take a single slot, so Bows and TwoHanded weapons both fill GoodHand
	 * and OffHand.
	 */
	private static Map<String,UnitProficiencies> threatSkills;
	
	static
	{
		weaponThreats.put("Dagger", new StabThreat());
		weaponThreats.put("Short Sword", new SlashThreat());
		weaponThreats.put("Axe", new SmashThreat());
		weaponThreats.put("Sickle", new HookThreat());
		weaponThreats.put("Pike", new ReachThreat());
		// Two-pattern weapons stack two base threats. Their combined describe text becomes the
		// item's description.
		weaponThreats.put("Bastard Sword", new StackedThreat(new StabThreat(),new SlashThreat()));
		weaponThreats.put("Long Sword", new StackedThreat(new SmashThreat(),new SlashThreat()));
		weaponThreats.put("Poleaxe", new StackedThreat(new StabThreat(),new SmashThreat()));
		weaponThreats.put("Billhook", new StackedThreat(new HookThreat(),new SlashThreat()));
		weaponThreats.put("Halberd", new StackedThreat(new ReachThreat(),new HookThreat()));
		weaponThreats.put("Longbow", new LongBowThreat());

		threatSkills = new HashMap<>();
		threatSkills.put("Dagger", UnitProficiencies.OneHanded);
		threatSkills.put("Short Sword", UnitProficiencies.OneHanded);
		threatSkills.put("Axe", UnitProficiencies.OneHanded);
		threatSkills.put("Sickle", UnitProficiencies.OneHanded);
		threatSkills.put("Pike", UnitProficiencies.OneHanded);
		threatSkills.put("Bastard Sword", UnitProficiencies.TwoHanded);
		threatSkills.put("Long Sword", UnitProficiencies.TwoHanded);
		threatSkills.put("Poleaxe", UnitProficiencies.TwoHanded);
		threatSkills.put("Billhook", UnitProficiencies.TwoHanded);
		threatSkills.put("Halberd", UnitProficiencies.TwoHanded);
		threatSkills.put("Longbow", UnitProficiencies.Bows);
		
	}
	
	/**
	 * Level 1 gives d4, and each level up to 5 adds two faces, so level 5 gives d12. Any other
	 * level, including zero, negative or above 5, falls back to d4.
	 */
	private static int damageDie(int level)
	{
		switch (level)
		{
		case 1:return 4;
		case 2:return 6;
		case 3:return 8;
		case 4:return 10;
		case 5:return 12;
		default: return 4;
		}
	}
	
	public static EquipableWealth rollRandomWeapon(int level) 
	{
		// Math.random is in [0,1), so the truncated index runs from 0 to length-1. For example,
		// 0.999 * 11 = 10.989 gives index 10, which is Longbow.
		String weaponType = weaponTypes[(int) (Math.random() * weaponTypes.length)];
		String damageType = damageNames[(int) (Math.random() * damageNames.length)];
		int damageDie = damageDie(level);
		// Level 1 weapons are always plain, whatever was rolled. Other levels come out plain with
		// a chance of one in five.
		if (level == 1)
			damageType = "";
		
		// The label reads like "Flaming Axe d8" at level 3, or "Axe d4" when plain; the
		// conditional avoids a leading space.
		EquipableWealth weapon = threatSkills.get(weaponType) == UnitProficiencies.OneHanded ?
				new EquipableWealth(
					(damageType.equals("") ? "":(damageType + " ")) + weaponType + " d" + damageDie,
					weaponThreats.get(weaponType).describe(), EquipmentType.Weapon, EquipmentSlot.GoodHand)
				:
				new EquipableWealth(
						(damageType.equals("") ? "":(damageType + " ")) + weaponType + " d" + damageDie,
						weaponThreats.get(weaponType).describe(), EquipmentType.Weapon, EquipmentSlot.GoodHand, EquipmentSlot.OffHand);
		
		// Every entry of damageNames has a case here, so each weapon gets exactly one power.
		switch (damageType)
		{
		case "":
			weapon.addPower(new PhysicalWeapon(damageDie,threatSkills.get(weaponType),weaponThreats.get(weaponType)));
			break;
		case "Flaming":
			weapon.addPower(new FireWeapon(damageDie,threatSkills.get(weaponType),weaponThreats.get(weaponType)));
			break;
		case "Caustic":
			weapon.addPower(new AcidWeapon(damageDie,threatSkills.get(weaponType),weaponThreats.get(weaponType)));
			break;
		case "Venomous":
			weapon.addPower(new PoisonWeapon(damageDie,threatSkills.get(weaponType),weaponThreats.get(weaponType)));
			break;
		case "Electric":
			weapon.addPower(new LightningWeapon(damageDie,threatSkills.get(weaponType),weaponThreats.get(weaponType)));
			break;
		default:
			break;
		}
		
		return weapon;
	}
	
}
