/*
 * A one-line input bar that draws its tokens in order, each followed by a '>' separator. The
 * highlighted token gets its own colour, and a check mark appears once completeCommand(true) has
 * been called. chosenOption maps a click column back to a token using the same spacing, and
 * highlightOptionAt stores that result for the next draw.
 */
package com.quavonor.hoardandhold.ui.elements;

import com.quavonor.tui.DisplayBuffer;

import java.util.List;

public class ChainInputBar extends ClickList {

    private int textColor;
    private int backColor;
    private int highlightColor;

    private List<String> inputTokens;

    private String highlighted;

    private boolean done;

    public ChainInputBar(int textColor, int backColor, int highlightColor, List<String> inputTokens) {
        this.textColor = textColor;
        this.backColor = backColor;
        this.highlightColor = highlightColor;
        this.inputTokens = inputTokens;
    }

    public void completeCommand(boolean done) {
        this.done = done;
    }

    @Override
    public void highlightOptionAt(int row, int column) {
        highlighted = chosenOption(row, column);
    }

    @Override
    public void clearHighlight() {
        highlighted = null;
    }

    @Override
    public String chosenOption(int row, int column) {
        if (!getDisplayBounds().inBoundsAbsolute(row, column)) {
            return null;
        }
        column -= getDisplayBounds().getCornerColumn();

        if (column < 0) {
            return null;
        }

        for (String token : inputTokens) {
            // Each token spans its own length, followed by a 3-column " > " gap; a click inside a
            // gap returns null. With tokens "Move" and "Up", columns 0 to 3 give "Move", columns 4
            // to 6 give null, and columns 7 to 8 give "Up".
            column -= token.length();
            if (column < 0){
                return token;
            }

            column -= 3;
            if (column < 0) {
                return null;
            }
        }

        return null;
    }

    @Override
    public void pushToBuffer(DisplayBuffer view) {
        view.setWritingBounds(getDisplayBounds());

        view.writeFill(' ', 0, backColor);

        int writeColumn = 0;
        for (String token : inputTokens) {
            if (token.equals(highlighted)) {
                view.writeLine(token, 0, writeColumn, highlightColor, backColor);
            }
            else {
                view.writeLine(token, 0, writeColumn, textColor, backColor);
            }

            writeColumn += token.length() + 1;
            view.writeChar('>', 0, writeColumn, textColor, backColor);
            writeColumn += 2;
        }

        if (done) {
            // Stepping back 2 columns puts the check mark over the final '>' separator.
            writeColumn -= 2;
            view.writeChar('\u2713', 0, writeColumn, textColor, backColor);
        }
    }
}
