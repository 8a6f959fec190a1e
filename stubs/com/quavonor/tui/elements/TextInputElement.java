/*
 * Stand-in for com.quavonor.tui, the author's character-grid Swing library, which is published
 * nowhere. Written from its callers in this repository; only the members they call.
 */
package com.quavonor.tui.elements;

import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;

/**
 * A one-line text field with a cursor, at a fixed screen row and column and of a given width.
 */
public class TextInputElement {

    private final DisplayBounds bounds;
    private final StringBuilder text = new StringBuilder();
    private int cursor;
    private int textColor;
    private int highlightColor;
    private int cursorTextColor;
    private int cursorHighlightColor;

    public TextInputElement(int row, int column, int width) {
        bounds = new DisplayBounds(row, column, 1, width);
    }

    public void setTextColors(int textColor, int highlightColor) {
        this.textColor = textColor;
        this.highlightColor = highlightColor;
    }

    public void setCursorColors(int textColor, int highlightColor) {
        this.cursorTextColor = textColor;
        this.cursorHighlightColor = highlightColor;
    }

    public void insertCharacter(char c) {
        text.insert(cursor++, c);
    }

    public void backspace() {
        if (cursor > 0) {
            text.deleteCharAt(--cursor);
        }
    }

    public void delete() {
        if (cursor < text.length()) {
            text.deleteCharAt(cursor);
        }
    }

    public void moveCursorLeft() {
        cursor = Math.max(0, cursor - 1);
    }

    public void moveCursorRight() {
        cursor = Math.min(text.length(), cursor + 1);
    }

    public String getText() {
        return text.toString();
    }

    public void setText(String newText) {
        text.replace(0, text.length(), newText);
        cursor = text.length();
    }

    /**
     * Draws the field at its own place, scrolled so that the cursor shows.
     */
    public void pushToBuffer(DisplayBuffer displayBuffer) {
        displayBuffer.setWritingBounds(bounds);
        displayBuffer.writeFill(' ', textColor, highlightColor);
        int offset = Math.max(0, cursor - bounds.getWidth() + 1);
        displayBuffer.writeLine(text.substring(Math.min(offset, text.length())), 0, 0, textColor, highlightColor);
        char underCursor = cursor < text.length() ? text.charAt(cursor) : ' ';
        displayBuffer.writeChar(underCursor, 0, cursor - offset, cursorTextColor, cursorHighlightColor);
    }
}
