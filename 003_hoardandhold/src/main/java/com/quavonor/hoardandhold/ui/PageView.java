/*
 * Draws a model of type M into a given display buffer.
 */
package com.quavonor.hoardandhold.ui;

import com.quavonor.tui.DisplayBuffer;

public interface PageView<M> {
	void render(DisplayBuffer displayBuffer, M uiModel);
}
