/*
 * A centred message box with clickable options beneath it that draws only when not hidden.
 * setMessage must come before setDisplayBounds, which reads the stored size and positions the
 * inner list. Hiding affects drawing only, not input.
 */
package com.quavonor.hoardandhold.ui.elements;

import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;

import java.util.List;

public class SplashMessage extends ClickList {

	private String message;
	
	private BasicClickList options;
	
	private int height;
	
	private int width;
	
	private boolean hidden;
	
	public SplashMessage() {
		hidden = true;
	}
	
	public void setMessage(String message, List<String> options) {
		this.message = message;
		this.options = new BasicClickList(options);
		this.width = message.length();
		this.height = options.size() + 2;
	}

	@Override
	public void highlightOptionAt(int row, int column) {
		options.highlightOptionAt(row, column);
	}

	@Override
	public void clearHighlight() {
		options.clearHighlight();
	}

	@Override
	public String chosenOption(int row, int column) {
		return options.chosenOption(row, column);
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
	
	@Override
	public void pushToBuffer(DisplayBuffer displayBuffer) {
		if (!hidden) {
			displayBuffer.setWritingBounds(this.getDisplayBounds());
			displayBuffer.writeFill(' ', 0, 0);
			displayBuffer.writeLine(message, 1, 1, 7, 0);
			options.pushToBuffer(displayBuffer);
		}
	}

	@Override
	public void setDisplayBounds(DisplayBounds newBounds) {
		// The given bounds are the area to centre in: a 30-row, 80-column area at the origin with
		// a 20-character message and 3 options gives a 7 by 22 box at row 11, column 29.
		int cornerColumn = (newBounds.getCornerColumn()) + (newBounds.getWidth() - width - 2)/2;
		int cornerRow = (newBounds.getCornerRow()) + (newBounds.getHeight() - height - 2)/2;
		super.setDisplayBounds(new DisplayBounds(cornerRow, cornerColumn, height+2, width+2));
		options.setDisplayBounds(new DisplayBounds(cornerRow+3, cornerColumn+2, height-2, width-2));
	}
	
}
