/*
 * Holds one saved game: a challenge number, the player's roster and inventory, and the enemy
 * units. Values are set only through the full constructor and read back through getters, since
 * there are no setters.
 */
package com.quavonor.hoardandhold.saving;

import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.wealth.EquipableWealth;

import java.util.List;

/**
 * A save game of how the game currently is.
 */
public class GameState {
    private int challenge;
    private List<UnitFactory> roster;
    private List<EquipableWealth> inventory;
    private List<UnitFactory> enemy;

    /**
     * Leaves challenge at 0 and all three lists null.
     */
    public GameState() {}

    /**
     * Stores the given lists by reference, so later changes the caller makes to them show through
     * the getters.
     */
    public GameState(int challenge, List<UnitFactory> roster, List<EquipableWealth> inventory,
                     List<UnitFactory> enemy) {
        this.challenge = challenge;
        this.roster = roster;
        this.inventory = inventory;
        this.enemy = enemy;
    }

    public int getChallenge() {
        return challenge;
    }

    public List<UnitFactory> getRoster() {
        return roster;
    }

    public List<EquipableWealth> getInventory() {
        return inventory;
    }

    public List<UnitFactory> getEnemy() {
        return enemy;
    }
}
