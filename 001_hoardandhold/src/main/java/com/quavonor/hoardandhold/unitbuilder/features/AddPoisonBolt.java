/*
 * Gives a unit a poison attack whose display name depends on its damage die. modifyUnit builds a
 * PoisonBolt from the powerName result, a fixed 1, the configured range and die, and a bonus. The
 * bonus is the proficiency bonus when the unit has PoisonSpells, otherwise 0.
 */
package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.boltattacks.types.PoisonBolt;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

public class AddPoisonBolt implements UnitFeature
{
   private int attackDie;
   private int range;

   public AddPoisonBolt()
   {
   }

   public AddPoisonBolt(int attackDie, int range)
   {
      this.attackDie = attackDie;
      this.range = range;
   }

   private String powerName()
   {
      // Dice 4 through 12 map to named powers. Any other value, including the 0 left by the
      // no-argument constructor, falls to "poison bolt".
      switch (attackDie)
      {
         case 4: return "poison splash";
         case 6: return "poison orb";
         case 8: return "poison stream";
         case 10: return "greater poison stream";
         case 12: return "poison wave";
         default: return "poison bolt";
      }
   }

   @Override
   public void modifyUnit(Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies)
   {
      // For example, die 6 with PoisonSpells and a bonus of 2 gives "poison orb" with bonus 2.
      // Without that proficiency, the bonus is 0.
      toModify.addBoltAttack(new PoisonBolt(powerName(), 1, range, attackDie,
            proficiencies.contains(UnitProficiencies.PoisonSpells) ? proficiencyBonus : 0));
   }
}
