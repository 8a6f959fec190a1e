/*
 * Stand-in for com.quavonor.tui, the author's character-grid Swing library, which is published
 * nowhere. Written from its callers in this repository; only the members they call.
 */
package com.quavonor.tui.elements;

import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal and vertical lines of one character, at rows and columns inside the frame's bounds.
 */
public class FrameElement extends DisplayElement {

    private final List<int[]> lines = new ArrayList<>();

    public FrameElement(DisplayBounds bounds) {
        setDisplayBounds(bounds);
    }

    public void addHorizontalLine(int row, int column, int length, char c, int textColor, int highlightColor) {
        lines.add(new int[]{row, column, length, c, textColor, highlightColor, 0, 1});
    }

    public void addVerticalLine(int row, int column, int length, char c, int textColor, int highlightColor) {
        lines.add(new int[]{row, column, length, c, textColor, highlightColor, 1, 0});
    }

    @Override
    public void pushToBuffer(DisplayBuffer displayBuffer) {
        displayBuffer.setWritingBounds(getDisplayBounds());
        for (int[] line : lines) {
            for (int i = 0; i < line[2]; i++) {
                displayBuffer.writeChar((char) line[3], line[0] + i * line[6], line[1] + i * line[7], line[4], line[5]);
            }
        }
    }
}
