package com.quavonor.hoardandhold.luck;

/**
 * Dice roller that returns lowest possible result.
 */
public class MinRoller implements DiceRoller {

    @Override
    public int rollDice(int dieSize, int bonus) {
        // Faces start at one, so a bonus of 2 always gives 3, whatever the die size.
        return bonus + 1;
    }
}
