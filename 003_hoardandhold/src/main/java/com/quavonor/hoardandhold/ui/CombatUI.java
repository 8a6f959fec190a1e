/*
 * Lets a human player choose combat moves by typed command, and shows combat events on the same
 * screen. takeTurn collects one listing entry per unit name and per tile name. It then rebuilds
 * every widget through compileDisplay and fills the command maps through compileCommands. Finally
 * it polls keys, redrawing with refreshUI after each key, until the best-matching command is a
 * valid move, which it returns. Effect commands only change shared fields: highlight sets,
 * isDescription, description and descriptionHeader. commandText and roomDecorations exist only
 * after compileDisplay, so takeTurn or turnStart must run before any logEvent call.
 */
package com.quavonor.hoardandhold.ui;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.ai.AIUtilities;
import com.quavonor.hoardandhold.combat.ai.TeamAI;
import com.quavonor.hoardandhold.combat.boltattacks.BoltAttack;
import com.quavonor.hoardandhold.combat.layout.CoordinateNames;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.combat.tile.Tile;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.ui.elements.ClickList;
import com.quavonor.hoardandhold.ui.elements.ClickListWithIcons;
import com.quavonor.hoardandhold.ui.elements.HeaderDecoration;
import com.quavonor.hoardandhold.ui.elements.HighlightedTiles;
import com.quavonor.hoardandhold.ui.elements.MultiParagraphText;
import com.quavonor.hoardandhold.ui.elements.ParagraphElement;
import com.quavonor.hoardandhold.ui.elements.RoomDecorations;
import com.quavonor.hoardandhold.ui.elements.RoomDisplay;
import com.quavonor.hoardandhold.ui.elements.ToolBar;
import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.elements.TextInputElement;
import com.quavonor.tui.input.InputJournal;
import com.quavonor.tui.input.InputSnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handles taking and displaying combat moves according to what is inputted by the player.
 */
public class CombatUI implements TeamAI, CombatLog {

    /**The title of the story*/
    private String storyTitle;

    /**The game window to display everything on*/
    private GameWindow gameWindow;

    /**The text where commands are entered*/
    private TextInputElement commandText;
    /**The command identifier*/
    private CommandMatcher commandNames;
    /**Displays the tiles that autofill as the user enters their command, before pressing enter.
     * Useful primarily if the command may need to be corrected before it is registered*/
    private HighlightedTiles autoFillTiles;
    /**Displays the tiles a unit can move to*/
    private HighlightedTiles moveTiles;
    /**Displays the tiles a unit is threatening to attack*/
    private HighlightedTiles attackTiles;
    /**The turn tracker*/
    private ToolBar turnTracker;
    /**The story title display*/
    private ToolBar story;
    /**The room from the layout*/
    private RoomDisplay room;
    /**
     * Markers added through the symbol overload of logEvent. compileDisplay replaces this object,
     * so markers last only until the next turnStart or takeTurn.
     */
    private RoomDecorations roomDecorations;
    /**The list of units in the room*/
    private ClickList units;
    /**The list of tiles in the room*/
    private ClickList tiles;

    /**Tracks if the window is displaying units and tiles, or if it currently showing a tile or description*/
    private boolean isDescription;

    /**The header decoration, if on description mode*/
    private HeaderDecoration descriptionHeader;
    /**The description text, if on description mode*/
    private MultiParagraphText description;

    /**The event message shown until the user presses enter, or null if there is none*/
    private String eventText;

    /**
     * Only stores its arguments; every widget field stays null until compileDisplay runs.
     */
    public CombatUI(String storyTitle, GameWindow gameWindow) {
        this.storyTitle = storyTitle;
        this.gameWindow = gameWindow;
    }

