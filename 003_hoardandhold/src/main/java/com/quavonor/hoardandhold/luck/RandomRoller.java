package com.quavonor.hoardandhold.luck;

/**
 * Randomly generated dice roll. Duh.
 */
public class RandomRoller implements DiceRoller {

    @Override
    public int rollDice(int dieSize, int bonus) {
        // Math.random() stays below 1, so the cast gives 0 to dieSize-1, and adding one gives
        // faces 1 to dieSize.
        return (int)(Math.random() * dieSize) + bonus + 1;
    }
}
