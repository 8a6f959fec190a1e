/*
 * Runs a player's combat turn through a chain command interface and also receives the combat log.
 * takeTurn and run build a command tree from the state's valid moves and pass it to the inherited
 * chain runner, which returns the chosen move. turnStart has to come before event logging, because
 * it sets combatState and creates eventSplatter, which the symbol overload of logEvent and pop-up
 * drawing both use. All messages collect in one list that every model from zeroModel shares, and
 * each pop-up redraws the battle screen and blocks until an option is clicked.
 */
package com.quavonor.hoardandhold.ui.chain.combat;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.ai.AIUtilities;
import com.quavonor.hoardandhold.combat.ai.TeamAI;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.ui.chain.ChainLinkUI;
import com.quavonor.hoardandhold.ui.chain.ChainResizableView;
import com.quavonor.hoardandhold.ui.chain.CommandTree;
import com.quavonor.hoardandhold.ui.elements.BasicClickList;
import com.quavonor.hoardandhold.ui.elements.BorderDecoration;
import com.quavonor.hoardandhold.ui.elements.ChainInputBar;
import com.quavonor.hoardandhold.ui.elements.ClickList;
import com.quavonor.hoardandhold.ui.elements.MultiParagraphText;
import com.quavonor.hoardandhold.ui.elements.ParagraphElement;
import com.quavonor.hoardandhold.ui.elements.PopUpMessage;
import com.quavonor.hoardandhold.ui.elements.RoomDecorations;
import com.quavonor.hoardandhold.ui.elements.SplashMessage;
import com.quavonor.hoardandhold.ui.elements.ToolBar;
import com.quavonor.hoardandhold.ui.windowing.ComponentPositioning;
import com.quavonor.hoardandhold.ui.windowing.GameWindow;
import com.quavonor.hoardandhold.ui.windowing.ResizableView;
import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.input.InputJournal;
import com.quavonor.tui.input.InputSnapshot;

import java.util.LinkedList;
import java.util.List;

public class CombatLinkUI extends ChainLinkUI<CombatLinkModel, CombatMove> implements TeamAI, CombatLog {

    /**
     * Created once in the constructor and never cleared in this class, so each model shows every
     * message logged since then.
     */
    private List<String> logMessages;
    private CombatState combatState;
    /**
     * Rebuilt for the "Main" room at every turnStart, so decorations last only for the current
     * turn; it is null before the first turnStart.
     */
    private RoomDecorations eventSplatter;

    private GameWindow gameWindow;
    private String title;

    public CombatLinkUI(GameWindow gameWindow, String title) {
        super(gameWindow, title);
        this.gameWindow = gameWindow;
        this.title = title;
        logMessages = new LinkedList<>();
    }

    @Override
    public CombatLinkModel zeroModel() {
        CombatLinkModel model = new CombatLinkModel();
        model.setCombatState(combatState);
        model.setMessages(logMessages);
        allyInDangerMessages(model, combatState);
        return model;
    }

    /**
     * Finds the cells threatened by team two; for each team-one unit standing on one it adds
     * "<name> is under attack" with color 9 at the same index. For example, two allies on
     * threatened tiles give two alerts and two colors.
     */
    private void allyInDangerMessages(CombatLinkModel model, CombatState combatState) {
        List<RoomCoordinate> enemyThreatTiles = AIUtilities.threatenedSquares(combatState.getTeamTwoUnits(), combatState.getLayout());
        List<String> threatMessages = new LinkedList<>();
        List<Integer> threatColors = new LinkedList<>();
        for (Unit unit : combatState.getTeamOneUnits()) {
            if (enemyThreatTiles.contains(unit.getLocation())) {
                threatColors.add(9);
                threatMessages.add(unit.getName() + " is under attack");
            }
        }
        model.setAlerts(threatMessages);
        model.setAlertColors(threatColors);
    }

    /**
     * The field is stored before the tree is built because zeroModel, which the chain views use,
     * reads it. Each valid move adds its command sequence, and the inherited run returns the move
     * that the player's input matches.
     */
    public CombatMove run(CombatState combatState) {
        this.combatState = combatState;
        CommandTree<CombatLinkModel, CombatMove> commands = new CommandTree<>();
        for (CombatMove move : combatState.validMoves())
            commands.addCommand(move.commandSequence());
        return super.run(commands, new CombatLinkView());
    }

    @Override
    public CombatMove takeTurn(boolean playerOne, CombatState battlefield) {
        return run(battlefield);
    }

