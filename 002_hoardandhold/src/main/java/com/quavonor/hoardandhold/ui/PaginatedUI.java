/*
 * Runs a blocking command prompt under a title bar and a tab bar, drawing the current page view
 * above it in a 31 by 69 cell frame. Commands come from the subclass's page controllers.
 * CommandMatcher matches them against the typed text on every key, and Enter fires the match. A
 * fired command supplies the next view, and if it reports finished, its value is what run returns.
 * A subclass may turn on preview, so that a finishing command fires as soon as it is matched and
 * is undone when the text stops matching it.
 */
package com.quavonor.hoardandhold.ui;

import com.quavonor.hoardandhold.ui.elements.ToolBar;
import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.elements.TextInputElement;
import com.quavonor.tui.input.InputJournal;
import com.quavonor.tui.input.InputSnapshot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PaginatedUI<M, R> {
    private GameWindow gameWindow;
    private PageView<M> currentView;

    public PaginatedUI(GameWindow window) {
        this.gameWindow = window;
        // initialView is called from this constructor, before any subclass field is assigned, so
        // implementations must not read their own fields.
        this.currentView = initialView();
    }

    public abstract String getTitle();
    public abstract void buildTabs(ToolBar tabNames);
    public abstract PageView<M> initialView();
    /**
     * Called when a previewed command stops matching; the default does nothing.
     */
    public void undoPreviewModel(M model) { };
    public abstract List<PageController<M, R>> pageControllers();

    public boolean previewReturnCommands() {
        return false;
    }

    /**
     * <p>Run the UI until a page returns.</p>
     * <p>This method is blocking!</p>
     */
    public R run(M uiModel) {
        ToolBar uiTitle = new ToolBar(8, 7);
        uiTitle.setDisplayBounds(new DisplayBounds(1, 69));
        uiTitle.addTab(getTitle());

        // Body of UI
        ToolBar tabNames = new ToolBar(8, 7);
        tabNames.setDisplayBounds(new DisplayBounds(29, 0, 1, 69));
        buildTabs(tabNames);

        TextInputElement commandText = new TextInputElement(30, 2, 31);
        commandText.setTextColors(14, 0);
        commandText.setCursorColors(0, 15);

        CommandMatcher commandNames = new CommandMatcher();
        Map<String, PageCommand<M, R>> commandEffects = new HashMap<>();
        // The command list is rebuilt from the model after each Enter, because firing a command
        // can change which commands apply.
        buildCommandsList(commandNames, uiModel, commandEffects);
        refreshUI(commandText, uiTitle, tabNames, uiModel, commandNames);

        InputJournal journal = gameWindow.getJournal();
        // The view last set by Enter, shown again when a preview is undone.
        PageView<M> chosenView = currentView;
        while (true) {
            InputSnapshot snapshot = journal.updateInput(50);
            if (snapshot != null) {
                if (snapshot.getInputEventType() == InputSnapshot.KEY_DOWN) {

                    if ('\b' == snapshot.getTypedCharacter()) {
                        commandText.backspace();
                    } else if ('\u007F' == snapshot.getTypedCharacter()) {
                        commandText.delete();
                    } else if ((' ' <= snapshot.getTypedCharacter()) && ('\u0400' >= snapshot.getTypedCharacter())){
                        commandText.insertCharacter(snapshot.getTypedCharacter());
                    }

                    // Matching runs on every key-down, arrow keys included, so the preview below
                    // is re-evaluated on each key.
                    String chosenCommandName = commandNames.bestFitCommand(commandText.getText());
                    PageCommand<M, R> chosenCommand = commandEffects.get(chosenCommandName);

                    // With preview on, a command that would finish the UI fires at once so its
                    // view shows. Any other match undoes the preview and returns to the view
                    // chosen by the last Enter.
                    if (previewReturnCommands() && chosenCommand.finished()) {
                        currentView = chosenCommand.fire();
                    } else if (previewReturnCommands()) {
                        undoPreviewModel(uiModel);
                        currentView = chosenView;
                    }

                    if ("Left".equals(snapshot.getKeyName())) {
                        commandText.moveCursorLeft();
                    } else if ("Right".equals(snapshot.getKeyName())) {
                        commandText.moveCursorRight();
                    } else if ("Enter".equals(snapshot.getKeyName()) && commandText.getText().length() > 0) {
                        tabNames.highlight(chosenCommand.tiedToTab());

                        currentView = chosenCommand.fire();
                        chosenView = currentView;
                        // A finishing command ends run with its return value and leaves the
                        // command text as it was.
                        if (chosenCommand.finished()) {
                            return chosenCommand.uiReturns();
                        }
                        // A new matcher and map replace the old ones, so commands that no longer
                        // apply to the changed model cannot be matched.
                        commandNames = new CommandMatcher();
                        commandEffects = new HashMap<>();
                        buildCommandsList(commandNames, uiModel, commandEffects);
                        commandText.setText("");
                    }

                    refreshUI(commandText, uiTitle, tabNames, uiModel, commandNames);
                }
            }
        }
    }

    /**
     * <p>Render the UI.</p>
     */
    private void refreshUI(TextInputElement commandText, ToolBar uiTitle, ToolBar tabNames, M uiModel, CommandMatcher commandMatcher) {
        DisplayBuffer buffer = new DisplayBuffer(31, 69);
        buffer.writeFill(' ', 0, 0);

        buffer.writeChar('$', 30, 0, 6, 0);

        // The hint at column 36 shows, ignoring case, how the best fit relates to the text. An
        // exact match gets '!' in colour 10. When the text is a prefix, '>' appears in colour 6,
        // with the typed part overdrawn in colour 14. Anything else gets '?' in colour 11.
        if (commandText.getText().length() > 0) {
            String command = commandText.getText();
            String bestFit = commandMatcher.bestFitCommand(command);

            if (bestFit.toLowerCase().equals(command.toLowerCase())) {
                buffer.writeChar('!', 30, 36, 10, 0);
                buffer.writeLine(commandMatcher.bestFitCommand(command), 30, 38, 10, 0);
            } else if (bestFit.toLowerCase().startsWith(command.toLowerCase())) {
                buffer.writeChar('>', 30, 36, 6, 0);
                buffer.writeLine(commandMatcher.bestFitCommand(command), 30, 38, 6, 0);
                buffer.writeLine(commandMatcher.bestFitCommand(command).substring(0, command.length()), 30, 38, 14, 0);
            } else {
                buffer.writeChar('?', 30, 36, 11, 0);
                buffer.writeLine(commandMatcher.bestFitCommand(command), 30, 38, 11, 0);
            }
        }

        commandText.pushToBuffer(buffer);
        uiTitle.pushToBuffer(buffer);
        tabNames.pushToBuffer(buffer);

        DisplayBuffer pageDisplay = new DisplayBuffer(28, 69);
        currentView.render(pageDisplay, uiModel);
        pageDisplay.copyToBuffer(buffer, 1, 0);
        gameWindow.updatePanel(buffer.getText(), buffer.getTextColor(), buffer.getHighlightColor());
    }

    private void buildCommandsList(CommandMatcher commandNames, M uiModel, Map<String, PageCommand<M, R>> commandEffects) {
        // Controllers are asked in list order. If two commands share a text, the map keeps the
        // later one while the matcher lists both.
        pageControllers().forEach(pageController -> pageController.availableCommands(uiModel).forEach(pageCommandView -> {
            commandNames.command(pageCommandView.commandText());
            commandEffects.put(pageCommandView.commandText(), pageCommandView);
        }));
    }
}