    /**
     * Blocks until Enter is pressed on text whose best-fit command is one of the battlefield's
     * valid moves. Every other key, or a non-move command, only redraws the screen and keeps
     * waiting.
     */
    @Override
    public CombatMove takeTurn(boolean playerOne, CombatState battlefield) {
        this.commandNames = new CommandMatcher();
        // Command name to turn; a match here ends takeTurn with that move.
        Map<String, CombatMove> combatMoves = new HashMap<>();
        // Command name to a display-only effect; a match here fires the effect and the loop
        // continues.
        Map<String, CommandEffect> commandEffects = new HashMap<>();

        // get units
        List<Unit> allUnits = new ArrayList<>(30);
        // Team one first, then team two; this combined list feeds RoomDisplay, the describe
        // commands and the movement checks.
        allUnits.addAll(battlefield.getTeamOneUnits());
        allUnits.addAll(battlefield.getTeamTwoUnits());

        // get set up for display - units
        Set<String> uniqueUnitNames = new HashSet<>();
        // Parallel lists, one entry per distinct unit name on each side. The name set is cleared
        // between teams, so a name present on both sides gets two rows. For example, two Goblins
        // on team one and one on team two give two Goblin rows.
        List<String> unitNames = new ArrayList<>();
        List<Character> unitSymbols = new ArrayList<>();
        List<Integer> unitColors = new ArrayList<>();
        List<Integer> unitSide = new ArrayList<>();
        for (Unit unit : battlefield.getTeamOneUnits()) {
            if (!uniqueUnitNames.contains(unit.getName())) {
                uniqueUnitNames.add(unit.getName());
                unitNames.add(unit.getName());
                unitSymbols.add(unit.getSymbol());
                unitColors.add(unit.getColorCode());
                // Team one entries carry the side value 10 and team two entries 9;
                // ClickListWithIcons receives these values as given.
                unitSide.add(10);
            }
        }
        uniqueUnitNames.clear();
        for (Unit unit : battlefield.getTeamTwoUnits()) {
            if (!uniqueUnitNames.contains(unit.getName())) {
                uniqueUnitNames.add(unit.getName());
                unitNames.add(unit.getName());
                unitSymbols.add(unit.getSymbol());
                unitColors.add(unit.getColorCode());
                unitSide.add(9);
            }
        }

        // get set up for display - tiles
        Set<String> uniqueTileNames = new HashSet<>();
        // Keeps the first Tile met for each tile name, scanning the Main floor plan row by row.
        // Each kept tile gets one listing row and one describe command.
        List<Tile> uniqueTileInstances = new LinkedList<>();
        List<String> tileNames = new ArrayList<>();
        List<Character> tileSymbols = new ArrayList<>();
        List<Integer> tileColors = new ArrayList<>();
        for (Tile[] row : battlefield.getLayout().getRoom("Main").getFloorPlan()) {
            for (Tile tile : row) {
                if (!uniqueTileNames.contains(tile.getTileName())) {
                    uniqueTileNames.add(tile.getTileName());
                    uniqueTileInstances.add(tile);
                    tileNames.add(tile.getTileName());
                    tileSymbols.add(tile.getSymbol());
                    tileColors.add(tile.getColor());
                }
            }
        }

        // format the display
        compileDisplay(battlefield, unitNames, unitSide, unitSymbols, unitColors, tileNames, tileSymbols, tileColors, allUnits);

        // links commands to names
        compileCommands(battlefield, combatMoves, commandEffects, allUnits, uniqueTileInstances);

        // wait for player to pick a command (then this function returns, if the command was an actual turn)
        turnTracker.highlight("Player");
        // Draws the screen once before any key arrives, so the player sees the board and the
        // highlighted Player tab right away.
        refreshUI(combatMoves,battlefield);
        InputJournal journal = this.gameWindow.getJournal();
        while (true) {
            // updateInput receives 50 on each pass and may return null when no event is waiting;
            // null is skipped and the loop polls again.
            InputSnapshot input = journal.updateInput(50);
            if (null != input && InputSnapshot.KEY_DOWN == input.getInputEventType()) {
                // Backspace and DEL edit the text. Other characters from space through U+0400 are
                // inserted, and everything outside that range is dropped.
                if ('\b' == input.getTypedCharacter()) {
                    commandText.backspace();
                } else if ('\u007F' == input.getTypedCharacter()) {
                    commandText.delete();
                } else if (' ' <= input.getTypedCharacter() && '\u0400' >= input.getTypedCharacter()) {
                    commandText.insertCharacter(input.getTypedCharacter());
                }
                // Cursor and Enter handling is checked by key name, separately from the
                // typed-character checks above.
                if ("Left".equals(input.getKeyName())) {
                    commandText.moveCursorLeft();
                } else if ("Right".equals(input.getKeyName())) {
                    commandText.moveCursorRight();
                } else if ("Enter".equals(input.getKeyName()) && commandText.getText().length() > 0) {
                    String chosenCommandName = commandNames.bestFitCommand(commandText.getText());
                    // Moves are checked before effects, so a name registered in both maps would be
                    // taken as a turn.
                    if (combatMoves.containsKey(chosenCommandName)) {
                        return combatMoves.get(chosenCommandName);
                    }
                    // The boolean from fire is not read; the redraw at the end of each key always
                    // happens.
                    if (commandEffects.containsKey(chosenCommandName)) {
                        commandEffects.get(chosenCommandName).fire();
                    }
                    // Cleared whether or not the text matched a known effect.
                    commandText.setText(""); // clear the command bar if the command was not a turn
                }
                refreshUI(combatMoves, battlefield);
            }
        }
    }

