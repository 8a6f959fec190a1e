/*
 * Splits a grid of rows and columns into named regions for views to draw into. The constructor
 * computes every region once from the two sizes and the getters hand them out, so a new instance
 * is built for each grid size. The middle band is three equal columns with equal side gutters,
 * with bars above and a command area below.
 */
package com.quavonor.hoardandhold.ui.windowing;

import com.quavonor.tui.DisplayBounds;

public class ComponentPositioning {

	private DisplayBounds fullScreen;
	private DisplayBounds mediaScreen;
	private DisplayBounds topBar;
	private DisplayBounds bottomBar;
	private DisplayBounds rightColumn;
	private DisplayBounds centerColumn;
	private DisplayBounds leftColumn;
	private DisplayBounds hudInfo;
	private DisplayBounds log;
	private DisplayBounds map;
	private DisplayBounds commandBar;
	private DisplayBounds commandSpace;
	
	public ComponentPositioning(int rows, int columns) {
		fullScreen = new DisplayBounds(rows,columns);
		topBar = new DisplayBounds(1,columns);

		bottomBar = new DisplayBounds(rows-1,0,1,columns);

		int gutterSize = columnGutterSize(columns);
		int columnWidth = columnWidth(columns, gutterSize);

		// Command area grows one row per four rows past 34, never below 3; e.g. 50 rows gives 3 +
		// 16 / 4 = 7, leaving 50 - 7 - 7 = 36 for media.
		int commandSpaceHeight = Math.max(3, 3 + (rows - 34) / 4);
		int mediaSpaceHeight = rows - 7 - commandSpaceHeight;
		int halfMediaHeight = mediaSpaceHeight*2/3;

		mediaScreen = new DisplayBounds(4 + mediaSpaceHeight, columns);
		leftColumn = new DisplayBounds(4,columnStart(0, columnWidth, gutterSize),mediaSpaceHeight-1,columnWidth);
		centerColumn = new DisplayBounds(4,columnStart(1,columnWidth, gutterSize),mediaSpaceHeight-1,columnWidth);
		rightColumn = new DisplayBounds(4,columnStart(2,columnWidth, gutterSize),mediaSpaceHeight-1,columnWidth);

		hudInfo = new DisplayBounds(4,columnStart(2,columnWidth, gutterSize),halfMediaHeight-3,columnWidth);
		log = new DisplayBounds(2+halfMediaHeight, columnStart(1, columnWidth, gutterSize), mediaSpaceHeight-halfMediaHeight+1, columnWidth*2+1);
		map = new DisplayBounds(1, columnStart(1, columnWidth, gutterSize), halfMediaHeight, columnWidth);
		commandBar = new DisplayBounds(rows-2-commandSpaceHeight,0,1,columns);
		commandSpace = new DisplayBounds(rows-commandSpaceHeight,1,commandSpaceHeight,columns-2);
	}

	/**
	 * Gutter grows by one, taking two columns, until what remains splits into 3; e.g. 80 columns:
	 * 76 and 74 fail, 72 passes, so the gutter is 3.
	 */
	private int columnGutterSize(int columns) {
		columns -= 4;
		int gutter = 1;

		// 3 columns and 2 gutters of equal size must consume all the columns.
		while ((columns/3)*3 != columns) {
			gutter += 1;
			columns -= 2;
		}

		return gutter;
	}
	
	/**
	 * Continuing the example, 80 - 3 - 3 - 2 = 72, giving columns 24 wide.
	 */
	private int columnWidth(int columns, int gutterSize) {
		columns -= gutterSize;
		columns -= gutterSize;
		columns -= 2;

		return (columns / 3);
	}
	
	private int columnStart(int columnNumber, int columnWidth, int gutterSize) {
		// Columns sit one cell apart after the left gutter: gutter 3 and width 24 give starts 3,
		// 28 and 53.
		return gutterSize + (columnNumber * columnWidth) + columnNumber;
	}
	
	public DisplayBounds getFullScreen() {
		return fullScreen;
	}

	public DisplayBounds getMediaScreen() {
		return mediaScreen;
	}

	public DisplayBounds getTopBar() {
		return topBar;
	}

	public DisplayBounds getBottomBar() {
		return bottomBar;
	}

	public DisplayBounds getRightColumn() {
		return rightColumn;
	}

	public DisplayBounds getCenterColumn() {
		return centerColumn;
	}

	public DisplayBounds getLeftColumn() {
		return leftColumn;
	}

	public DisplayBounds getHudInfo() {
		return hudInfo;
	}

	public DisplayBounds getLog() {
		return log;
	}

	public DisplayBounds getMap() {
		return map;
	}

	public DisplayBounds getCommandBar() { return commandBar; }

	public DisplayBounds getCommandSpace() {
		return commandSpace;
	}
}
