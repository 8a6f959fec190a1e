/*
 * Draws the title screen into a new buffer the size of the full screen: bars on the top and bottom
 * rows, the announcement and picture centred across the width, and a click prompt near the bottom.
 */
package com.quavonor.hoardandhold.ui.titlecard;

import com.quavonor.hoardandhold.ui.elements.MultiParagraphText;
import com.quavonor.hoardandhold.ui.elements.ToolBar;
import com.quavonor.hoardandhold.ui.windowing.ComponentPositioning;
import com.quavonor.hoardandhold.ui.windowing.ResizableView;
import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;

public class TitleCardView implements ResizableView {

	private MultiParagraphText announcement;
	private DisplayBuffer picture;
	
	public TitleCardView(MultiParagraphText announcement, DisplayBuffer picture) {
		this.announcement = announcement;
		this.picture = picture;
	}

	@Override
	public DisplayBuffer drawAtSize(ComponentPositioning positioning) {
		DisplayBuffer buffer = new DisplayBuffer(positioning.getFullScreen().getHeight(), positioning.getFullScreen().getWidth());

		// One toolbar is reused; moving its bounds between pushes paints it on both bars.
		ToolBar topBar = new ToolBar(8,7);
		topBar.setDisplayBounds(positioning.getTopBar());
		topBar.pushToBuffer(buffer);
		topBar.setDisplayBounds(positioning.getBottomBar());
		topBar.pushToBuffer(buffer);

		// Centres a 63-column text block, e.g. (80 - 63) / 2 = 8 on an 80-column screen; the text
		// starts at row 17.
		int columnPlacement = (positioning.getFullScreen().getWidth()-63) / 2;

		announcement.setDisplayBounds(new DisplayBounds(17,columnPlacement, 11, 63));
		announcement.pushToBuffer(buffer);

		columnPlacement = (positioning.getFullScreen().getWidth()-11) / 2;

		picture.copyToBuffer(buffer, 4, columnPlacement);

		// The prompt is written with full-screen bounds, three rows above the bottom.
		buffer.setWritingBounds(positioning.getFullScreen());
		int rowPlacement = positioning.getFullScreen().getHeight() - 3;
		columnPlacement = (positioning.getFullScreen().getWidth() - "[ Click Anywhere to Continue ]".length()) / 2;
		buffer.writeLine("[ Click Anywhere to Continue ]",rowPlacement,columnPlacement,6,0);

		return buffer;
	}
}