    /**
     * Fills both maps and registers every name with commandNames. It must run after
     * compileDisplay, which replaces commandNames with a fresh matcher. Unit commands are keyed by
     * the unit's coordinate names at call time. A later put with the same key replaces an earlier
     * one, so team two would win a shared coordinate.
     */
    private void compileCommands(final CombatState battlefield, Map<String, CombatMove> combatMoves, Map<String, CommandEffect> commandEffects, final List<Unit> allUnits, final List<Tile> uniqueTileInstances) {
        // compile legal moves into it
        for (CombatMove move : battlefield.validMoves()) {
            combatMoves.put(move.commandName(), move);
            // Valid move names are registered with caseSensitiveCommand, while every other command
            // below uses command.
            commandNames.caseSensitiveCommand(move.commandName());
        }

        // prep up CommandEffects for any units in the arena
        for (Unit unit : battlefield.getTeamOneUnits()) {
            commandEffects.put("threat range " + CoordinateNames.rowName(unit.getRow()) + CoordinateNames.columnName(unit.getColumn()), new CommandEffect() {
                @Override
                public boolean fire() {
                    // Highlights the squares this unit's melee attack threatens in room Main,
                    // reading its row and column when the command fires.
                    attackTiles.setHighlighted(unit.getMeleeAttack().threatenedSquares("Main", unit.getRow(), unit.getColumn(), battlefield.getLayout()));
                    return false;
                }
            });
            commandEffects.put("move range " + CoordinateNames.rowName(unit.getRow()) + CoordinateNames.columnName(unit.getColumn()), new CommandEffect() {
                @Override
                public boolean fire() {
                    // Legal moves for a team one unit are computed against the squares team two
                    // threatens.
                    moveTiles.setHighlighted(AIUtilities.legalMovements(unit, allUnits, AIUtilities.threatenedSquares(battlefield.getTeamTwoUnits(), battlefield.getLayout()), battlefield.getLayout()));
                    return false;
                }
            });
            commandNames.command("move range " + CoordinateNames.rowName(unit.getRow()) + CoordinateNames.columnName(unit.getColumn()));
            commandNames.command("threat range " + CoordinateNames.rowName(unit.getRow()) + CoordinateNames.columnName(unit.getColumn()));
        }
        for (Unit unit : battlefield.getTeamTwoUnits()) {
            commandEffects.put("threat range " + CoordinateNames.rowName(unit.getRow()) + CoordinateNames.columnName(unit.getColumn()), new CommandEffect() {
                @Override
                public boolean fire() {
                    attackTiles.setHighlighted(unit.getMeleeAttack().threatenedSquares("Main", unit.getRow(), unit.getColumn(), battlefield.getLayout()));
                    return false;
                }
            });
            commandEffects.put("move range " + CoordinateNames.rowName(unit.getRow()) + CoordinateNames.columnName(unit.getColumn()), new CommandEffect() {
                @Override
                public boolean fire() {
                    // Mirror of the team one case: legal moves for a team two unit are checked
                    // against the squares team one threatens.
                    moveTiles.setHighlighted(AIUtilities.legalMovements(unit, allUnits, AIUtilities.threatenedSquares(battlefield.getTeamOneUnits(), battlefield.getLayout()), battlefield.getLayout()));
                    return false;
                }
            });
            commandNames.command("move range " + CoordinateNames.rowName(unit.getRow()) + CoordinateNames.columnName(unit.getColumn()));
            commandNames.command("threat range " + CoordinateNames.rowName(unit.getRow()) + CoordinateNames.columnName(unit.getColumn()));
        }

        // link unique tile names to describe commands and list command
        for(Tile tile : uniqueTileInstances) {
            // Tile describe commands are keyed by tile name, while unit describe commands use
            // coordinates, so both kinds coexist in commandEffects.
            commandNames.command("describe " + tile.getTileName());
            commandEffects.put("describe " + tile.getTileName(), new CommandEffect() {
                @Override
                public boolean fire() {
                    // Switches the left panel from the lists to this description on the next
                    // refreshUI; the directory command switches it back.
                    isDescription = true;
                    ParagraphElement shortDescription = new ParagraphElement();
                    shortDescription.addWord(tile.getSymbol() + "", tile.getColor(), 0);
                    shortDescription.addText(tile.getShortDescription(), 7, 0);
                    ParagraphElement longDescription = new ParagraphElement();
                    longDescription.addText(tile.getLongDescription(), 7, 0);
                    description = new MultiParagraphText();
                    description.addParagraph(shortDescription);
                    description.addParagraph(longDescription);
                    // features like primitive attacks are specific to combatants, insubstantial and lack features here
                    description.setDisplayBounds(new DisplayBounds(5, 1, 24, 24));
                    descriptionHeader = new HeaderDecoration(tile.getTileName(),shortDescription);
                    return false;
                }
            });
        }

        // link room coordinates to describe commands and list commands for units
        for(Unit unit : allUnits) {
            // allUnits covers both teams, so any occupied coordinate can be described.
            commandEffects.put("describe " + CoordinateNames.rowName(unit.getRow()) + CoordinateNames.columnName(unit.getColumn()), new CommandEffect() {
                @Override
                public boolean fire() {
                    isDescription = true;
                    ParagraphElement shortDescription = new ParagraphElement();
                    shortDescription.addWord(unit.getSymbol() + "", unit.getColorCode(), 0);
                    shortDescription.addText(unit.getShortDescription(), 7, 0);
                    ParagraphElement longDescription = new ParagraphElement();
                    longDescription.addText(unit.getLongDescription(), 7, 0);
                    ParagraphElement primitiveAttacks = new ParagraphElement();
                    // One line for the melee attack, then one for each bolt attack in the unit's
                    // order.
                    primitiveAttacks.addText(unit.getMeleeAttack().describe() + " \n", 7, 0);
                    for (BoltAttack attack : unit.getBoltAttacks()) {
                        primitiveAttacks.addText(attack.describe() + " \n", 7, 0);
                    }
                    ParagraphElement defense = new ParagraphElement();
                    // Five defense lines, one for each save, each padded so the colons line up.
                    defense.addText("Melee Defense  : " + unit.getMeleeSave() + " \n", 7, 0);
                    defense.addText("Fire Defense   : " + unit.getFireSave() + " \n", 7, 0);
                    defense.addText("Acid Defense   : " + unit.getAcidSave() + " \n", 7, 0);
                    defense.addText("Magic Defense  : " + unit.getMagicSave() + " \n", 7, 0);
                    defense.addText("Poison Defense : " + unit.getPoisonSave() + " \n", 7, 0);
                    description = new MultiParagraphText();
                    description.addParagraph(shortDescription);
                    description.addParagraph(longDescription);
                    description.addParagraph(primitiveAttacks);
                    description.addParagraph(defense);
                    description.setDisplayBounds(new DisplayBounds(5, 1, 24, 24));
                    descriptionHeader = new HeaderDecoration(unit.getName(), shortDescription);
                    return false;
                }
            });
            commandNames.command("describe " + CoordinateNames.rowName(unit.getRow()) + CoordinateNames.columnName(unit.getColumn()));
        }

        // link list, clear threat and clear move commands
        commandNames.command("directory");
        commandEffects.put("directory",new CommandEffect() {
            @Override
            public boolean fire() {
                isDescription = false;
                return false;
            }
        });
        commandNames.command("clear move");
        commandEffects.put("clear move", new CommandEffect() {
            @Override
            public boolean fire() {
                // Setting an empty list removes the highlight; the effect shows on the next
                // refreshUI.
                moveTiles.setHighlighted(new LinkedList<>());
                return false;
            }
        });
        commandNames.command("clear threat");
        commandEffects.put("clear threat", new CommandEffect() {
            @Override
            public boolean fire() {
                attackTiles.setHighlighted(new LinkedList<>());
                return false;
            }
        });
    }

