/*
 * Draws one frame of the combat screen into a DisplayBuffer and turns mouse positions into
 * coordinate names. display blanks the media screen and draws the "Main" room with every unit on
 * it. It then lays highlights on top: movement range, melee threat range, and any auto-fill tiles
 * the model carries. After that it draws a unit directory, a drill-down panel and the message log.
 * Every helper reads screen regions from the positioning field, so display or mouseLocation must
 * run before any helper is called. mouseLocation builds a room display only to convert a screen
 * cell into a row-and-column name, which the Select link classes compare against.
 */
package com.quavonor.hoardandhold.ui.chain.combat;

import com.quavonor.hoardandhold.combat.ai.AIUtilities;
import com.quavonor.hoardandhold.combat.boltattacks.BoltAttack;
import com.quavonor.hoardandhold.combat.layout.CoordinateNames;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.combat.tile.Tile;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.ui.chain.LinkCanvasView;
import com.quavonor.hoardandhold.ui.chain.UpdateEvent;
import com.quavonor.hoardandhold.ui.elements.HeaderDecoration;
import com.quavonor.hoardandhold.ui.elements.HighlightedTiles;
import com.quavonor.hoardandhold.ui.elements.MultiParagraphText;
import com.quavonor.hoardandhold.ui.elements.ParagraphElement;
import com.quavonor.hoardandhold.ui.elements.RoomDisplay;
import com.quavonor.hoardandhold.ui.windowing.ComponentPositioning;
import com.quavonor.tui.DisplayBuffer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class CombatLinkView implements LinkCanvasView<CombatLinkModel> {
    
    /**
     * Stays null until display or mouseLocation stores the current layout. Every private helper
     * reads its regions (map, log, HUD info, left column) from here.
     */
    private ComponentPositioning positioning;

    @Override
    public void display(CombatLinkModel model, DisplayBuffer canvas, ComponentPositioning positioning, int mouseRow,
                        int mouseColumn) {
        this.positioning = positioning;

        // Bounds are set to the media screen before the space fill below. log moves the bounds
        // again later in the frame.
        canvas.setWritingBounds(positioning.getMediaScreen());

        canvas.writeFill(' ', 0, 0);

        // Team one is added before team two. drillDownDisplay scans this list in order, so if
        // units share a square, the team-one unit is the one described.
        List<Unit> allUnits = new LinkedList<>();
        allUnits.addAll(model.getCombatState().getTeamOneUnits());
        allUnits.addAll(model.getCombatState().getTeamTwoUnits());

        // The room is pushed before the highlight overlays below, so those overlays are written
        // after the room tiles.
        RoomDisplay roomDisplay = roomDisplay(model.getCombatState(), mouseRow, mouseColumn, allUnits);
        roomDisplay.pushToBuffer(canvas);

        // The same mouse position is converted again for each consumer; nothing is cached between
        // the three calls.
        displayMovement(roomDisplay.chosenCoordinate(mouseRow, mouseColumn), model.getActor(),
                        model.getCombatState(), allUnits, canvas);
        displayThreatRange(roomDisplay.chosenCoordinate(mouseRow, mouseColumn), model.getActor(),
                        model.getCombatState(), allUnits, canvas);
        displayAutoFillTiles(model.getAutoFillTiles(), model.getAutoFillColor(), model.getCombatState().getLayout(),
                        canvas);

        // Keeps only the first unit of each name, in list order, so the directory shows one entry
        // per kind of unit. For example, team one [Goblin, Goblin, Orc] gives [Goblin, Orc].
        Set<String> uniqueUnitNames = new HashSet<>();
        List<Unit> teamOneExampleUnits = new ArrayList<>();
        for (Unit unit : model.getCombatState().getTeamOneUnits()) {
            if (!uniqueUnitNames.contains(unit.getName())) {
                uniqueUnitNames.add(unit.getName());
                teamOneExampleUnits.add(unit);
            }
        }

        // The set is cleared so that a name present on both teams still gets one entry in each
        // team's list.
        uniqueUnitNames.clear();
        List<Unit> teamTwoExampleUnits = new ArrayList<>();
        for (Unit unit : model.getCombatState().getTeamTwoUnits()) {
            if (!uniqueUnitNames.contains(unit.getName())) {
                uniqueUnitNames.add(unit.getName());
                teamTwoExampleUnits.add(unit);
            }
        }

        directory(teamOneExampleUnits, teamTwoExampleUnits, canvas);
        drillDownDisplay(roomDisplay.chosenCoordinate(mouseRow, mouseColumn), canvas, model.getActor(), allUnits,
                        model.getCombatState().getLayout().getRoom("Main"), model.getAlerts(),
                        model.getAlertColors());
        log(model.getMessages(), canvas);
    }

    /**
     * Choice order: a team-one unit under the mouse, then a team-two unit, then the actor. The
     * opposite team is passed in as enemies. The actor fallback always treats team two as the
     * enemy, and with no match and no actor nothing is drawn.
     */
    private void displayMovement(RoomCoordinate mouse, Unit actor, CombatState combatState, List<Unit> allUnits,
                                 DisplayBuffer canvas) {
        for (Unit unit : combatState.getTeamOneUnits()) {
            if ((unit.getRow() == mouse.getRow()) && (unit.getColumn() == mouse.getColumn())) {
                movementForUnit(unit, combatState.getTeamTwoUnits(), allUnits, combatState.getLayout(), canvas);
                return;
            }
        }
        for (Unit unit : combatState.getTeamTwoUnits()) {
            if ((unit.getRow() == mouse.getRow()) && (unit.getColumn() == mouse.getColumn())) {
                movementForUnit(unit, combatState.getTeamOneUnits(), allUnits, combatState.getLayout(), canvas);
                return;
            }
        }

        if (null != actor) {
            movementForUnit(actor, combatState.getTeamTwoUnits(), allUnits, combatState.getLayout(), canvas);
            return;
        }
    }

    /**
     * Highlights in color 6 the squares returned by AIUtilities.legalMovements. That call gets the
     * unit, all units, the layout, and the squares the enemy units threaten, which are computed
     * first.
     */
    private void movementForUnit(Unit unit, List<Unit> enemyUnits, List<Unit> allUnits, LocationLayout layout,
                                 DisplayBuffer canvas) {
        HighlightedTiles unitMoves = new HighlightedTiles("Main", layout.getRoom("Main"), 6);
        unitMoves.setHighlighted(AIUtilities.legalMovements(unit, allUnits,
                                                            AIUtilities.threatenedSquares(enemyUnits,layout), layout));
        unitMoves.setDisplayBounds(positioning.getMap());
        unitMoves.pushToBuffer(canvas);
    }

    /**
     * Uses the same choice order as displayMovement but needs no enemy list, because the threat
     * comes only from the chosen unit's melee attack at its own square.
     */
    private void displayThreatRange(RoomCoordinate mouse, Unit actor, CombatState combatState, List<Unit> allUnits,
                                    DisplayBuffer canvas) {
        for (Unit unit : combatState.getTeamOneUnits()) {
            if ((unit.getRow() == mouse.getRow()) && (unit.getColumn() == mouse.getColumn())) {
                threatForUnit(unit, combatState.getLayout(), canvas);
                return;
            }
        }
        for (Unit unit : combatState.getTeamTwoUnits()) {
            if ((unit.getRow() == mouse.getRow()) && (unit.getColumn() == mouse.getColumn())) {
                threatForUnit(unit, combatState.getLayout(), canvas);
                return;
            }
        }
        if (null != actor) {
            threatForUnit(actor, combatState.getLayout(), canvas);
            return;
        }
    }

    /**
     * Highlights in color 1 the squares the unit's melee attack threatens from its current row and
     * column in the "Main" room.
     */
    private void threatForUnit(Unit unit, LocationLayout layout, DisplayBuffer canvas) {
        HighlightedTiles unitThreats = new HighlightedTiles("Main", layout.getRoom("Main"), 1);
        unitThreats.setHighlighted(unit.getMeleeAttack().threatenedSquares("Main", unit.getRow(), unit.getColumn(),
                                                                           layout));
        unitThreats.setDisplayBounds(positioning.getMap());
        unitThreats.pushToBuffer(canvas);
    }

    /**
     * A null list means no pending move to preview and draws nothing. An empty list still builds
     * and pushes an overlay with no tiles.
     */
    private void displayAutoFillTiles(List<RoomCoordinate> highlighted, int fillColor, LocationLayout layout,
                                      DisplayBuffer canvas) {
        if (null == highlighted) {
            return;
        }
        HighlightedTiles autoFill = new HighlightedTiles("Main", layout.getRoom("Main"), fillColor);
        autoFill.setHighlighted(highlighted);
        autoFill.setDisplayBounds(positioning.getMap());
        autoFill.pushToBuffer(canvas);
    }

    /**
     * Writes a "Log" title on row 0 and a rule of '=' across the full width on row 1. It then
     * fills the region upward from the bottom with the newest messages.
     */
    private void log(List<String> logEvents, DisplayBuffer canvas) {
        canvas.setWritingBounds(positioning.getLog());
        canvas.writeLine("Log", 0, 0, 6, 0);
        for (int column = 0; column < positioning.getLog().getWidth(); column++) {
            canvas.writeChar('=', 1, column, 6, 0);
        }
        // The loop starts at the newest message and shows at most height minus 3 messages. The
        // last message goes on row height minus 1 and each older one a row higher. Example: height
        // 10 and 20 messages writes messages 19 down to 13 on rows 9 to 3, leaving row 2 blank.
        // Lines containing "Turn" start at column 0; all others are indented 4.
        int bottomRow = positioning.getLog().getHeight();
        for (int i = logEvents.size() - 1; (i >= 0) && ((logEvents.size() - i) < (bottomRow - 2)); i--) {
            String message = logEvents.get(i);
            canvas.writeLine(message, bottomRow + i - logEvents.size(), message.contains("Turn") ? 0 : 4,
                        7, 0);
        }
    }

    /**
     * Picks what the HUD panel shows, in priority order: the unit on the coordinate, otherwise the
     * room tile there, otherwise the actor. If none applies, the game alerts are shown.
     */
    private void drillDownDisplay(RoomCoordinate coordinate, DisplayBuffer canvas, Unit actor,
                                  List<Unit> allUnits, LocationRoom room, List<String> alerts,
                                  List<Integer> alertColors) {
        for (Unit unit : allUnits) {
            if ((unit.getRow() == coordinate.getRow()) && (unit.getColumn() == coordinate.getColumn())) {
                drillDownDisplayOnUnit(unit, canvas);
                return;
            }
        }
        // containsPoint guards getTile against coordinates that fall outside the "Main" room.
        if ((null != coordinate) && (room.containsPoint(coordinate.getRow(), coordinate.getColumn()))) {
            drillDownDisplayOnTile(room.getTile(coordinate.getRow(), coordinate.getColumn()), canvas);
            return;
        }
        if (null != actor) {
            drillDownDisplayOnUnit(actor, canvas);
            return;
        }
        showGameAlerts(canvas, alerts, alertColors);
    }

    /**
     * Builds four paragraphs: symbol and short text; long text; powers (the melee attack, then
     * each bolt attack, one per line); and the five save values. The header takes the unit's name
     * and the short-description paragraph, and is pushed before the body.
     */
    private void drillDownDisplayOnUnit(Unit unit, DisplayBuffer canvas) {
        ParagraphElement shortDescription = new ParagraphElement();
        shortDescription.addWord(String.valueOf(unit.getSymbol()), unit.getColorCode(), 0);
        shortDescription.addText(unit.getShortDescription(), 7, 0);
        ParagraphElement longDescription = new ParagraphElement();
        longDescription.addText(unit.getLongDescription(), 7, 0);
        ParagraphElement powers = new ParagraphElement();
        powers.addText(unit.getMeleeAttack().describe() + " \n", 7, 0);
        for (BoltAttack boltAttack : unit.getBoltAttacks()) {
            powers.addText(boltAttack.describe() + " \n", 7, 0);
        }
        ParagraphElement defense = new ParagraphElement();
        defense.addText("Melee Defense  : " + unit.getMeleeSave() + " \n", 7, 0);
        defense.addText("Fire Defense   : " + unit.getFireSave() + " \n", 7, 0);
        defense.addText("Acid Defense   : " + unit.getAcidSave() + " \n", 7, 0);
        defense.addText("Magic Defense  : " + unit.getMagicSave() + " \n", 7, 0);
        defense.addText("Poison Defense : " + unit.getPoisonSave() + " \n", 7, 0);
        MultiParagraphText description = new MultiParagraphText();
        description.addParagraph(shortDescription);
        description.addParagraph(longDescription);
        description.addParagraph(powers);
        description.addParagraph(defense);
        description.setDisplayBounds(positioning.getHudInfo());
        HeaderDecoration descriptionHeader = new HeaderDecoration(unit.getName(), shortDescription);
        descriptionHeader.pushToBuffer(canvas);
        description.pushToBuffer(canvas);
    }

    /**
     * Same layout as the unit panel but with only the short and long description paragraphs; the
     * tile name becomes the header.
     */
    private void drillDownDisplayOnTile(Tile tile, DisplayBuffer canvas) {
        ParagraphElement shortDescription = new ParagraphElement();
        shortDescription.addWord(String.valueOf(tile.getSymbol()), tile.getColor(), 0);
        shortDescription.addText(tile.getShortDescription(), 7, 0);
        ParagraphElement longDescription = new ParagraphElement();
        longDescription.addText(tile.getLongDescription(), 7, 0);
        MultiParagraphText description = new MultiParagraphText();
        description.addParagraph(shortDescription);
        description.addParagraph(longDescription);
        description.setDisplayBounds(positioning.getHudInfo());
        HeaderDecoration descriptionHeader = new HeaderDecoration(tile.getTileName(), shortDescription);
        descriptionHeader.pushToBuffer(canvas);
        description.pushToBuffer(canvas);
    }

    /**
     * alerts and alertColors are parallel lists read by the same index. alertColors must have at
     * least as many entries as alerts, or get throws IndexOutOfBoundsException. An empty alerts
     * list shows only the "Alerts" header over an empty body.
     */
    private void showGameAlerts(DisplayBuffer canvas, List<String> alerts, List<Integer> alertColors) {
        MultiParagraphText description = new MultiParagraphText();
        for (int index = 0; index < alerts.size(); index++) {
            ParagraphElement alertParagraph = new ParagraphElement();
            alertParagraph.addText(alerts.get(index), alertColors.get(index), 0);
            description.addParagraph(alertParagraph);
        }
        description.setDisplayBounds(positioning.getHudInfo());
        HeaderDecoration descriptionHeader = new HeaderDecoration("Alerts", description);
        descriptionHeader.pushToBuffer(canvas);
        description.pushToBuffer(canvas);
    }

    /**
     * Builds the "Main" room view inside the map region and marks the mouse cell. The same object
     * serves for drawing and, through chosenCoordinate, for turning a screen row and column into a
     * room coordinate.
     */
    private RoomDisplay roomDisplay(CombatState battlefield, int mouseRow, int mouseColumn, List<Unit> allUnits) {
        RoomDisplay room = new RoomDisplay("Main", battlefield.getLayout().getRoom("Main"), allUnits);
        room.setDisplayBounds(positioning.getMap());
        room.highlightCoordinates(mouseRow, mouseColumn);
        return room;
    }

    /**
     * Each entry shows symbol, name, the five saves (melee, fire, acid, magic, poison), a line
     * break, then the melee attack description. Team-one names use color 6 and team-two names
     * color 1, matching the movement and threat highlight colors.
     */
    private void directory(List<Unit> teamOneUnits, List<Unit> teamTwoUnits, DisplayBuffer pageView) {
        MultiParagraphText units = new MultiParagraphText();
        for (Unit unit : teamOneUnits) {
            ParagraphElement unitDescription = new ParagraphElement();
            unitDescription.addWord(String.valueOf(unit.getSymbol()), unit.getColorCode(), 0);
            unitDescription.addText(unit.getName(), 6, 0);
            unitDescription.addWord("" + unit.getMeleeSave(), 7, 0);
            unitDescription.addWord("" + unit.getFireSave(), 7, 0);
            unitDescription.addWord("" + unit.getAcidSave(), 7, 0);
            unitDescription.addWord("" + unit.getMagicSave(), 7, 0);
            unitDescription.addWord("" + unit.getPoisonSave(), 7, 0);
            unitDescription.addWord("\n", 7, 0);
            unitDescription.addText(unit.getMeleeAttack().describe(), 7, 0);
            units.addParagraph(unitDescription);
        }
        for (Unit unit : teamTwoUnits) {
            ParagraphElement unitDescription = new ParagraphElement();
            unitDescription.addWord(String.valueOf(unit.getSymbol()), unit.getColorCode(), 0);
            unitDescription.addText(unit.getName(), 1, 0);
            unitDescription.addWord("" + unit.getMeleeSave(), 7, 0);
            unitDescription.addWord("" + unit.getFireSave(), 7, 0);
            unitDescription.addWord("" + unit.getAcidSave(), 7, 0);
            unitDescription.addWord("" + unit.getMagicSave(), 7, 0);
            unitDescription.addWord("" + unit.getPoisonSave(), 7, 0);
            unitDescription.addWord("\n", 7, 0);
            unitDescription.addText(unit.getMeleeAttack().describe(), 7, 0);
            units.addParagraph(unitDescription);
        }
        units.setDisplayBounds(positioning.getLeftColumn());
        HeaderDecoration unitListHeader = new HeaderDecoration("Units", units);
        unitListHeader.pushToBuffer(pageView);
        units.pushToBuffer(pageView);
    }

    @Override
    public UpdateEvent mouseLocation(CombatLinkModel model, ComponentPositioning positioning, int row, int column) {
        // Stores the positioning because roomDisplay reads the map region from it. An empty unit
        // list is enough here, since only the coordinate conversion is used.
        this.positioning = positioning;
        RoomCoordinate chosenCoordinate = roomDisplay(model.getCombatState(), row, column,
                new LinkedList<>()).chosenCoordinate(row, column);
        // The event name is the row name followed directly by the column name. SelectActorLink,
        // SelectDestinationLink and SelectVictimLink accept this bare form.
        return new UpdateEvent("" + CoordinateNames.rowName(chosenCoordinate.getRow())
                                       + CoordinateNames.columnName(chosenCoordinate.getColumn()));
    }
}
