/*
 * Stand-in for com.quavonor.tui, the author's character-grid Swing library, which is published
 * nowhere. Written from its callers in this repository; only the members they call.
 */
package com.quavonor.tui.elements;

import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;

/**
 * Something drawn into a DisplayBuffer inside its display bounds.
 */
public abstract class DisplayElement {

    private DisplayBounds displayBounds;

    public DisplayBounds getDisplayBounds() {
        return displayBounds;
    }

    public void setDisplayBounds(DisplayBounds displayBounds) {
        this.displayBounds = displayBounds;
    }

    public abstract void pushToBuffer(DisplayBuffer displayBuffer);
}