    /**
     * Rebuilds every widget from scratch for the current battlefield. It also resets eventText and
     * the command matcher. isDescription, description and descriptionHeader are left alone, so
     * description mode survives into the next turn.
     */
    private void compileDisplay(final CombatState battlefield, List<String> unitNames, List<Integer> unitSide,
                                List<Character> unitSymbols, List<Integer> unitColors, List<String> tileNames,
                                List<Character> tileSymbols, List<Integer> tileColors, List<Unit> allUnits) {
        // Any commands registered before this call are discarded here.
        this.commandNames = new CommandMatcher();
        this.commandText = new TextInputElement(30, 2, 31);
        commandText.setTextColors(14, 0);
        commandText.setCursorColors(0, 15);
        // The three highlight layers and roomDecorations share the bounds (5, 32, 20, 35), so
        // their cells line up with each other.
        this.autoFillTiles = new HighlightedTiles("Main", battlefield.getLayout().getRoom("Main"), 0);
        autoFillTiles.setHighlighted(new LinkedList<>());
        autoFillTiles.setDisplayBounds(new DisplayBounds(5, 32, 20, 35));
        this.moveTiles = new HighlightedTiles("Main", battlefield.getLayout().getRoom("Main"), 2);
        moveTiles.setHighlighted(new LinkedList<>());
        moveTiles.setDisplayBounds(new DisplayBounds(5, 32, 20, 35));
        this.attackTiles = new HighlightedTiles("Main", battlefield.getLayout().getRoom("Main"), 1);
        attackTiles.setHighlighted(new LinkedList<>());
        attackTiles.setDisplayBounds(new DisplayBounds(5, 32, 20, 35));
        // Tabs are highlighted by name, and only Player or Dragon are ever chosen.
        this.turnTracker = new ToolBar(8, 7);
        turnTracker.setDisplayBounds(new DisplayBounds(29, 0, 1, 69));
        turnTracker.addTab("Turn:").addTab("Player").addTab("Dragon");
        this.story = new ToolBar(8, 7);
        // The two-argument bounds put the title bar at the top-left of the 31 by 69 screen.
        story.setDisplayBounds(new DisplayBounds(1, 69));
        story.addTab(this.storyTitle);
        this.units = new ClickListWithIcons(unitNames, unitSide, unitSymbols, unitColors);
        // Bounds are row, column, height, width: the unit list starts at row 5 with one row per
        // distinct unit name.
        units.setDisplayBounds(new DisplayBounds(5, 1, unitNames.size(), 24));
        this.tiles = new ClickListWithIcons(tileNames, tileSymbols, tileColors);
        // The tile list starts four rows below the end of the unit list, e.g. three unit names put
        // the units at rows 5 to 7 and the tiles at row 12.
        tiles.setDisplayBounds(new DisplayBounds(9 + unitNames.size(), 1, tileNames.size(), 24));
        this.room = new RoomDisplay("Main", battlefield.getLayout().getRoom("Main"), allUnits);
        room.setDisplayBounds(new DisplayBounds(3, 30, 22, 39));
        this.roomDecorations = new RoomDecorations("Main", battlefield.getLayout().getRoom("Main"));
        roomDecorations.setDisplayBounds(new DisplayBounds(5, 32, 20, 35));
        // Clears any message left by an earlier logEvent, so the command bar shows again.
        this.eventText = null;
    }

