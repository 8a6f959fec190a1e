package com.quavonor.hoardandhold.ui.chain;

import com.quavonor.hoardandhold.ui.windowing.ComponentPositioning;
import com.quavonor.tui.DisplayBuffer;

/**
 * Mouse rows passed here are canvas-relative, one less than the screen row.
 */
public interface LinkCanvasView<M> {
	void display(M model, DisplayBuffer buffer, ComponentPositioning positioning, int mouseRow, int mouseColumn);
	/**
	 * @return the event at the given mouse location, or null if there is none
	 */
	UpdateEvent mouseLocation(M model, ComponentPositioning positioning, int mouseRow, int mouseColumn);
}
