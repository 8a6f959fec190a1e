package com.quavonor.hoardandhold.ui.controllers;

import com.quavonor.hoardandhold.ui.PageCommand;
import com.quavonor.hoardandhold.ui.PageController;
import com.quavonor.hoardandhold.ui.PageView;

import java.util.LinkedList;
import java.util.List;

/**
 * Simple controller that always offers a save command showing the same view.
 */
public class SaveCommandController<M> implements PageController<M, String> {
    /**
     * The same view instance is handed to every save command this controller creates.
     */
    private PageView<M> view;

    /**
     * Creates a new controller with a single save command.
     *
     * @param view the view shown when the save command fires
     */
    public SaveCommandController(PageView<M> view) {
        this.view = view;
    }

    @Override
    public List<PageCommand<M, String>> availableCommands(M model) {
        List<PageCommand<M, String>> commands = new LinkedList<>();
        commands.add(new SaveCommand<>(view));
        return commands;
    }

    public static class SaveCommand<M> implements PageCommand<M, String> {
        private PageView<M> pageView;

        public SaveCommand(PageView<M> pageView) {
            this.pageView = pageView;
        }

        @Override
        public String commandText() {
            return "save";
        }

        @Override
        public String tiedToTab() {
            // "Save" is the tab this command is tied to.
            return "Save";
        }

        /**
         * Saving ends the UI, and "Save" is the result it hands back.
         */
        @Override
        public boolean finished() {
            return true;
        }

        @Override
        public String uiReturns() {
            return "Save";
        }

        @Override
        public PageView<M> fire() {
            return pageView;
        }
    }
}
