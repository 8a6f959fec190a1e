/*
 * Supplies a single "help" page command whose view prints the lines registered through the chained
 * line method. Each availableCommands call builds a new command that holds the controller's own
 * list, and fire passes that same list to a new view. Lines added later therefore still show up in
 * commands and views made earlier.
 */
package com.quavonor.hoardandhold.ui.controllers;

import com.quavonor.hoardandhold.ui.PageCommand;
import com.quavonor.hoardandhold.ui.PageController;
import com.quavonor.hoardandhold.ui.PageView;
import com.quavonor.tui.DisplayBuffer;

import java.util.LinkedList;
import java.util.List;

public class HelpCommandsController<M, R> implements PageController<M, R> {

    private List<String> helpTextLines = new LinkedList<>(  );

    /**
     * Returns this so calls can be chained, for example controller.line(a).line(b); order and
     * duplicates are kept as given.
     */
    public HelpCommandsController<M, R> line(String line) {
        helpTextLines.add(line);

        return this;
    }

    @Override
    public List<PageCommand<M, R>> availableCommands(M model) {
        List<PageCommand<M, R>> commands = new LinkedList<>();

        commands.add(new HelpCommand(helpTextLines));

        return commands;
    }

    public static class HelpCommand<M, R> implements PageCommand<M, R> {
        private List<String> helpTextLines;

        public HelpCommand(List<String> helpTextLines) {
            this.helpTextLines = helpTextLines;
        }

        @Override
        public String commandText() {
            return "help";
        }

        @Override
        public String tiedToTab() {
            return "";
        }

        @Override
        public boolean finished() {
            return false;
        }

        @Override
        public R uiReturns() {
            return null;
        }

        @Override
        public PageView<M> fire() {
            return new HelpView<>(helpTextLines);
        }
    }

    public static class HelpView<M> implements PageView<M> {
        private List<String> helpTextLines;

        public HelpView(List<String> helpTextLines) {
            this.helpTextLines = helpTextLines;
        }

        @Override
        public void render(DisplayBuffer pageView, M viewModel) {
            // Calls writeFill with a space before any text is written. Line i then goes at row i +
            // 1 and column 1, so the first help line lands on row 1, not row 0.
            pageView.writeFill(' ', 0,0);
            for (int index = 0; index < helpTextLines.size(); index++) {
               pageView.writeLine(helpTextLines.get(index), index + 1, 1, 7, 0);
            }
        }
    }
}
