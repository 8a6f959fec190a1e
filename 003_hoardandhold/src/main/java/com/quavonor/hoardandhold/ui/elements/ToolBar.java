/*
 * Draws a one-row bar of tab names over a background fill, each tab one column after the previous,
 * with the highlighted tab's colours swapped.
 */
package com.quavonor.hoardandhold.ui.elements;

import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.elements.DisplayElement;

import java.util.LinkedList;
import java.util.List;

public class ToolBar extends DisplayElement {

	private List<String> tabs = new LinkedList<String>();
	private String highlightTab;
	private int backColor;
	private int textColor;
	
	public ToolBar(int backColor, int textColor) {
		this.backColor = backColor;
		this.textColor = textColor;
	}

	public ToolBar addTab(String tab) {
		tabs.add(tab);
		return this;
	}
	
	/**
	 * Null or an unknown name highlights no tab.
	 */
	public void highlight(String tab) {
		highlightTab = tab;
	}
	
	@Override
	public void pushToBuffer(DisplayBuffer view) {
		view.setWritingBounds(this.getDisplayBounds());
		view.writeFill(' ', 0, backColor);
		int column = 0;
		for (String tab : tabs) {
			if (tab.equals(highlightTab)) {
				view.writeLine(tab, 0, column, backColor, textColor);
			} else {
				view.writeLine(tab, 0, column, textColor, backColor);
			}
			// Tabs Map and Army start at columns 0 and 4.
			column += tab.length()+1;
		}
	}

}
