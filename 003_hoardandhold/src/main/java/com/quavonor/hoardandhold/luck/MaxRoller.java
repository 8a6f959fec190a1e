package com.quavonor.hoardandhold.luck;

/**
 * Dice roller that returns highest possible result.
 */
public class MaxRoller implements DiceRoller {

    @Override
    public int rollDice(int dieSize, int bonus) {
        // With a die size of 6 and a bonus of 2, this always gives 8, the top face plus the bonus.
        return dieSize + bonus;
    }
}
