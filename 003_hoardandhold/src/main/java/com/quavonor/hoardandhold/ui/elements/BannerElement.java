/*
 * Draws one line of text framed by "+++ " and " +++", horizontally centred on row 0 of its bounds.
 */
package com.quavonor.hoardandhold.ui.elements;

import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.elements.DisplayElement;

public class BannerElement extends DisplayElement {

    private String bannerText;

    public BannerElement(String bannerText) {
        this.bannerText = "+++ " + bannerText + " +++";
    }

    @Override
    public void pushToBuffer(DisplayBuffer displayBuffer) {
        displayBuffer.setWritingBounds(getDisplayBounds());

        // Width 40 and a 14-character banner give column (40 - 14) / 2 = 13.
        int column = (getDisplayBounds().getWidth() - bannerText.length()) / 2;
        displayBuffer.writeLine(bannerText, 0, column, 3, 0);
    }
}
