/*
 * Checks how an EquipmentLoadOut takes and returns items by their slots, and how UnitFactory
 * proficiencies show up in a built Unit's melee attack and saves. Items go in through the load-out
 * or a factory's inventory and are read back through canEquip, getFreeSlots, unequip or the built
 * unit.
 */
package com.quavonor.hoardandhold.wealth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.combat.unit.threat.StabThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.unitbuilder.types.EarthDemon;
import com.quavonor.hoardandhold.unitbuilder.types.WaterDemon;
import com.quavonor.hoardandhold.unitbuilder.types.YellowOoze;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Equipment slots and the proficiencies that turn a roster entry into a fighting unit.
 */
class EquipmentTest {

    /**
     * Gives each test a fresh load-out with one GoodHand and one OffHand, so equipping in one test
     * never carries into another; the calls can chain because addSlot returns the load-out.
     */
    private static EquipmentLoadOut hands() {
        return new EquipmentLoadOut().addSlot(EquipmentSlot.GoodHand).addSlot(EquipmentSlot.OffHand);
    }

    @Test
    void anItemNeedsAllItsSlotsFreeAndGivesThemAllBack() {
        EquipmentLoadOut loadOut = hands();
        EquipableWealth greatSword = new EquipableWealth("Great Sword", "slash", EquipmentType.Weapon,
                EquipmentSlot.GoodHand, EquipmentSlot.OffHand);
        EquipableWealth shield = new EquipableWealth("Shield", "block", EquipmentType.Shield, EquipmentSlot.OffHand);
        EquipableWealth helmet = new EquipableWealth("Helmet", "head", EquipmentType.Helmet, EquipmentSlot.Head);
        // The helmet needs a Head slot, which hands() never adds, so it is refused even with every
        // slot free.
        assertFalse(loadOut.canEquip(helmet));

        loadOut.equip(shield);
        // The shield holds the only OffHand, and the great sword needs that slot as well as
        // GoodHand, so it is refused.
        assertFalse(loadOut.canEquip(greatSword));
        // Only the primary slot unequips an item.
        assertNull(loadOut.unequip(EquipmentSlot.GoodHand));
        // OffHand is the shield's only slot, so unequipping there returns the shield.
        assertSame(shield, loadOut.unequip(EquipmentSlot.OffHand));

        loadOut.equip(greatSword);
        assertTrue(loadOut.getFreeSlots().isEmpty());
        assertFalse(loadOut.canEquip(shield));
        assertSame(greatSword, loadOut.unequip(EquipmentSlot.GoodHand));
        assertTrue(loadOut.getFreeSlots().containsAll(List.of(EquipmentSlot.GoodHand, EquipmentSlot.OffHand)));

        // With two off hands, the great sword takes one of them and gives it back.
        EquipmentLoadOut twoOffHands = hands().addSlot(EquipmentSlot.OffHand);
        // With GoodHand plus two OffHands, the sword takes GoodHand and one OffHand, leaving
        // exactly one OffHand; unequipping by GoodHand then frees both, so 3 slots are free.
        twoOffHands.equip(greatSword);
        assertEquals(List.of(EquipmentSlot.OffHand), twoOffHands.getFreeSlots());
        twoOffHands.unequip(EquipmentSlot.GoodHand);
        assertEquals(3, twoOffHands.getFreeSlots().size());
    }

    @Test
    void proficienciesRaiseSavesAndTheWeaponBonus() {
        // The spear is keyed to OneHanded, which only the skilled factory has, and only its attack
        // carries a bonus: +3 against +0 on the same d6.
        EquipableWealth spear = new EquipableWealth("Spear", "stab", EquipmentType.Weapon, EquipmentSlot.GoodHand)
                .addPower(new PhysicalWeapon(6, UnitProficiencies.OneHanded, new StabThreat()));
        UnitFactory skilled = new UnitFactory("Skilled", "s", "s", true, 3, 7, 's', hands())
                .proficiency(UnitProficiencies.OneHanded).proficiency(UnitProficiencies.MeleeSave);
        UnitFactory unskilled = new UnitFactory("Unskilled", "u", "u", true, 3, 7, 'u', hands());
        // Both inventories get the same spear instance, so the two units differ only in their
        // proficiencies.
        skilled.getInventory().equip(spear);
        unskilled.getInventory().equip(spear);

        Unit skilledUnit = skilled.build();
        Unit unskilledUnit = unskilled.build();
        assertEquals("(melee d6+3) <stab>", skilledUnit.getMeleeAttack().describe());
        assertEquals("(melee d6+0) <stab>", unskilledUnit.getMeleeAttack().describe());
        // MeleeSave lifts the melee save from 1 to 5, while the fire save stays at 1 with no
        // matching proficiency.
        assertEquals(5, skilledUnit.getMeleeSave());
        assertEquals(1, unskilledUnit.getMeleeSave());
        assertEquals(1, skilledUnit.getFireSave());
        // Without the weapon the unit fights unarmed.
        skilled.getInventory().unequip(EquipmentSlot.GoodHand);
        // The unit is built again because skilledUnit was built while the spear was still
        // equipped.
        assertEquals("(unarmed) <N/A>", skilled.build().getMeleeAttack().describe());

        // Innate weapons are keyed to a proficiency the unit has.
        for (UnitFactory monster : List.of(new EarthDemon(false), new WaterDemon(false), new YellowOoze(false))) {
            // A +0 bonus would show that the monster lacks the proficiency its innate weapon is
            // keyed to.
            assertFalse(monster.build().getMeleeAttack().describe().contains("+0)"));
        }
    }
}
