/*
 * Puts the paginated command UI in charge of one side of a combat and draws the combat's events in
 * the same window. All paths share a single ConcreteCombatModel. takeTurn hands it to the
 * inherited run loop, where the help and combat controllers edit it as commands are typed, while
 * turnStart and the logEvent methods redraw it directly. turnStart must run before any decoration
 * is logged, because it creates the room decorations the model holds. Each event message blocks
 * the calling thread until Enter is pressed, so the combat advances one event per keypress.
 */
package com.quavonor.hoardandhold.ui;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.ai.TeamAI;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.combat.tile.Tile;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.ui.controllers.HelpCommandsController;
import com.quavonor.hoardandhold.ui.controllers.combat.CombatController;
import com.quavonor.hoardandhold.ui.controllers.combat.CombatModel;
import com.quavonor.hoardandhold.ui.elements.RoomDecorations;
import com.quavonor.hoardandhold.ui.elements.ToolBar;
import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.input.InputJournal;
import com.quavonor.tui.input.InputSnapshot;

import java.util.LinkedList;
import java.util.List;

/**
 * Serves as a TeamAI by turning each move request into an interactive command session, and as a
 * CombatLog by drawing each event into the same 31 by 69 cell frame that PaginatedUI draws.
 */
public class CombatUI extends PaginatedUI<CombatModel, CombatMove> implements TeamAI, CombatLog {

    private GameWindow window;
    /**
     * buildCommandsList walks this list in order, so the help commands are registered before the
     * combat commands.
     */
    private List<PageController<CombatModel, CombatMove>> pageControllers;
    private CombatModel model;
    private String title;

    public CombatUI(GameWindow window, String title) {
        super(window);
        this.window = window;
        this.title = title;
        pageControllers = new LinkedList<>();
        // Each line gives a command pattern, an example of it and a short explanation, as the
        // strings show.
        pageControllers.add(
                new HelpCommandsController()
                .line("<row column> move range", "gS move range", "Think chess coordinates!")
                .line("<row column> threat range", "zA threat range", "Shows the melee range of a unit")
                .line("directory", "directory", "List all units and map features. Open by default.")
                .line("describe <tile name>", "describe Wall", "Describe a map feature")
                .line("<row column> describe", "bB describe", "Show stats for a unit")
                .line("<row column> <destination row column>", "gS gD", "Move unit")
                .line("<attacker row column> <victim row column>", "zA bB", "Basic melee attack")
                .line("<spell name> <row column> <direction>", "magic missile gS NE", "Direction is one of N, S, W, E, NW, NE, SW, or SE")
                .line("combat", "combat", "Return to combat view")
        );
        pageControllers.add(new CombatController());

        // The model is created after super() returns, so it does not exist yet while PaginatedUI's
        // constructor calls initialView. The directory view is on from the start.
        this.model = new ConcreteCombatModel();
        model.setUseDirectory(true);
    }

    @Override
    public void undoPreviewModel(CombatModel model) {
        // Only autofill highlighting is previewed, so only that list is cleared when a previewed
        // command stops matching. Movement and threat tiles stay as they are.
        model.setAutofillTiles(new LinkedList<>());
    }

    public String getTitle() {
        return this.title;
    };

    public void buildTabs(ToolBar tabNames) {
        tabNames.addTab("Turn:").addTab("Player");
    }
    /**
     * Turns preview on. While the typed text matches a command that would finish the turn,
     * PaginatedUI fires it on every keystroke, so its effect shows before Enter is pressed.
     */
    public boolean previewReturnCommands() {
        return true;
    }
    public PageView<CombatModel> initialView() {
        return new CombatController.CombatView<>();
    }
    public List<PageController<CombatModel, CombatMove>> pageControllers() {
        return pageControllers;
    }

    @Override
    public CombatMove takeTurn(boolean playerOne, CombatState battlefield) {
        // Both arguments are ignored. The move comes from whichever finishing command the player
        // confirms with Enter, through that command's uiReturns.
        return run(model);
    }

    @Override
    public void turnStart(boolean playerOne, CombatState combatState) {
        // Decorations are rebuilt each turn from the room named Main, so marks added by the
        // four-argument logEvent last only until the next turn starts.
        RoomDecorations roomDecorations = new RoomDecorations("Main", combatState.getLayout().getRoom("Main"));
        roomDecorations.setDisplayBounds(new DisplayBounds(4, 32, 20, 35));
        model.setEventSplatter(roomDecorations);

        // Fresh empty lists clear the last turn's highlights before anything is drawn.
        model.setMovementTiles(new LinkedList<>());
        model.setThreatTiles(new LinkedList<>());
        model.setAutofillTiles(new LinkedList<>());
        model.setCombatState(combatState);

        ToolBar uiTitle = new ToolBar(8, 7);
        uiTitle.setDisplayBounds(new DisplayBounds(1, 69));
        uiTitle.addTab(getTitle());

        // Body of UI
        ToolBar tabNames = new ToolBar(8, 7);
        tabNames.setDisplayBounds(new DisplayBounds(29, 0, 1, 69));
        tabNames.addTab("Turn:");

        // The second tab names the side whose turn it is, chosen by the playerOne flag.
        if (playerOne) {
            tabNames.addTab("Player");
        } else {
            tabNames.addTab("Bedsui");
        }

        DisplayBuffer buffer = new DisplayBuffer(31, 69);
        buffer.writeFill(' ', 0, 0);

        // Only the prompt sign is drawn, with no text input element, because this frame is a
        // display between turns and reads no keys.
        buffer.writeChar('$', 30, 0, 6, 0);

        uiTitle.pushToBuffer(buffer);
        tabNames.pushToBuffer(buffer);

        DisplayBuffer pageDisplay = new DisplayBuffer(28, 69);
        new CombatController.CombatView<CombatModel>().render(pageDisplay, model);
        pageDisplay.copyToBuffer(buffer, 1, 0);
        window.updatePanel(buffer.getText(), buffer.getTextColor(), buffer.getHighlightColor());
    }

