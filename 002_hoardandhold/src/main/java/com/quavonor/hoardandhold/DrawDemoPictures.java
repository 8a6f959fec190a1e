/*
 * Draws a fixed demo picture: a window and a buffer of the same 28 by 69 size are made, glyphs are
 * written into the buffer, and the buffer's three arrays are then handed to the window in one
 * panel update.
 */
package com.quavonor.hoardandhold;

import com.quavonor.hoardandhold.ui.GameWindow;
import com.quavonor.tui.DisplayBuffer;

public class DrawDemoPictures {

    public static void main (String[] args) {
        GameWindow window = new GameWindow(28,69);
        window.setUpGameWindow();

        DisplayBuffer toDraw = new DisplayBuffer(28,69);
        //walls
        for(int r = 0; r<10; r++){
            for(int c = 0; c<10; c++){
                toDraw.writeChar('#',r,c,8,0);
            }
        }

        //floor
        for(int r = 0; r<8; r++){
            for(int c = 0; c<8; c++){
                // The offset of one places the 8 by 8 floor over rows and columns 1 to 8, leaving
                // a one-cell ring of the '#' wall from the 10 by 10 block around it.
                toDraw.writeChar('.',r+1,c+1,7,0);
            }
        }

        //player
        toDraw.writeChar('@',6,6,10,0);
        toDraw.writeChar('.',5,6,0,1);
        toDraw.writeChar('.',7,6,0,1);
        toDraw.writeChar('.',5,7,0,1);
        toDraw.writeChar('.',6,7,0,1);
        toDraw.writeChar('.',7,7,0,1);
        toDraw.writeChar('.',5,5,0,1);
        toDraw.writeChar('.',6,5,0,1);
        toDraw.writeChar('.',7,5,0,1);
        // Cell (6,5) was already written on the line above, so the 'S' here is the later of two
        // writes to it.
        toDraw.writeChar('S',6,5,0,1);

        window.updatePanel(toDraw.getText(),toDraw.getTextColor(),toDraw.getHighlightColor());

    }
}