    /**
     * Redraws the board for the side whose turn begins without registering commands. With an empty
     * move map, no autofill tiles are highlighted until takeTurn runs.
     */
    @Override
    public void turnStart(boolean playerOne, CombatState battlefield) {
        // get units
        List<Unit> allUnits = new ArrayList<>(30);
        allUnits.addAll(battlefield.getTeamOneUnits());
        allUnits.addAll(battlefield.getTeamTwoUnits());

        // get set up for display - units
        Set<String> uniqueUnitNames = new HashSet<>();
        List<String> unitNames = new ArrayList<>();
        List<Character> unitSymbols = new ArrayList<>();
        List<Integer> unitColors = new ArrayList<>();
        List<Integer> unitSide = new ArrayList<>();
        for (Unit unit : battlefield.getTeamOneUnits()) {
            if (!uniqueUnitNames.contains(unit.getName())) {
                uniqueUnitNames.add(unit.getName());
                unitNames.add(unit.getName());
                unitSymbols.add(unit.getSymbol());
                unitColors.add(unit.getColorCode());
                unitSide.add(10);
            }
        }
        uniqueUnitNames.clear();
        for (Unit unit : battlefield.getTeamTwoUnits()) {
            if (!uniqueUnitNames.contains(unit.getName())) {
                uniqueUnitNames.add(unit.getName());
                unitNames.add(unit.getName());
                unitSymbols.add(unit.getSymbol());
                unitColors.add(unit.getColorCode());
                unitSide.add(9);
            }
        }

        // get set up for display - tiles
        Set<String> uniqueTileNames = new HashSet<>();
        List<Tile> uniqueTileInstances = new LinkedList<>();
        List<String> tileNames = new ArrayList<>();
        List<Character> tileSymbols = new ArrayList<>();
        List<Integer> tileColors = new ArrayList<>();
        for (Tile[] row : battlefield.getLayout().getRoom("Main").getFloorPlan()) {
            for (Tile tile : row) {
                if (!uniqueTileNames.contains(tile.getTileName())) {
                    uniqueTileNames.add(tile.getTileName());
                    uniqueTileInstances.add(tile);
                    tileNames.add(tile.getTileName());
                    tileSymbols.add(tile.getSymbol());
                    tileColors.add(tile.getColor());
                }
            }
        }

        // format the display
        compileDisplay(battlefield, unitNames, unitSide, unitSymbols, unitColors, tileNames, tileSymbols, tileColors, allUnits);
        // playerOne selects the Player tab, otherwise the Dragon tab.
        turnTracker.highlight(playerOne ? "Player" : "Dragon");
        refreshUI(new HashMap<String, CombatMove>(), battlefield);
    }

