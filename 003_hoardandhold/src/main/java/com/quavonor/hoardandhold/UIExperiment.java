/*
 * Shows a title card in a 31-by-69 window to try out the UI elements. Two placeholder paragraphs
 * go into one multi-paragraph announcement, which is paired with an 11-by-11 portrait filled with
 * '#'. "Done" is printed to the console once display() returns.
 */
package com.quavonor.hoardandhold;

import com.quavonor.hoardandhold.ui.GameWindow;
import com.quavonor.hoardandhold.ui.TitleCard;
import com.quavonor.hoardandhold.ui.elements.MultiParagraphText;
import com.quavonor.hoardandhold.ui.elements.ParagraphElement;
import com.quavonor.tui.DisplayBuffer;

public class UIExperiment {

    public static void main(String[] args) {
        GameWindow window = new GameWindow(31,69);
        window.setUpGameWindow();
        ParagraphElement paragraph = new ParagraphElement();
        paragraph.addText("Lorem Ipsum DOler Sit Amet Lorem Ipsum DOler Sit Amet Lorem Ipsum DOler Sit Amet Lorem Ipsum DOler Sit Amet",
                7,0);
        ParagraphElement paragraph2 = new ParagraphElement();
        paragraph2.addText("Lorem Ipsum DOler Sit Ametzzz Lorem Ipsum DOler Sit Amet Lorem Ipsum DOler Sit Amet Lorem Ipsum DOler Sit Amet",
                7,0);
        MultiParagraphText announcement = new MultiParagraphText();
        announcement.addParagraph(paragraph);
        announcement.addParagraph(paragraph2);
        DisplayBuffer portrait = new DisplayBuffer(11,11);
        portrait.writeFill('#',1,0);
        TitleCard card = new TitleCard(window,announcement,portrait);
        card.display();
        System.out.println("Done");
    }
}