    @Override
    public void logEvent(String event) {
        model.setMovementTiles(new LinkedList<>());
        model.setThreatTiles(new LinkedList<>());
        model.setAutofillTiles(new LinkedList<>());

        ToolBar uiTitle = new ToolBar(8, 7);
        uiTitle.setDisplayBounds(new DisplayBounds(1, 69));
        uiTitle.addTab(getTitle());

        // Body of UI
        ToolBar tabNames = new ToolBar(8, 7);
        tabNames.setDisplayBounds(new DisplayBounds(29, 0, 1, 69));
        // Unlike turnStart, the tabs here come from buildTabs, so the second tab reads Player
        // during every event.
        buildTabs(tabNames);

        DisplayBuffer buffer = new DisplayBuffer(31, 69);
        buffer.writeFill(' ', 0, 0);

        buffer.writeLine("$ enter to advance", 30, 0, 6, 0);

        uiTitle.pushToBuffer(buffer);
        tabNames.pushToBuffer(buffer);

        DisplayBuffer pageDisplay = new DisplayBuffer(28, 69);
        new CombatController.CombatView<CombatModel>().render(pageDisplay, model);
        pageDisplay.copyToBuffer(buffer, 1, 0);

        // Centres the message in a 35-column span that starts at column 32 on row 26. For a
        // 9-character event, (35 - 9) / 2 = 13, so the text starts at column 45. Integer division
        // drops odd halves, and a message longer than 35 characters gets a negative offset that
        // starts it left of column 32.
        int offSet = 35 - event.length();
        offSet /= 2;
        buffer.writeLine(event, 26, 32 + offSet, 7, 0);
        window.updatePanel(buffer.getText(), buffer.getTextColor(), buffer.getHighlightColor());

        InputJournal journal = window.getJournal();

        // Blocks until an Enter key-down arrives, polling the journal with a 50 ms wait. Other
        // keys and null snapshots are ignored.
        boolean done = false;
        while (!done) {
            InputSnapshot snapshot = journal.updateInput(50);
            if (snapshot != null) {
                if ((snapshot.getInputEventType() == InputSnapshot.KEY_DOWN) && ("Enter".equals(snapshot.getKeyName()))) {
                    done = true;
                }
            }
        }
    }

    @Override
    public void logEvent(RoomCoordinate coordinate, String event) {
        // The coordinate is ignored, and the text is shown the same way as in the single-argument
        // form.
        logEvent(event);
    }

    @Override
    public void logEvent(RoomCoordinate coordinate, char symbol, int color, int highlight) {
        // Only adds a mark to the current turn's decorations, without redrawing, so the mark
        // appears at the next render. It relies on turnStart having set the event splatter, which
        // stays null until then.
        model.getEventSplatter().addDecoration(coordinate, symbol, color, highlight);
    }

    @Override
    public void logVictory(String victoryMessage, boolean teamOneWin) {
        // The winning side is not shown. The message alone is displayed and waits for Enter like
        // any other event.
        logEvent(victoryMessage);
    }

    /**
     * Plain holder for the state that the combat views render and the controllers edit. Each field
     * keeps Java's default of null, 0 or false until it is set, so the tile lists are null until
     * turnStart or logEvent assigns them.
     */
    public static class ConcreteCombatModel implements CombatModel {

        private CombatState combatState;
        private List<RoomCoordinate> movementTiles;
        private List<RoomCoordinate> threatTiles;
        private List<RoomCoordinate> autofillTiles;
        private int autofillColor;
        private boolean useDirectory;
        private Unit detailsUnit;
        private Tile detailsTile;
        private RoomDecorations eventSplatter;

        @Override
        public CombatState getCombatState() {
            return combatState;
        }

        @Override
        public void setCombatState(CombatState combatState) {
            this.combatState = combatState;
        }

        @Override
        public List<RoomCoordinate> getMovementTiles() {
            return movementTiles;
        }

        @Override
        public void setMovementTiles(List<RoomCoordinate> movementTiles) {
            this.movementTiles = movementTiles;
        }

        @Override
        public List<RoomCoordinate> getThreatTiles() {
            return threatTiles;
        }

        @Override
        public void setThreatTiles(List<RoomCoordinate> threatTiles) {
            this.threatTiles = threatTiles;
        }

        @Override
        public List<RoomCoordinate> getAutofillTiles() {
            return autofillTiles;
        }

        @Override
        public void setAutofillTiles(List<RoomCoordinate> autofillTiles) {
            this.autofillTiles = autofillTiles;
        }

        @Override
        public int getAutofillColor() {
            return autofillColor;
        }

        @Override
        public void setAutofillColor(int autofillColor) {
            this.autofillColor = autofillColor;
        }

        @Override
        public boolean isUseDirectory() {
            return useDirectory;
        }

        @Override
        public void setUseDirectory(boolean useDirectory) {
            this.useDirectory = useDirectory;
        }

        @Override
        public Unit getDetailsUnit() {
            return detailsUnit;
        }

        @Override
        public void setDetailsUnit(Unit detailsUnit) {
            this.detailsUnit = detailsUnit;
        }

        @Override
        public Tile getDetailsTile() {
            return detailsTile;
        }

        @Override
        public void setDetailsTile(Tile detailsTile) {
            this.detailsTile = detailsTile;
        }

        @Override
        public RoomDecorations getEventSplatter() {
            return eventSplatter;
        }

        @Override
        public void setEventSplatter(RoomDecorations eventSplatter) {
            this.eventSplatter = eventSplatter;
        }
    }
}