    /**
     * Shows the message under the room and blocks until Enter. eventText is not cleared
     * afterwards, so the message stays on screen until the next compileDisplay.
     */
    @Override
    public void logEvent(String event) {
        this.eventText = event;
        commandText.setText("");
        // Passing null is harmless here: refreshUI reads the battlefield only when the map holds
        // the best-fit command, and this map is empty.
        refreshUI(new HashMap<String, CombatMove>(), null);
        InputJournal journal = gameWindow.getJournal();
        boolean done = false;
        while(!done) {
            InputSnapshot input = journal.updateInput(50);
            if (null != input && InputSnapshot.KEY_DOWN == input.getInputEventType()) {
                if ("Enter".equals(input.getKeyName())) {
                    done = true;
                }
            }
        }
    }

    @Override
    public void logEvent(RoomCoordinate coordinate, String event) {
        // The coordinate is ignored; the message is shown and awaited like a plain event.
        logEvent(event);
    }

    @Override
    public void logEvent(RoomCoordinate coordinate, char symbol, int color, int highlight) {
        // Only records the marker without redrawing, so it appears on the next refreshUI.
        roomDecorations.addDecoration(coordinate, symbol, color, highlight);
    }

    @Override
    public void logVictory(String victoryMessage, boolean teamOneWin) {
        // The victory text is shown like any event, blocking until Enter; teamOneWin does not
        // change the display.
        logEvent(victoryMessage);
    }

