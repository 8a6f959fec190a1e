/*
 * Shows a message in a 22-column box beside an anchor cell, with one clickable close line under
 * the text. Hover and click compare the pointer's row, relative to the box, with that line's row.
 * Drawing clears the box, lets the message draw itself, then centres the close label.
 */
package com.quavonor.hoardandhold.ui.elements;

import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;

public class PopUpMessage extends ClickList {

	private MultiParagraphText message;

	private String closeMessage;

	private boolean highlightClose;

	private int closeRow;

	public PopUpMessage(MultiParagraphText message, String closeMessage, int row,
			int column) {
		this.message = message;
		this.closeMessage = closeMessage;
		
		message.setDisplayBounds(new DisplayBounds(100, 22));
		// The message's height becomes closeRow; the box is one row taller, so the close line is
		// its last row.
		closeRow = message.getDisplayBounds().getHeight();
		
		// Row 20 with closeRow 5 puts the corner at row 11, above the anchor; rows under 14 go
		// four rows below instead.
		if (row >= 14) {
			row -= 4;
			row -= closeRow;
		} else {
			row += 4;
		}

		if (column >= 35) {
			column -= 3;
			column -= 22;
		} else {
			column += 4;
		}

		message.setDisplayBounds(new DisplayBounds(row, column, closeRow, 22));
		this.setDisplayBounds(new DisplayBounds(row, column, closeRow + 1, 22));
	}

	@Override
	public void highlightOptionAt(int row, int column) {
		if (!this.getDisplayBounds().inBoundsAbsolute(row, column)) {
			return;
		}

		row -= this.getDisplayBounds().getCornerRow();
		highlightClose = (row == closeRow);
	}

	@Override
	public void clearHighlight() {
		highlightClose = false;
	}

	@Override
	public String chosenOption(int row, int column) {
		if (!this.getDisplayBounds().inBoundsAbsolute(row, column)) {
			return null;
		}

		row -= this.getDisplayBounds().getCornerRow();
		if (row == closeRow) {
			return closeMessage;
		}

		return null;
	}

	@Override
	public void pushToBuffer(DisplayBuffer displayBuffer) {
		displayBuffer.setWritingBounds(this.getDisplayBounds());
		displayBuffer.writeFill(' ', 0, 0);

		message.pushToBuffer(displayBuffer);

		// Reset because the message's own drawing may change the writing bounds.
		displayBuffer.setWritingBounds(this.getDisplayBounds());
		if (highlightClose) {
			displayBuffer.writeLine(closeMessage, closeRow,
					(this.getDisplayBounds().getWidth() - closeMessage
							.length()) / 2, 0, 15);
		} else {
			displayBuffer.writeLine(closeMessage, closeRow,
					(this.getDisplayBounds().getWidth() - closeMessage
							.length()) / 2, 7, 0);
		}
	}

}
