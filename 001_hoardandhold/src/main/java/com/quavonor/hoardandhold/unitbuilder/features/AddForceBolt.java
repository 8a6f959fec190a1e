/*
 * Gives a unit a force attack whose display name depends on its damage die. modifyUnit builds a
 * ForceBolt from the powerName result, a fixed 1, the configured range and die, and a bonus. The
 * bonus is the proficiency bonus when the unit has ForceSpells, otherwise 0.
 */
package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.boltattacks.types.ForceBolt;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

public class AddForceBolt implements UnitFeature
{
   private int attackDie;
   private int range;

   public AddForceBolt()
   {
   }

   public AddForceBolt(int attackDie, int range)
   {
      this.attackDie = attackDie;
      this.range = range;
   }

   private String powerName()
   {
      // The default name "force bolt" is the same as the name for die 8, so the name alone can't
      // tell die 8 apart from an unlisted die such as 0.
      switch (attackDie)
      {
         case 4: return "magic missile";
         case 6: return "forceful gale";
         case 8: return "force bolt";
         case 10: return "force blast";
         case 12: return "explosive blast";
         default: return "force bolt";
      }
   }

   @Override
   public void modifyUnit(Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies)
   {
      // For example, die 4 with ForceSpells and a bonus of 2 gives "magic missile" with bonus 2.
      // Without that proficiency, the bonus is 0.
      toModify.addBoltAttack(new ForceBolt(powerName(), 1, range, attackDie,
            proficiencies.contains(UnitProficiencies.ForceSpells) ? proficiencyBonus : 0));
   }
}
