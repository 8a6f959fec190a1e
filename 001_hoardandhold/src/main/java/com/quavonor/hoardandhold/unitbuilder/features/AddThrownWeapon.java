/*
 * Gives a unit a thrown weapon attack that is always named "axe", whatever its die. The
 * proficiency bonus applies only with Thrown proficiency. Unlike the bolt features, there is no
 * name table, and the ThrownWeapon constructor takes no fixed 1 argument.
 */
package com.quavonor.hoardandhold.unitbuilder.features;

import com.quavonor.hoardandhold.combat.boltattacks.types.ThrownWeapon;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFeature;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;

import java.util.Set;

public class AddThrownWeapon implements UnitFeature
{
   private int attackDie;
   private int range;

   public AddThrownWeapon()
   {
   }

   public AddThrownWeapon(int attackDie, int range)
   {
      this.attackDie = attackDie;
      this.range = range;
   }

   @Override
   public void modifyUnit(Unit toModify, int proficiencyBonus, Set<UnitProficiencies> proficiencies)
   {
      // For example, die 6 and range 5 without Thrown proficiency gives an "axe" attack with bonus
      // 0.
      toModify.addBoltAttack(new ThrownWeapon("axe", range, attackDie,
            proficiencies.contains(UnitProficiencies.Thrown) ? proficiencyBonus : 0));
   }
}
