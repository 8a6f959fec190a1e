/*
 * Gives a unit a lightning attack whose display name depends on its damage die. modifyUnit builds
 * a LightningBolt from the powerName result, a fixed 1, the configured range and die, and a bonus.
 * The bonus is the proficiency bonus when the unit has LightningSpells, otherwise 0.
 */
package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.boltattacks.types.LightningBolt;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

public class AddLightningBolt implements UnitFeature
{
   private int attackDie;
   private int range;

   public AddLightningBolt()
   {
   }

   public AddLightningBolt(int attackDie, int range)
   {
      this.attackDie = attackDie;
      this.range = range;
   }

   private String powerName()
   {
      // Dice 4 through 12 map to named powers. Any other value, including the 0 left by the
      // no-argument constructor, falls to the plain name "lightning".
      switch (attackDie)
      {
         case 4: return "ball lightning";
         case 6: return "lightning strike";
         case 8: return "lightning bolt";
         case 10: return "greater lightning";
         case 12: return "lightning storm";
         default: return "lightning";
      }
   }

   @Override
   public void modifyUnit(Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies)
   {
      // For example, die 10 with LightningSpells and a bonus of 3 gives "greater lightning" with
      // bonus 3. Without that proficiency, the bonus is 0.
      toModify.addBoltAttack(new LightningBolt(powerName(), 1, range, attackDie,
            proficiencies.contains(UnitProficiencies.LightningSpells) ? proficiencyBonus : 0));
   }
}
