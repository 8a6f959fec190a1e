/*
 * Stand-in for com.quavonor.tui, the author's character-grid Swing library, which is published
 * nowhere. Written from its callers in this repository; only the members they call.
 */
package com.quavonor.tui;

/**
 * A grid of cells, each a character with a text colour and a highlight colour. Writes are relative
 * to the writing bounds (at first the whole buffer) and clipped to them and to the buffer.
 */
public class DisplayBuffer {

    private final char[][] text;
    private final int[][] textColor;
    private final int[][] highlightColor;
    private DisplayBounds writingBounds;

    public DisplayBuffer(int rows, int columns) {
        text = new char[rows][columns];
        textColor = new int[rows][columns];
        highlightColor = new int[rows][columns];
        setWritingBounds(new DisplayBounds(rows, columns));
        writeFill(' ', 0, 0);
    }

    public void setWritingBounds(DisplayBounds bounds) {
        writingBounds = bounds;
    }

    public void writeFill(char c, int textColor, int highlightColor) {
        for (int row = 0; row < writingBounds.getHeight(); row++) {
            for (int column = 0; column < writingBounds.getWidth(); column++) {
                writeChar(c, row, column, textColor, highlightColor);
            }
        }
    }

    public void writeLine(String line, int row, int column, int textColor, int highlightColor) {
        for (int i = 0; i < line.length(); i++) {
            writeChar(line.charAt(i), row, column + i, textColor, highlightColor);
        }
    }

    public void writeChar(char c, int row, int column, int textColor, int highlightColor) {
        if (row < 0 || column < 0 || row >= writingBounds.getHeight() || column >= writingBounds.getWidth()) {
            return;
        }
        set(c, writingBounds.getCornerRow() + row, writingBounds.getCornerColumn() + column, textColor, highlightColor);
    }

    /**
     * Copies the whole buffer into the target with its corner at the target's absolute cell
     * (row, column), whatever the target's writing bounds.
     */
    public void copyToBuffer(DisplayBuffer target, int row, int column) {
        for (int r = 0; r < text.length; r++) {
            for (int c = 0; c < text[r].length; c++) {
                target.set(text[r][c], row + r, column + c, textColor[r][c], highlightColor[r][c]);
            }
        }
    }

    private void set(char c, int row, int column, int textColor, int highlightColor) {
        if (row < 0 || column < 0 || row >= text.length || column >= text[row].length) {
            return;
        }
        this.text[row][column] = c;
        this.textColor[row][column] = textColor;
        this.highlightColor[row][column] = highlightColor;
    }

    public char[][] getText() {
        return text;
    }

    public int[][] getTextColor() {
        return textColor;
    }

    public int[][] getHighlightColor() {
        return highlightColor;
    }
}