    /**
     * Composes the whole 31 by 69 screen anew on each call and hands it to the game window. Room
     * layers are pushed in order: room, then decorations, move highlights, attack highlights and
     * autofill last. Later layers therefore go over earlier ones.
     */
    private void refreshUI(Map<String, CombatMove> combatMoves, CombatState resolveOn) {
        // make top level display buffer
        DisplayBuffer displayBuffer = new DisplayBuffer(31, 69);
        displayBuffer.writeFill(' ', 0, 0);
        displayBuffer.writeChar('$', 30, 0, 6, 0);

        // draw elements
        if (null != this.eventText) {
            // Centers the message in the 35-column band that starts at column 32. A 21-character
            // message gives (35 - 21) / 2 = 7, so it starts at column 39. Text longer than 35
            // gives a negative offset and starts left of column 32.
            int offSet = 35 - this.eventText.length();
            offSet /= 2;
            displayBuffer.writeLine(this.eventText, 26, 32 + offSet, 7, 0);
            displayBuffer.writeLine("enter to advance", 30, 2, 6, 0);
        } else {
            // With no event pending, the prompt marker is drawn and the one-row command band is
            // blanked before the input text is pushed.
            displayBuffer.writeChar('}', 30, 36, 6, 0);
            displayBuffer.setWritingBounds(new DisplayBounds(26,32,1,35));
            displayBuffer.writeFill(' ', 0, 0);
            commandText.pushToBuffer(displayBuffer);
        }
        // Shows the two lists with headers, or the last described tile or unit when description
        // mode is on.
        if (!this.isDescription) { // write out units and things
            HeaderDecoration unitListHeader = new HeaderDecoration("Units", units);
            unitListHeader.pushToBuffer(displayBuffer);
            HeaderDecoration tileListHeader = new HeaderDecoration("Tiles", tiles);
            tileListHeader.pushToBuffer(displayBuffer);
            units.pushToBuffer(displayBuffer);
            tiles.pushToBuffer(displayBuffer);
        } else { // write out description
            descriptionHeader.pushToBuffer(displayBuffer);
            description.pushToBuffer(displayBuffer);
        }
        turnTracker.pushToBuffer(displayBuffer);
        story.pushToBuffer(displayBuffer);
        room.pushToBuffer(displayBuffer);
        roomDecorations.pushToBuffer(displayBuffer);
        moveTiles.pushToBuffer(displayBuffer);
        attackTiles.pushToBuffer(displayBuffer);
        // Previews what Enter would do: the best-fit command name is written next to the prompt.
        if (commandText.getText().length() > 0) {// autoFillTiles populated by commandText
            String command = commandText.getText();
            String bestFit = commandNames.bestFitCommand(command);
            // Writing bounds may still be narrowed to the command band, so they are reset to the
            // full screen before writing the preview.
            displayBuffer.setWritingBounds(new DisplayBounds(31, 69));
            displayBuffer.writeLine(bestFit, 30, 38, 14, 0);
            // Only valid moves highlight tiles in the preview, and they use the move's own color
            // and tile list.
            if(combatMoves.containsKey(bestFit)) {
                CombatMove autoFill = combatMoves.get(bestFit);
                autoFillTiles.setHighlightColor(autoFill.highlightColor());
                autoFillTiles.setHighlighted(autoFill.highlightTiles(resolveOn));
                autoFillTiles.pushToBuffer(displayBuffer);
            }
        }
        // Sends the finished text, text colors and highlight colors to the window in one update.
        gameWindow.updatePanel(displayBuffer.getText(), displayBuffer.getTextColor(), displayBuffer.getHighlightColor());
    }
}
