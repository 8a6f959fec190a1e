/*
 * Builds the campaign title page: a controller that offers commands tied to the "Campaign" tab,
 * and a view that draws tower art beside an introduction. The Boolean model decides both whether
 * the resume command is offered and which prompt the view draws, so both must be given the same
 * value. Each command's fire returns a new BedsuiMainTitleView. The show command reports not
 * finished and returns null, while start and resume report finished and return "New Campaign" or
 * "Resume Campaign".
 */
package com.quavonor.hoardandhold.ui.controllers.title;

import com.quavonor.hoardandhold.ui.PageCommand;
import com.quavonor.hoardandhold.ui.PageController;
import com.quavonor.hoardandhold.ui.PageView;
import com.quavonor.hoardandhold.ui.elements.MultiParagraphText;
import com.quavonor.hoardandhold.ui.elements.ParagraphElement;
import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;

import java.util.LinkedList;
import java.util.List;

public class BedsuiTitleController implements PageController<Boolean, String> {
    @Override
    public List<PageCommand<Boolean, String>> availableCommands(Boolean model) {
        // Insertion order is kept, so the list reads show, then start, then resume when it is
        // present.
        List<PageCommand<Boolean, String>> commands = new LinkedList<>();

        commands.add(new ShowBedsuiTitleCommand());
        commands.add(new StartCampaignCommand());
        // The Boolean is unboxed here, so a null model throws NullPointerException instead of
        // hiding the resume command.
        if (model) {
            commands.add(new ResumeCampaignCommand());
        }

        return commands;
    }

    /**
     * Typed as "campaign", it only redisplays the title page: finished is false and uiReturns is
     * null.
     */
    public static class ShowBedsuiTitleCommand implements PageCommand<Boolean, String> {
        @Override
        public String commandText() {
            return "campaign";
        }

        @Override
        public String tiedToTab() {
            return "Campaign";
        }

        @Override
        public boolean finished() {
            return false;
        }

        @Override
        public String uiReturns() {
            return null;
        }

        @Override
        public PageView<Boolean> fire() {
            return new BedsuiMainTitleView();
        }
    }

    /**
     * This command and the resume command both report finished as true; they differ only in their
     * command text and in the label that uiReturns gives back.
     */
    public static class StartCampaignCommand implements PageCommand<Boolean, String> {
        @Override
        public String commandText() {
            return "start campaign";
        }

        @Override
        public String tiedToTab() {
            return "Campaign";
        }

        @Override
        public boolean finished() {
            return true;
        }

        @Override
        public String uiReturns() {
            return "New Campaign";
        }

        @Override
        public PageView<Boolean> fire() {
            return new BedsuiMainTitleView();
        }
    }

    public static class ResumeCampaignCommand implements PageCommand<Boolean, String> {
        @Override
        public String commandText() {
            return "resume campaign";
        }

        @Override
        public String tiedToTab() {
            return "Campaign";
        }

        @Override
        public boolean finished() {
            return true;
        }

        @Override
        public String uiReturns() {
            return "Resume Campaign";
        }

        @Override
        public PageView<Boolean> fire() {
            return new BedsuiMainTitleView();
        }
    }

    public static class BedsuiMainTitleView implements PageView<Boolean> {
        /**
         * Twenty-four rows, one for each row of the 24-row picture buffer built in render; each
         * doubled backslash is the Java escape for one backslash.
         */
        private String[] wallPaper = new String[]{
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

        @Override
        public void render(DisplayBuffer pageView, Boolean viewModel) {
            // setup art
            DisplayBuffer picture = new DisplayBuffer(24, 39);
            // Each row is written from column 0 with the same last two arguments, 8 and 0, so the
            // whole picture shares one style.
            for (int row = 0; row < wallPaper.length; row++) {
                picture.writeLine(wallPaper[row], row, 0, 8, 0);
            }

            // setup text
            ParagraphElement one = new ParagraphElement();
            one.addText("Chaos blankets the world. From his tower in the southern marches, the illusionist " +
                    "Bedsui manipulates the minds of many great Kings and Emperors, sowing war and discord.", 7, 0);
            ParagraphElement two = new ParagraphElement();
            two.addText("But soon the madness ends! Steeling their resolve, a band of adventurers prepares to storm " +
                    "the tower and defeat the sorcerer. However, between them and their goal await Bedsui's " +
                    "many servants...", 7, 0);
            ParagraphElement three = new ParagraphElement();
            // The closing paragraph passes 14 where the first two pass 7, which sets it apart from
            // the story text.
            three.addText("Fight your way through the tower, defeating first Bedsui's lieutenants and then him",
                    14, 0);
            MultiParagraphText announcement = new MultiParagraphText();
            announcement.addParagraph(one);
            announcement.addParagraph(two);
            announcement.addParagraph(three);
            // DisplayBounds takes row, column, height and width in that order, as HeaderDecoration
            // builds them. The text therefore fills a 30-by-28 box from row 3, column 3, and ends
            // at column 30, before the picture starts at column 32.
            announcement.setDisplayBounds(new DisplayBounds(3, 3, 30, 28));

            // The text is pushed before the picture is copied in, and the writing bounds are reset
            // to DisplayBounds(28, 69) only afterwards, so the row-26 prompt is not confined to
            // bounds set while the text was drawn.
            announcement.pushToBuffer(pageView);
            picture.copyToBuffer(pageView, 1, 32);
            pageView.setWritingBounds(new DisplayBounds(28, 69));
            // The start columns keep both prompts near the same centre: the 25-character line at
            // column 22 spans columns 22 to 46, and the 18-character line at column 26 spans
            // columns 26 to 43.
            if (viewModel) {
                pageView.writeLine("[ start/resume campaign ]", 26, 22, 6, 0);
            } else {
                pageView.writeLine("[ start campaign ]", 26, 26, 6, 0);
            }
        }
    }
}
