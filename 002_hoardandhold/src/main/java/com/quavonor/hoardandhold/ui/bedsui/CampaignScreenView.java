/*
 * Renders the campaign-mode title screen into a fresh buffer the size of the full screen. It draws
 * a three-paragraph story block, the fixed ASCII picture to its right, tool bars at the top and
 * bottom, and the caller's menu list inside a border. Everything is laid out for a 94 by 34 design
 * and shifted by half of any spare space so it stays centred. Only the menu list is kept between
 * calls; every other element is rebuilt on each draw.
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
 * Title screen view for campaign mode, with story text, a picture and a menu.
 */
public class CampaignScreenView implements ResizableView {
	/**
	 * Twenty-four rows of 37 characters, copied verbatim row by row into the 24-row by 39-column
	 * picture buffer.
	 */
	private String[] campaignWallPaper = {
		"                                     ",
		"                                     ",
		"        ++++###          +           ",
		"     ++++++++#####                   ",
		"   +++++++++++######   ##  ##  ##    ",
		"   +++++++++++######   ### ## ###  + ",
		"  +++++++++++++######  ##########    ",
		"  +++++++++++++######  ####/\\####    ",
		"  +++++++++++++######  ####\\/####    ",
		"   +++++++++++######   ##########    ",
		"   +++++++++++######   ##########    ",
		"     ++++++++#####     ##########    ",
		"        ++++###        ##########    ",
		"                       ##########    ",
		"                       ##########    ",
		"                       ##########    ",
		"       +             ==########## +  ",
		"                ++   ===#########++  ",
		"                 ++  ===#######++++  ",
		"                 +++ ====######+++== ",
		"           #=    #+++=====####+++=== ",
		"            ===   +++======##+++===++",
		"         ++++===+  ++=======+++====++",
		"          ++++==== ++=======++=====++"
	};
	/**
	 * Supplied by the caller, which also changes its highlights; each redraw pushes the list's
	 * current state.
	 */
	private ClickList menuOptions;

	public CampaignScreenView(ClickList menuOptions) {
		this.menuOptions = menuOptions;
	}

	@Override
	public DisplayBuffer drawAtSize(ComponentPositioning positioning) {
		DisplayBuffer campaignMode = new DisplayBuffer(positioning.getFullScreen().getHeight(), positioning.getFullScreen().getWidth());

		int height = positioning.getFullScreen().getHeight();
		// Half of the rows beyond the 34-row design, e.g. 40 rows gives (40-34)/2 = 3. Integer
		// division truncates toward zero, so 33 rows gives 0 and 30 rows gives -2.
		int extraHeight = height - 34;
		extraHeight /= 2;
		int width = positioning.getFullScreen().getWidth();
		int extraWidth = width - 94;
		extraWidth /= 2;

		ParagraphElement one = new ParagraphElement();
		one.addText("Chaos blankets the world. From his tower in the southern marches, the illusionist Bedsui manipulates the minds of many great Kings and Emperors, sowing war and discord.", //
				7, 0);
		ParagraphElement two = new ParagraphElement();
		two.addText("But soon the madness ends! Steeling their resolve, a band of adventurers prepares to storm the tower and defeat the sorcerer. However, between them and their goal await Bedsui's many servants...", //
				7, 0);
		ParagraphElement three = new ParagraphElement();
		three.addText("Fight your way through the tower, defeating first Bedsui's lieutenants and then him", 14, 0);
		MultiParagraphText announcement = new MultiParagraphText();
		announcement.addParagraph(one);
		announcement.addParagraph(two);
		announcement.addParagraph(three);

		announcement.setDisplayBounds(new DisplayBounds(5 + extraHeight, 3 + extraWidth, 30, 45));
		announcement.pushToBuffer(campaignMode);

		DisplayBuffer picture = new DisplayBuffer(24, 39);
		for (int row = 0; row < campaignWallPaper.length; row++) {
			picture.writeLine(campaignWallPaper[row], row, 0, 8, 0);
		}
		// Placed at column 54 plus the horizontal offset, to the right of where the story text
		// starts.
		picture.copyToBuffer(campaignMode, 4 + extraHeight, 54 + extraWidth);

		// Draw window furnishings
		ToolBar topBar = new ToolBar(8, 7);
		// One tool bar object is drawn twice by switching its bounds and pushing it again, so each
		// push must follow its own setDisplayBounds.
		topBar.setDisplayBounds(positioning.getTopBar());
		topBar.pushToBuffer(campaignMode);
		topBar.setDisplayBounds(positioning.getBottomBar());
		topBar.pushToBuffer(campaignMode);

		// Draw Menu box
		menuOptions.setDisplayBounds(new DisplayBounds(24 + extraHeight, 15 + extraWidth, 3, 21));
		// The border is built from the list after the list's bounds are set. It is pushed before
		// the list, so the list's text is written last.
		BorderDecoration menuBorder = new BorderDecoration(menuOptions, 6);
		menuBorder.pushToBuffer(campaignMode);
		menuOptions.pushToBuffer(campaignMode);

		return campaignMode;
	}

}