    @Override
    public void turnStart(boolean playerOne, CombatState combatState) {
        logEvent(playerOne ? "Player's Turn" : "Bedsui's Turn");
        this.combatState = combatState;
        eventSplatter = new RoomDecorations("Main", combatState.getLayout().getRoom("Main"));
        CombatLinkModel zeroModel = zeroModel();
        // Clears the alerts zeroModel just computed, so the turn-start screen shows no ally
        // warnings.
        zeroModel.setAlerts(new LinkedList<>());
        ToolBar titleBar = new ToolBar(8, 7);
        titleBar.addTab(title);
        // The ChainInputBar gets an empty suggestion list and no command tree, so this screen only
        // displays the battle until run takes over.
        ChainInputBar commandText = new ChainInputBar(7, 8, 14, new LinkedList<>());
        gameWindow.setView(new ChainResizableView<>(zeroModel, new CombatLinkView(), titleBar, new BasicClickList(new LinkedList<>()), commandText, -1, -1));
    }

    @Override
    public void logEvent(String event) {
        logMessages.add(event);
    }

    @Override
    public void logEvent(RoomCoordinate coordinate, String event) {
        logEvent(event);
        // Movement events are only logged, without a pop-up
        if (event.contains("move"))
            return;
        MultiParagraphText eventText = new MultiParagraphText();
        ParagraphElement eventParagraph = new ParagraphElement();
        eventParagraph.addText(event, 7, 0);
        eventText.addParagraph(eventParagraph);
        // The row is the event's row plus the map's corner row plus 2, anchored at the map's left
        // column; for example, event row 3 with corner row 10 places it at row 15.
        PopUpMessage popUpMessage = new PopUpMessage(eventText, "Ok", coordinate.getRow() + gameWindow.getPositioning().getMap().getCornerRow() + 2, gameWindow.getPositioning().getMap().getCornerColumn());
        popUpAlert(popUpMessage);
    }

    @Override
    public void logEvent(RoomCoordinate coordinate, char symbol, int color, int highlight) {
        // Marks collect in the splatter and are drawn only when a pop-up view paints it.
        eventSplatter.addDecoration(coordinate, symbol, color, highlight);
    }

    @Override
    public void logVictory(String victoryMessage, boolean teamOneWin) {
        logEvent(victoryMessage);
        SplashMessage popUpMessage = new SplashMessage();
        List<String> acknowledge = new LinkedList<>();
        acknowledge.add("Ok");
        popUpMessage.setMessage(victoryMessage, acknowledge);
        // The splash covers the media screen area and is unhidden before popUpAlert blocks on its
        // "Ok" option.
        popUpMessage.setDisplayBounds(gameWindow.getPositioning().getMediaScreen());
        popUpMessage.setHidden(false);
        popUpAlert(popUpMessage);
    }

    /**
     * Swaps the window's view for a wrapper and then polls input, returning only after a click
     * lands on an option.
     */
    private void popUpAlert(ClickList popUpMessage) {
            CombatLinkModel zeroModel = zeroModel();
            zeroModel.setAlerts(new LinkedList<>());
            ToolBar titleBar = new ToolBar(8, 7);
            titleBar.addTab(title);
            ChainInputBar commandText = new ChainInputBar(7, 8, 14, new LinkedList<>());
            ResizableView view = new ResizableView() {

                private ResizableView battleScreen = new ChainResizableView<>(zeroModel, new CombatLinkView(), titleBar, new BasicClickList(new LinkedList<>()), commandText, -1, -1);

                @Override
                public DisplayBuffer drawAtSize(ComponentPositioning positioning) {
                    DisplayBuffer buffer = battleScreen.drawAtSize(positioning);
                    // Bounds are recomputed on each draw from the current map position, one row
                    // below its corner, so the decorations follow the map when the window resizes.
                    // The layers are drawn battle screen, splatter, border, pop-up, so each later
                    // layer covers the earlier ones.
                    eventSplatter.setDisplayBounds(new DisplayBounds(gameWindow.getPositioning().getMap().getCornerRow()+1, gameWindow.getPositioning().getMap().getCornerColumn(), gameWindow.getPositioning().getMap().getHeight(), gameWindow.getPositioning().getMap().getWidth()));
                    eventSplatter.pushToBuffer(buffer);
                    BorderDecoration borderDecoration = new BorderDecoration(popUpMessage, 6);
                    borderDecoration.pushToBuffer(buffer);
                    popUpMessage.pushToBuffer(buffer);
                    return buffer;
                }
            };
            gameWindow.setView(view);

            // Block until the player clicks one of the pop-up's options
            InputJournal journal = gameWindow.getJournal();
            // The only way out is a click whose option is not null. A mouse move changes the
            // highlight and resets the view to redraw it, and all other input is ignored.
            while (true) {
                InputSnapshot snapshot = journal.updateInput(50);
                if (snapshot.getInputEventType() == InputSnapshot.MOUSE_MOVED) {
                    popUpMessage.clearHighlight();
                    popUpMessage.highlightOptionAt(snapshot.getMouseRow(), snapshot.getMouseColumn());
                    gameWindow.setView(view);
                } else if (snapshot.getInputEventType() == InputSnapshot.MOUSE_CLICK) {
                    String option = popUpMessage.chosenOption(snapshot.getMouseRow(), snapshot.getMouseColumn());
                    if (null != option)
                        break;
                }
            }

    }
}
