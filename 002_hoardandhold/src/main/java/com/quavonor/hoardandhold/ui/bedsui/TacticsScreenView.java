/*
 * Renders the tactics-mode title screen into a buffer the size of the full screen. It draws a
 * four-paragraph explanation, a board picture coloured character by character, top and bottom tool
 * bars, and the caller's menu list inside a border. Layout follows the same 94 by 34 design as the
 * campaign screen and is centred by half the spare rows and columns. The list is the only state
 * kept between draws.
 */
package com.quavonor.hoardandhold.ui.bedsui;

import com.quavonor.hoardandhold.ui.elements.BorderDecoration;
import com.quavonor.hoardandhold.ui.elements.ClickList;
import com.quavonor.hoardandhold.ui.elements.MultiParagraphText;
import com.quavonor.hoardandhold.ui.elements.ParagraphElement;
import com.quavonor.hoardandhold.ui.elements.ToolBar;
import com.quavonor.hoardandhold.ui.windowing.ComponentPositioning;
import com.quavonor.hoardandhold.ui.windowing.ResizableView;
import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;

/**
 * A graphic view of Bedsui's tactics mode.
 */
public class TacticsScreenView implements ResizableView {
	/**
	 * Twenty-four rows of 32 characters. drawAtSize translates each character rather than copying
	 * it, so '.' cells are skipped and left as the picture buffer starts.
	 */
	private String[] tacticsWallPaper = {
		"................................",
		"................................",
		"..................+.............",
		"................./.\\............",
		"................/.X.\\...........",
		".............../.....\\..........",
		"............../.......\\.........",
		"............./.m.....m.\\........",
		"............/.m.......m.\\.......",
		".........../.m.m.....m.m.\\......",
		"........../.....p...p.....\\.....",
		"........./.......p.p.......\\....",
		"........+.X.......@.......X.+...",
		".........\\.......p.p......./....",
		"..........\\.....p...p...../.....",
		"...........\\.m.m.....m.m./......",
		"............\\.m.......m./.......",
		".............\\.m.....m./........",
		"..............\\......./.........",
		"...............\\...../..........",
		"................\\.X./...........",
		".................\\./............",
		"..................+.............",
		"................................"
	};
	private ClickList menuOptions;

	public TacticsScreenView(ClickList menuOptions) {
		this.menuOptions = menuOptions;
	}

	@Override
	public DisplayBuffer drawAtSize(ComponentPositioning positioning) {
		DisplayBuffer tacticsMode = new DisplayBuffer(positioning.getFullScreen().getHeight(), positioning.getFullScreen().getWidth());

		int height = positioning.getFullScreen().getHeight();
		// Spare rows and columns are halved, e.g. a 120-column screen gives (120-94)/2 = 13 extra
		// columns. Sizes below the design give zero or negative offsets, because the division
		// truncates toward zero.
		int extraHeight = height - 34;
		extraHeight /= 2;
		int width = positioning.getFullScreen().getWidth();
		int extraWidth = width - 94;
		extraWidth /= 2;

		ParagraphElement four = new ParagraphElement();
		four.addText("Hone your combat skills with tactics puzzles", 7, 0);
		ParagraphElement one = new ParagraphElement();
		one.addText("Maneuver your pieces to trap and kill the lone enemy piece. Every puzzle is solvable, but the enemy plays well and will exploit your missteps.", //
				7, 0);
		ParagraphElement two = new ParagraphElement();
		two.addText(
				"You fail the puzzle if your opponent kills one of your pieces, unavoidably forks two of your pieces, or escapes to an untrappable board position.", //
				7, 0);
		ParagraphElement three = new ParagraphElement();
		three.addText("Fight Well!", 14, 0);
		MultiParagraphText announcement = new MultiParagraphText();
		announcement.addParagraph(four);
		announcement.addParagraph(one);
		announcement.addParagraph(two);
		announcement.addParagraph(three);

		// Draw the board picture; 'm' and 'p' mark the two sides' pieces
		DisplayBuffer picture = new DisplayBuffer(24, 39);
		// Maps each picture character to an output character and colour. Any character not listed
		// in the switch, such as '.', is never written.
		for (int row = 0; row < tacticsWallPaper.length; row++) {
			for (int column = 0; column < tacticsWallPaper[row].length(); column++) {
				switch (tacticsWallPaper[row].charAt(column)) {
				case '+':
					picture.writeChar('+', row, column, 7, 0);
					break;
				case '/':
					picture.writeChar('/', row, column, 8, 0);
					break;
				case '@':
					picture.writeChar('@', row, column, 14, 0);
					break;
				case 'X':
					picture.writeChar('X', row, column, 6, 0);
					break;
				case '\\':
					picture.writeChar('\\', row, column, 8, 0);
					break;
				// Both piece kinds are drawn as 'o' and are told apart only by the colour
				// argument, 8 versus 6.
				case 'm':
					picture.writeChar('o', row, column, 8, 0);
					break;
				case 'p':
					picture.writeChar('o', row, column, 6, 0);
					break;
				}
			}
		}
		// Drawn before the text here, with the two starting at different columns: 54 and 3, each
		// plus the offset.
		picture.copyToBuffer(tacticsMode, 4 + extraHeight, 54 + extraWidth);

		announcement.setDisplayBounds(new DisplayBounds(5 + extraHeight, 3 + extraWidth, 30, 45));
		announcement.pushToBuffer(tacticsMode);

		// Draw window furnishings
		ToolBar topBar = new ToolBar(8, 7);
		// The same single tool bar is reused as on the campaign screen: set bounds, push, reset
		// bounds, push again.
		topBar.setDisplayBounds(positioning.getTopBar());
		topBar.pushToBuffer(tacticsMode);
		topBar.setDisplayBounds(positioning.getBottomBar());
		topBar.pushToBuffer(tacticsMode);

		// Draw Menu
		menuOptions.setDisplayBounds(new DisplayBounds(24 + extraHeight, 15 + extraWidth, 3, 21));
		BorderDecoration menuBorder = new BorderDecoration(menuOptions, 6);
		menuBorder.pushToBuffer(tacticsMode);
		menuOptions.pushToBuffer(tacticsMode);

		return tacticsMode;
	}

}
