package com.quavonor.hoardandhold.ui.controllers;

import com.quavonor.hoardandhold.ui.PageCommand;
import com.quavonor.hoardandhold.ui.PageController;
import com.quavonor.hoardandhold.ui.PageView;
import com.quavonor.tui.DisplayBuffer;

import java.util.LinkedList;
import java.util.List;

/**
 * Provides a special command to view all available commands.
 * You can add all the commands to the help one line at a time.
 * In addition, description text explaining each command.
 */
public class HelpCommandsController<M, R> implements PageController<M, R> {
    /**
     * These are parallel lists, where index i in each describes the same command. Only line adds
     * to them, so their sizes always match.
     */
    private List<String> commands;
    private List<String> examples;
    private List<String> helpText;

    public HelpCommandsController() {
        commands = new LinkedList<>();
        examples = new LinkedList<>();
        helpText = new LinkedList<>();
    }

    /**
     * Adds one item for the help to reference.
     * @param command the word or the phrase that makes some command work. Something like "equip <unitName> <item>"
     * @param example an example of the command in use. Something like "equip Kalor Billhook"
     * @param helpText what the function does or what it accomplishes
     * @return this so we can line this thing together
     */
    public HelpCommandsController<M, R> line(String command, String example, String helpText) {
        commands.add(command);
        examples.add(example);
        this.helpText.add(helpText);
        return this;
    }

    @Override
    public List<PageCommand<M, R>> availableCommands(M model) {
        // A new help command is built on each call, but it shares these lists, so lines added
        // later still appear.
        List<PageCommand<M, R>> commands = new LinkedList<>();
        commands.add(new HelpCommand<>(this.commands, this.examples, this.helpText));
        return commands;
    }

    public static class HelpCommand<M, R> implements PageCommand<M, R> {
        private List<String> commands;
        private List<String> examples;
        private List<String> helpText;

        public HelpCommand(List<String> commands, List<String> examples, List<String> helpText) {
            this.commands = commands;
            this.examples = examples;
            this.helpText = helpText;
        }

        @Override
        public String commandText() {
            return "help";
        }

        /**
         * An empty tab means help is not tied to any tab.
         */
        @Override
        public String tiedToTab() {
            return "";
        }

        @Override
        public boolean finished() {
            // Showing help never ends the UI, so uiReturns is never used as a result.
            return false;
        }

        @Override
        public R uiReturns() {
            return null;
        }

        @Override
        public PageView<M> fire() {
            return new HelpView<>(commands, examples, helpText);
        }
    }

    public static class HelpView<M> implements PageView<M> {
        private List<String> commands;
        private List<String> examples;
        private List<String> helpText;

        public HelpView(List<String> commands, List<String> examples, List<String> helpText) {
            this.commands = commands;
            this.examples = examples;
            this.helpText = helpText;
        }

        @Override
        public void render(DisplayBuffer pageView, M viewModel) {
            // Blanks the whole buffer first so text from the previous page does not show through.
            pageView.writeFill(' ', 0, 0);
            for (int row = 0; row < commands.size(); row++) {
                // Each entry takes three rows, leaving a blank row after it. For example, entry 2
                // writes rows 7 and 8, with its description indented two columns further.
                pageView.writeLine(commands.get(row) + " | " + examples.get(row), (row * 3) + 1, 1, 6, 0);
                pageView.writeLine("> " + helpText.get(row), (row * 3) + 2, 3, 7, 0);
            }
        }
    }
}
