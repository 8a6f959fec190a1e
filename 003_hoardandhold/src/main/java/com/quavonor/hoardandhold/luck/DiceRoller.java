package com.quavonor.hoardandhold.luck;

/**
 * Interface for a dice roller.
 */
public interface DiceRoller {
    //what goes into the dice roller is a die size, starting from one, and a bonus (which could be negative).
    public int rollDice (int dieSize, int bonus);
}
