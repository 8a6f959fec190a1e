/*
 * Sigil tile drawn as 'ϗ' that blocks neither units nor shots, and whose color changes over time.
 */
package com.quavonor.hoardandhold.combat.tile;

public class SigilTile extends Tile {

    public SigilTile(final int row, final int column) {
        super("Sigil", 'ϗ', 15, "Magical Guard",
                "Arcane symbols as spelled out by bright flashing lights on the floor",
                false, false, row, column);
    }

    // Cycles through colors 8 to 14, changing every three seconds
    @Override
    public int getColor() {
        // At 9000 ms the quotient is 3, so 3 % 7 + 8 gives 11; the stored 15 is never returned.
        return (int) (System.currentTimeMillis()/3000) % 7 + 8;
    }
}
