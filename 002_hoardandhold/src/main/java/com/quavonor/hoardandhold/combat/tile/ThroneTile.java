package com.quavonor.hoardandhold.combat.tile;

/**
 * Tile that represents a throne in the game.
 */
public class ThroneTile extends Tile {

    public ThroneTile(int row, int column) {
        // Only the position varies between thrones; every other tile property is fixed here.
        super("Throne", '&', 15, "Ornate Seat", "A throne, " +
                "as done in the style of a westerly emperor", true, true, row, column);
    }
}
