/*
 * Stacks paragraphs top to bottom, with one blank row after each. setDisplayBounds performs the
 * layout: it measures every paragraph by wrapping its words to the given width, places it under
 * the one before, and stores the total height as this element's height. pushToBuffer and
 * paragraphAtRow both depend on those placements, so setDisplayBounds must run again after a
 * paragraph is added.
 */
package com.quavonor.hoardandhold.ui.elements;

import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.elements.DisplayElement;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Similar to ParagraphElement, but can support multiple paragraphs.
 */
public class MultiParagraphText extends DisplayElement {

    /**
     * List order is drawing order, from top to bottom.
     */
    private List<ParagraphElement> paragraphs = new LinkedList<>();

    /**
     * Returns this so calls can be chained; the new paragraph gets no position until the next
     * setDisplayBounds.
     */
    public MultiParagraphText addParagraph(ParagraphElement paragraph) {
        paragraphs.add(paragraph);
        return this;
    }

    @Override
    public void pushToBuffer(DisplayBuffer displayBuffer) {
        displayBuffer.setWritingBounds(getDisplayBounds());

        displayBuffer.writeFill(' ', 0, 0);

        for (ParagraphElement paragraph : paragraphs) {
            paragraph.pushToBuffer(displayBuffer);
        }
    }

    /**
     * The index of the paragraph drawn on the screen row, or -1 when none is. The paragraphs must
     * have been laid out by setDisplayBounds.
     */
    public int paragraphAtRow(int row) {
        for (int index = 0; index < paragraphs.size(); index++) {
            DisplayBounds bounds = paragraphs.get(index).getDisplayBounds();
            // The range is half-open, so the blank row after each paragraph belongs to none, and a
            // paragraph on rows 2-4 followed by a blank row 5 returns -1 for row 5.
            if (row >= bounds.getCornerRow() && row < bounds.getCornerRow() + bounds.getHeight()) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public void setDisplayBounds(DisplayBounds newBounds) {
        int width = newBounds.getWidth();
        int height = 0;

        int cornerRow = newBounds.getCornerRow();
        int cornerColumn = newBounds.getCornerColumn();

        // increment the row and height as we walk through the paragraphs
        int currentRow = cornerRow;

        // A mutable holder is used because the lambda below can only capture effectively final
        // locals.
        AtomicInteger usedRows = new AtomicInteger(0);

        for (ParagraphElement paragraph : paragraphs) {
            usedRows.set(0);
            // Temporary bounds with the target width, so that walkThroughWordList wraps words at
            // that width while the paragraph is measured.
            paragraph.setDisplayBounds(new DisplayBounds(100, width));

            // Rows only increase during the walk, so the last word leaves the row count here:
            // words on rows 0, 0 and 1 give 2, and a paragraph with no words gives 0.
            paragraph.walkThroughWordList((word, row, column) -> usedRows.set(row + 1));

            paragraph.setDisplayBounds(new DisplayBounds(currentRow, cornerColumn, usedRows.get(), width));

            // The +1 leaves a blank row; with two paragraphs of 2 and 3 rows from row 10, they
            // take rows 10-11 and 13-15, and the height is 7, trailing blank row included.
            currentRow += usedRows.get() + 1;
            height += usedRows.get() + 1;
        }

        // Calling super stores the bounds; calling this override would run the layout again and
        // recurse.
        super.setDisplayBounds(new DisplayBounds(cornerRow, cornerColumn, height, width));
    }
}
