package com.quavonor.hoardandhold.combat.boltattacks.types;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.boltattacks.BoltAttack;
import com.quavonor.hoardandhold.combat.boltattacks.pathing.ContourBolt;
import com.quavonor.hoardandhold.combat.boltattacks.use.ElementalBolt;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;

import java.util.List;

/**
 * Defines an acid bolt attack. BoltAttack receives a name, a charge count and an ElementalBolt
 * that follows a ContourBolt path of the given range. For each unit it hurts, the ElementalBolt
 * rolls with attackDie and bonusPower and passes the result to acidBurn. The three fields keep
 * copies of the constructor values, because describe and duplicate need them after they have been
 * passed on.
 */
public class AcidBolt extends BoltAttack {

    private int attackDie;
    private int bonusPower;
    private int range;

    public AcidBolt(String name, int remainingCharges, int range, int attackDie, int bonusPower) {
        super(name, remainingCharges,
                new ElementalBolt("casts " + name,
                        "The stream dies out",
                        "is drenched by acid",
                        2,
                        attackDie,
                        bonusPower,
                        new ContourBolt(range)) {
                    @Override
                    public void hurtUnit(int attackDie,
                                         int bonusPower,
                                         Unit unit,
                                         List<Unit> units,
                                         LocationLayout layout, DiceRoller dice, CombatLog log) {
                        unit.acidBurn(layout, units,
                                dice.rollDice(attackDie, bonusPower), log);
                    }
                });
        this.attackDie = attackDie;
        this.bonusPower = bonusPower;
        this.range = range;
    }

    @Override
    public String describe() {
        // Example: name "Acid Spray", 3 charges, attackDie 6, bonusPower 2 and range 4 give "acid
        // spray x3 (acid d6+2) [range 4]".
        return this.getName().toLowerCase() + " x" + this.remainingCharges() +
                " (acid d" + attackDie + "+" + bonusPower + ") " +
                "[range " + range + "]";
    }

    @Override
    public BoltAttack duplicate() {
        // The copy takes the current remainingCharges value, not the count this object was built
        // with.
        return new AcidBolt(
                this.getName(),
                this.remainingCharges(),
                this.range,
                this.attackDie,
                this.bonusPower
        );
    }
}
