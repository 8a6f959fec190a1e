/*
 * Lays out a mock combat screen and shows it once, without running any game logic. It opens a 34
 * by 94 game window and fills a display buffer of the same size region by region with placeholder
 * text. Each region sets its writing bounds, fills them with spaces, then writes lines at
 * positions inside that region. At the end the buffer's text and color arrays are handed to the
 * window in a single update.
 */
package com.quavonor.hoardandhold;

import com.quavonor.hoardandhold.ui.windowing.GameWindow;
import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;

public class LayoutWorkshop {

    public static void main(String[] args) {
        // The window and the buffer are built with the same 34 by 94 size, so the arrays passed to
        // updatePanel at the end match the panel.
        GameWindow window = new GameWindow(34, 94);
        window.setUpGameWindow();
        DisplayBuffer buffer = new DisplayBuffer(34, 94);


        // Title Bar

        buffer.writeFill(' ', 0, 0);
        // Every region after this follows the same order: set the bounds, then fill them with
        // spaces so the fill covers only that region, then write text.
        buffer.setWritingBounds(new DisplayBounds(0, 0, 1, 94));
        buffer.writeFill(' ', 0, 7);

        // Each region writes its own text at row 0, column 0, so these positions are read as
        // offsets inside the current bounds.
        buffer.writeLine("Title", 0, 0, 0, 7);


        // Combat Units

        buffer.setWritingBounds(new DisplayBounds(2, 1, 26, 30));
        // The units panel is 30 columns wide, which is the width the padded stat lines below are
        // built to.
        buffer.writeFill(' ', 0, 7);

        buffer.writeLine("Units", 0, 0, 0, 7);
        buffer.writeLine("==============================", 1, 0, 0, 7);

        buffer.writeLine("@ Kalor", 3, 0, 0, 7);
        // Leading spaces pad each line to exactly 30 characters (9 + 21 and 6 + 24), so the text
        // sits flush with the right edge of the panel.
        buffer.writeLine("         Physical d4+2 <slash>", 4, 0, 0, 7);
        buffer.writeLine("      Ph 4 Fi 2 Ac 2 Sh 2 Po 4", 5, 0, 0, 7);

        // The same unit is shown again without padding, for comparison with the right-aligned
        // entry above.
        buffer.writeLine("@ Kalor", 7, 0, 0, 7);
        buffer.writeLine("Ph 4 Fi 2 Ac 2 Sh 2 Po 4", 8, 0, 0, 7);


        // Combat Map

        buffer.setWritingBounds(new DisplayBounds(2, 32, 16, 30));
        buffer.writeFill(' ', 0, 7);

        // Row 8, column 8 places the label near the middle of the 16 by 30 map region.
        buffer.writeLine("Combat Map", 8, 8, 0, 7);


        // Current Action

        buffer.setWritingBounds(new DisplayBounds(2, 63, 16, 30));
        buffer.writeFill(' ', 0, 7);

        buffer.writeLine("a5 (context specific)", 0, 0, 0, 7);
        buffer.writeLine("==============================", 1, 0, 0, 7);


        // Combat Log Box

        buffer.setWritingBounds(new DisplayBounds(19, 32, 9, 61));
        buffer.writeFill(' ', 0, 7);

        buffer.writeLine("Log (Is this header really necessary as anything other than " +
                "aesthetic ?)", 0, 0, 0, 7);
        buffer.writeLine("==============================", 1, 0, 0, 7);

        // Entries start at row 3, leaving row 2 blank under the rule. The region is 9 rows tall,
        // so the last entry at row 8 lands on its final row.
        buffer.writeLine("Player turn start", 3, 0, 0, 7);
        buffer.writeLine("Kalor moves to a4", 4, 0, 0, 7);
        buffer.writeLine("Player turn start", 5, 0, 0, 7);
        buffer.writeLine("Kalor moves to a4", 6, 0, 0, 7);
        buffer.writeLine("Player turn start", 7, 0, 0, 7);
        buffer.writeLine("Kalor moves to a4", 8, 0, 0, 7);


        // Command Box

        buffer.setWritingBounds(new DisplayBounds(29, 0, 5, 94));
        buffer.writeFill(' ', 0, 7);

        buffer.writeLine("$ Kalor >", 0, 0, 0, 7);
        buffer.writeLine(" move a3    move b4    move cA", 2, 0, 0 , 7);
        buffer.writeLine(" move a7    move b2    move cZ", 3, 0, 0 , 7);


        // Nothing appears on screen until this single call.
        window.updatePanel(buffer.getText(), buffer.getTextColor(), buffer.getHighlightColor());
    }

}
