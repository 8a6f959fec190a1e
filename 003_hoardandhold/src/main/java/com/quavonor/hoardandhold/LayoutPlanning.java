/*
 * Draws a static mock-up of the screen layout in a 28-by-69 game window, using a 30-by-85 buffer.
 * The whole buffer is first filled with highlight 7. Each later fill uses highlight 0 after a new
 * writing bound is set, so the planned panels stand out as rectangles against the first fill.
 */
package com.quavonor.hoardandhold;

import com.quavonor.hoardandhold.ui.GameWindow;
import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;

public class LayoutPlanning {
    public static void main(String[] argv) {
        GameWindow gw = new GameWindow(28,69);
        gw.setUpGameWindow();
        DisplayBuffer toWrite = new DisplayBuffer(30,85);
        toWrite.writeFill(' ',0,7);
        toWrite.setWritingBounds(new DisplayBounds(0,0,3,69));
        toWrite.writeFill(' ',0,0);
        toWrite.setWritingBounds(new DisplayBounds(25,0,3,69));
        toWrite.writeFill(' ',0,0);
        toWrite.setWritingBounds(new DisplayBounds(4,17,20,35));
        toWrite.writeFill(' ',0,0);
        toWrite.setWritingBounds(new DisplayBounds(4,1,13,15));
        toWrite.writeFill(' ',0,0);
        toWrite.setWritingBounds(new DisplayBounds(18,1,6,15));
        toWrite.writeFill(' ',0,0);
        toWrite.setWritingBounds(new DisplayBounds(4,53,20,15));
        toWrite.writeFill(' ',0,0);
        gw.updatePanel(toWrite.getText(), toWrite.getTextColor(), toWrite.getHighlightColor());
    }
}
