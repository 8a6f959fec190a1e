/*
 * A screen that can redraw itself into a buffer for any layout.
 */
package com.quavonor.hoardandhold.ui.windowing;

import com.quavonor.tui.DisplayBuffer;

public interface ResizableView {
	public DisplayBuffer drawAtSize(ComponentPositioning positioning);
}
