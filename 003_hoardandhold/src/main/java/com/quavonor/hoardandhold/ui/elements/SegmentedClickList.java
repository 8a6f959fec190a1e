/*
 * A click list with one option per row, in which empty strings act as gaps that can't be
 * highlighted or chosen. Pointer rows are made relative to the list's corner and used as option
 * indices. Drawing writes each option in its own colour, or with colours 0 and 15 when
 * highlighted.
 */
package com.quavonor.hoardandhold.ui.elements;

import com.quavonor.tui.DisplayBuffer;

import java.util.LinkedList;
import java.util.List;

public class SegmentedClickList extends ClickList {

	private List<String> options;
	
	private List<Integer> optionColors;
	
	private int highlighted;
	
	public SegmentedClickList(List<String> options) {
		this.options = options;
		
		optionColors = new LinkedList<Integer>();
		for (String option : options) {
			optionColors.add(-1);
		}
		
		highlighted = -1;
	}
	
	/**
	 * optionColors needs an entry for each option, since drawing reads it by row.
	 */
	public SegmentedClickList(List<String> options, List<Integer> optionColors) {
		this.options = options;
		this.optionColors = optionColors;
		
		highlighted = -1;
	}

	@Override
	public void highlightOptionAt(int row, int column) {
		// A pointer outside the list or on a gap keeps the previous highlight; with options Move,
		// empty, Quit, relative row 1 changes nothing.
		if (!this.getDisplayBounds().inBoundsAbsolute(row, column)) {
			return;
		}
		
		row -= this.getDisplayBounds().getCornerRow();
		if (row >= 0 && row < options.size() && !options.get(row).equals("")) {
			highlighted = row;
		}
	}

	@Override
	public void clearHighlight() {
		highlighted = -1;
	}

	@Override
	public String chosenOption(int row, int column) {
		if (!this.getDisplayBounds().inBoundsAbsolute(row, column)) {
			return null;
		}
		
		row -= this.getDisplayBounds().getCornerRow();
		if (row >= 0 && row < options.size() && !options.get(row).equals("")) {
			return options.get(row);
		}
		
		return null;
	}

	@Override
	public void pushToBuffer(DisplayBuffer displayBuffer) {
		displayBuffer.setWritingBounds(this.getDisplayBounds());
		displayBuffer.writeFill(' ', 0, 0);
		
		for (int row = 0; row < options.size(); row++) {
			if (row != highlighted) {
				displayBuffer.writeLine(options.get(row), row, 0, optionColors.get(row), 0);
			} else {
				displayBuffer.writeLine(options.get(row), row, 0, 0, 15);
			}
		}
	}

}
