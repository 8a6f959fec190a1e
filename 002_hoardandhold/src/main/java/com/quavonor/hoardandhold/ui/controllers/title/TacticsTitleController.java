/*
 * Builds the tactics title page: a controller offering two commands tied to the "Tactics" tab, and
 * a view that draws a board diagram beside the puzzle rules. The model type M is passed through
 * but never read, so any model works. The show command reports not finished and returns null,
 * while start reports finished and returns "Tactics"; both fire a new TacticsTitleScreen. The
 * screen puts its text, picture and prompt in the same positions as the campaign title view.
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

public class TacticsTitleController<M> implements PageController<M, String> {
    @Override
    public List<PageCommand<M, String>> availableCommands(M model) {
        // Unlike the campaign controller, this list is fixed: show, then start, whatever the model
        // holds.
        List<PageCommand<M, String>> commands = new LinkedList<>();

        commands.add(new ShowTacticsTitle());
        commands.add(new StartTactics());

        return commands;
    }

    /**
     * Typed as "tactics", it only redisplays this screen and does not finish.
     */
    public static class ShowTacticsTitle<M> implements PageCommand<M, String> {

        @Override
        public String commandText() {
            return "tactics";
        }

        @Override
        public String tiedToTab() {
            return "Tactics";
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
        public PageView<M> fire() {
            return new TacticsTitleScreen<>();
        }
    }

    /**
     * Returns finished as true together with the label "Tactics", while still firing the same
     * screen as the show command.
     */
    public static class StartTactics<M> implements PageCommand<M, String> {

        @Override
        public String commandText() {
            return "start tactics";
        }

        @Override
        public String tiedToTab() {
            return "Tactics";
        }

        @Override
        public boolean finished() {
            return true;
        }

        @Override
        public String uiReturns() {
            return "Tactics";
        }

        @Override
        public PageView<M> fire() {
            return new TacticsTitleScreen<>();
        }
    }

    public static class TacticsTitleScreen<M> implements PageView<M> {
        /**
         * The diagram is stored as character codes. Render translates each character instead of
         * writing whole rows, so '.' marks an empty cell and the letters stand for styled symbols.
         */
        private String[] wallPaper = new String[]{
                "................................",
                "................................",
                "..................+.............",
                "................./.\\............",
                "................/.X.\\...........",
                ".............../.....\\..........",
                "............../.......\\.........",
                "............./.m.....m.\\........",
                "............/.m.......m.\\.......",
                ".........../.m.m.....m.m.\\......",
                "........../.....p...p.....\\.....",
                "........./.......p.p.......\\....",
                "........+.X.......@.......X.+...",
                ".........\\.......p.p......./....",
                "..........\\.....p...p...../.....",
                "...........\\.m.m.....m.m./......",
                "............\\.m.......m./.......",
                ".............\\.m.....m./........",
                "..............\\......./.........",
                "...............\\...../..........",
                "................\\.X./...........",
                ".................\\./............",
                "..................+.............",
                "................................"
        };

        @Override
        public void render(DisplayBuffer pageView, M viewModel) {
            ParagraphElement four = new ParagraphElement();
            four.addText("Hone your combat skills with tactics puzzles", 6, 0);
            ParagraphElement one = new ParagraphElement();
            one.addText("Maneuver your pieces to trap and kill the lone enemy piece. Every puzzle is solvable, " +
                    "but the enemy plays well and will exploit your missteps.", 7, 0);
            ParagraphElement two = new ParagraphElement();
            two.addText("You fail the puzzle if your opponent kills one of your pieces, unavoidably forks two " +
                    "of your pieces, or escapes to an untrappable board position.", 7, 0);
            ParagraphElement three = new ParagraphElement();
            three.addText("Fight Well!", 14, 0);
            MultiParagraphText announcement = new MultiParagraphText();
            announcement.addParagraph(four);
            announcement.addParagraph(one);
            announcement.addParagraph(two);
            announcement.addParagraph(three);
            // The picture has the same 24-by-39 size as the campaign art, so both screens copy
            // their picture to the same spot.
            DisplayBuffer picture = new DisplayBuffer(24, 39);
            for (int row = 0; row < wallPaper.length; row++) {
                // Every character is visited so each one can get its own style, unlike the
                // campaign art, which writes whole rows.
                for (int column = 0; column < wallPaper[row].length(); column++) {
                    // No case handles '.' or any other unlisted character, so those cells are left
                    // unwritten in the picture.
                    switch (wallPaper[row].charAt(column)) {
                        case '+':
                            picture.writeChar('+', row, column, 7, 0);
                            break;
                        case '/':
                            picture.writeChar('/', row, column, 8, 0);
                            break;
                        case '\\':
                            picture.writeChar('\\', row, column, 8, 0);
                            break;
                        case 'X':
                            picture.writeChar('X', row, column, 6, 0);
                            break;
                        case '@':
                            picture.writeChar('@', row, column, 14, 0);
                            break;
                        // 'm' and 'p' both draw 'o'; only the fourth argument, 8 against 6, tells
                        // the two kinds apart, which is why the diagram uses different letters.
                        case 'm':
                            picture.writeChar('o', row, column, 8, 0);
                            break;
                        case 'p':
                            picture.writeChar('o', row, column, 6, 0);
                            break;
                    }
                }
            }

            // The text box, picture offset and reset bounds match the campaign view: text in a
            // 30-by-28 box at row 3, column 3, and the picture at row 1, column 32.
            announcement.setDisplayBounds(new DisplayBounds(3, 3, 30, 28));
            announcement.pushToBuffer(pageView);
            picture.copyToBuffer(pageView, 1, 32);
            pageView.setWritingBounds(new DisplayBounds(28, 69));
            // The 17-character prompt at column 26 spans columns 26 to 42. There is a single
            // prompt because no model state selects a variant.
            pageView.writeLine("[ start tactics ]", 26, 26, 6, 0);
        }
    }
}
