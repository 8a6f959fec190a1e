/*
 * Wraps a plain click list in a framed box sized to fit the longest option and the option count.
 * Hover and click go straight to the inner list. Drawing clears the box, then draws the frame and
 * the list over it.
 */
package com.quavonor.hoardandhold.ui.elements;

import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.elements.FrameElement;

import java.util.List;

public class PopUpOptions extends ClickList {

	private BasicClickList underlyingList;

	private FrameElement frame;

	public PopUpOptions(int row, int column, List<String> options) {
		// First compute the size of the window
		underlyingList = new BasicClickList(options);

		int width = 0;
		for (String option : options) {
			width = Math.max(option.length(), width);
		}
		int height = options.size();
		
		// Two rows and columns of margin per side: options "Attack" and "Move" give a 6 by 10 box
		// with the list at row+2, column+2, leaving one blank cell between frame and text.
		this.setDisplayBounds(new DisplayBounds(row, column, height+4, width+4));
		underlyingList.setDisplayBounds(new DisplayBounds(row+2, column+2, height, width));
		
		frame = new FrameElement(this.getDisplayBounds());
		frame.addHorizontalLine(0, 0, width+4, '-', 3, 0);
		frame.addHorizontalLine(height+3, 0, width+4, '-', 3, 0);
		frame.addVerticalLine(1, 0, height+2, '|', 3, 0);
		frame.addVerticalLine(1, width+3, height+2, '|', 3, 0);
	}

	@Override
	public void highlightOptionAt(int row, int column) {
		underlyingList.highlightOptionAt(row, column);
	}

	@Override
	public void clearHighlight() {
		underlyingList.clearHighlight();
	}

	@Override
	public String chosenOption(int row, int column) {
		return underlyingList.chosenOption(row, column);
	}

	@Override
	public void pushToBuffer(DisplayBuffer displayBuffer) {
		displayBuffer.setWritingBounds(this.getDisplayBounds());
		displayBuffer.writeFill(' ', 0, 0);
		
		frame.pushToBuffer(displayBuffer);
		underlyingList.pushToBuffer(displayBuffer);
	}

}
