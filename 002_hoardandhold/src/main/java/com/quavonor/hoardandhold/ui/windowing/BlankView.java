/*
 * Draws nothing: returns an empty buffer the size of the full screen, the view a GameWindow starts
 * with.
 */
package com.quavonor.hoardandhold.ui.windowing;

import com.quavonor.tui.DisplayBuffer;

public class BlankView implements ResizableView {
	@Override
	public DisplayBuffer drawAtSize(ComponentPositioning positioning) {
		return new DisplayBuffer(positioning.getFullScreen().getHeight(), positioning.getFullScreen().getWidth());
	}
}
