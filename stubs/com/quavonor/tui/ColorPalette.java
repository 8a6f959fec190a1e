/*
 * Stand-in for com.quavonor.tui, the author's character-grid Swing library, which is published
 * nowhere. Written from its callers in this repository; only the members they call.
 */
package com.quavonor.tui;

import java.awt.Color;

/**
 * The sixteen colour numbers the game uses, in the usual text-mode order (0 black, 7 gray,
 * 8 dark gray, 14 yellow, 15 white); -1 is the default text colour.
 */
public class ColorPalette {

    private static final Color[] COLORS = {
            new Color(0, 0, 0), new Color(0, 0, 170), new Color(0, 170, 0), new Color(0, 170, 170),
            new Color(170, 0, 0), new Color(170, 0, 170), new Color(170, 85, 0), new Color(170, 170, 170),
            new Color(85, 85, 85), new Color(85, 85, 255), new Color(85, 255, 85), new Color(85, 255, 255),
            new Color(255, 85, 85), new Color(255, 85, 255), new Color(255, 255, 85), new Color(255, 255, 255)};

    Color color(int number) {
        return number >= 0 && number < COLORS.length ? COLORS[number] : COLORS[7];
    }
}
