/*
 * Builds the text commands offered on the combat page and draws that page. availableCommands wraps
 * each valid move in a command that reports finished and returns the move. It also adds commands
 * for each unit, for each distinct tile name and for the directory, which only write highlight
 * lists or detail selections into the shared CombatModel. Every command's fire returns a new
 * CombatView, which reads those model fields back to draw the room, its overlays and at most one
 * side panel. Threat and move ranges are computed when availableCommands runs and stored in the
 * commands, so the list must be rebuilt after units move.
 */
package com.quavonor.hoardandhold.ui.controllers.combat;

import com.quavonor.hoardandhold.combat.ai.AIUtilities;
import com.quavonor.hoardandhold.combat.boltattacks.BoltAttack;
import com.quavonor.hoardandhold.combat.layout.CoordinateNames;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.combat.tile.Tile;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.ui.PageCommand;
import com.quavonor.hoardandhold.ui.PageController;
import com.quavonor.hoardandhold.ui.PageView;
import com.quavonor.hoardandhold.ui.elements.ClickList;
import com.quavonor.hoardandhold.ui.elements.ClickListWithIcons;
import com.quavonor.hoardandhold.ui.elements.HeaderDecoration;
import com.quavonor.hoardandhold.ui.elements.HighlightedTiles;
import com.quavonor.hoardandhold.ui.elements.MultiParagraphText;
import com.quavonor.hoardandhold.ui.elements.ParagraphElement;
import com.quavonor.hoardandhold.ui.elements.RoomDecorations;
import com.quavonor.hoardandhold.ui.elements.RoomDisplay;
import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * M is bounded by CombatModel so every command and view can call the model's setters and getters
 * whatever concrete model the page uses.
 */
public class CombatController<M extends CombatModel> implements PageController<M, CombatMove> {

    @Override
    public List<PageCommand<M, CombatMove>> availableCommands(CombatModel model) {
        // Commands are appended in a fixed order: moves first, then per-unit ranges, unit and tile
        // descriptions, directory, the two clear commands and finally the plain combat redraw.
        List<PageCommand<M, CombatMove>> commands = new LinkedList<>();

        // Both teams are merged once here so the list can be passed to every legalMovements call
        // and used for one describe command per unit.
        List<Unit> allUnits = new LinkedList<>();
        allUnits.addAll(model.getCombatState().getTeamOneUnits());
        allUnits.addAll(model.getCombatState().getTeamTwoUnits());

        // One finishing command per valid move; its text comes from the move's own commandName.
        for (CombatMove move : model.getCombatState().validMoves()) {
            commands.add(new ChoseCombatMoveCommand(move, model));
        }

        // For team one, the threat range comes from the unit's melee attack in the "Main" room,
        // and the move range is computed against the squares team two threatens. A unit at row
        // name B and column name 3 gets "B3 threat range" and "B3 move range".
        for (Unit unit : model.getCombatState().getTeamOneUnits()) {
            commands.add(new ThreatRangeCommand<>(
                    "" + CoordinateNames.rowName(unit.getRow()) +
                            CoordinateNames.columnName(unit.getColumn()) + " threat range",
                    unit.getMeleeAttack().threatenedSquares("Main",
                            unit.getRow(), unit.getColumn(),
                            model.getCombatState().getLayout()),
                    model));
            commands.add(new ValidMovesCommand<>(
                    "" + CoordinateNames.rowName(unit.getRow()) +
                            CoordinateNames.columnName(unit.getColumn()) + " move range",
                    AIUtilities.legalMovements(unit, allUnits,
                            AIUtilities.threatenedSquares(model.getCombatState().getTeamTwoUnits(), model.getCombatState().getLayout()),
                            model.getCombatState().getLayout()),
                    model));
        }

        // Mirror of the team one loop, except that move ranges are computed against the squares
        // team one threatens.
        for (Unit unit : model.getCombatState().getTeamTwoUnits()) {
            commands.add(new ThreatRangeCommand<>(
                    "" + CoordinateNames.rowName(unit.getRow()) +
                            CoordinateNames.columnName(unit.getColumn()) + " threat range",
                    unit.getMeleeAttack().threatenedSquares("Main",
                            unit.getRow(), unit.getColumn(),
                            model.getCombatState().getLayout()),
                    model));
            commands.add(new ValidMovesCommand<>(
                "" + CoordinateNames.rowName(unit.getRow()) +
                        CoordinateNames.columnName(unit.getColumn()) + " move range",
                AIUtilities.legalMovements(unit, allUnits,
                        AIUtilities.threatenedSquares(model.getCombatState().getTeamOneUnits(), model.getCombatState().getLayout()),
                                model.getCombatState().getLayout()),
                model));
        }

        // Describe commands are built for both teams; their text is computed when asked, so it
        // follows the unit's current position.
        allUnits.forEach(unit -> commands.add(new DescribeUnitCommand<>(unit, model)));

        // Tiles are deduplicated by name, so a floor plan holding forty tiles named "Floor" yields
        // a single "describe Floor". The first tile met in row-by-row order is the one that
        // command describes.
        Set<String> uniqueTileNames = new HashSet<>();
        for (Tile[] rowTiles : model.getCombatState().getLayout().getRoom("Main").getFloorPlan()) {
            for (Tile tile: rowTiles) {
                if (!uniqueTileNames.contains(tile.getTileName())) {
                    uniqueTileNames.add(tile.getTileName());
                    commands.add(new DescribeTileCommand<>(tile, model));
                }
            }
        }

        commands.add(new DirectoryCommand<>(model));
        // The clear commands store an empty list rather than null, so firing them hands the view
        // an empty highlight list and no range is drawn.
        commands.add(new ValidMovesCommand<M>("clear move", new LinkedList<>(), model));
        commands.add(new ThreatRangeCommand<M>("clear threat", new LinkedList<>(), model));

        // This command changes no model state; firing it only returns a fresh view, which redraws
        // the page as the model stands.
        commands.add(new PageCommand<M, CombatMove>() {
            @Override
            public String commandText() {
                return "combat";
            }

            @Override
            public String tiedToTab() {
                return "Combat";
            }

            @Override
            public boolean finished() {
                return false;
            }

            @Override
            public CombatMove uiReturns() {
                return null;
            }

            @Override
            public PageView<M> fire() {
                return new CombatView<>();
            }
        });
        return commands;
    }

    /**
     * Wraps one valid move. It is the only command built here whose finished is true and whose
     * uiReturns is not null; all the others report false and null.
     */
    public static class ChoseCombatMoveCommand<M extends CombatModel> implements PageCommand<M, CombatMove> {
        private CombatMove chosenMove;
        private CombatModel model;

        public ChoseCombatMoveCommand(CombatMove chosenMove, CombatModel model) {
            this.chosenMove = chosenMove;
            this.model = model;

        }

        @Override
        public String commandText() {
            return chosenMove.commandName();
        }

        @Override
        public String tiedToTab() {
            return "Combat";
        }

        @Override
        public boolean finished() {
            return true;
        }

        @Override
        public CombatMove uiReturns() {
            return chosenMove;
        }

        @Override
        public PageView<M> fire() {
            // Before returning the view, the move's highlight tiles and colour are stored in the
            // model, so the rendered page shows what the chosen move affects.
            model.setAutofillTiles(chosenMove.highlightTiles(model.getCombatState()));
            model.setAutofillColor(chosenMove.highlightColor());

            return new CombatView<>();
        }
    }

    /**
     * Stores a precomputed list of reachable coordinates and, when fired, replaces the model's
     * movement highlight with it.
     */
    public static class ValidMovesCommand<M extends CombatModel> implements PageCommand<M, CombatMove> {
        private String commandText;
        private List<RoomCoordinate> validMoves;
        private CombatModel viewModel;

        public ValidMovesCommand(String commandText, List<RoomCoordinate> validMoves, CombatModel viewModel) {
            this.commandText = commandText;
            this.validMoves = validMoves;
            this.viewModel = viewModel;
        }

        @Override
        public String commandText() {
            return commandText;
        }

        @Override
        public String tiedToTab() {
            return "Combat";
        }

        @Override
        public boolean finished() {
            return false;
        }

        @Override
        public CombatMove uiReturns() {
            return null;
        }

        @Override
        public PageView<M> fire() {
            // Only the movement field is replaced, so any threat highlight already set stays
            // visible alongside it.
            viewModel.setMovementTiles(validMoves);
            return new CombatView<>();
        }
    }

    /**
     * Same shape as ValidMovesCommand, but writes the threat field, which the view draws with its
     * own overlay and colour.
     */
    public static class ThreatRangeCommand<M extends CombatModel> implements PageCommand<M, CombatMove> {
        private String commandText;
        private List<RoomCoordinate> threatRange;
        private CombatModel viewModel;

        public ThreatRangeCommand(String commandText, List<RoomCoordinate> threatRange, CombatModel viewModel) {
            this.commandText = commandText;
            this.threatRange = threatRange;
            this.viewModel = viewModel;
        }

        @Override
        public String commandText() {
            return commandText;
        }

        @Override
        public String tiedToTab() {
            return "Combat";
        }

        @Override
        public boolean finished() {
            return false;
        }

        @Override
        public CombatMove uiReturns() {
            return null;
        }

        @Override
        public PageView<M> fire() {
            viewModel.setThreatTiles(threatRange);
            return new CombatView<>();
        }
    }

    /**
     * Shows one unit in the side panel; the command label is built from the unit's row and column
     * names at the moment it is read.
     */
    public static class DescribeUnitCommand<M extends CombatModel> implements PageCommand<M, CombatMove> {
        private Unit unit;
        private CombatModel viewModel;

        public DescribeUnitCommand(Unit unit, CombatModel viewModel) {
            this.unit = unit;
            this.viewModel = viewModel;
        }

        @Override
        public String commandText() {
            return
                    "" + CoordinateNames.rowName(unit.getRow()) +
                            CoordinateNames.columnName(unit.getColumn()) + " describe";
        }

        @Override
        public String tiedToTab() {
            return "Combat";
        }

        @Override
        public boolean finished() {
            return false;
        }

        @Override
        public CombatMove uiReturns() {
            return null;
        }

        @Override
        public PageView<M> fire() {
            // The view checks the directory flag first, then the detail tile, then the unit.
            // Clearing both of the first two is needed, or a tile chosen earlier would keep hiding
            // this unit.
            viewModel.setUseDirectory(false);
            viewModel.setDetailsUnit(unit);
            viewModel.setDetailsTile(null);

            return new CombatView<>();
        }
    }

    public static class DescribeTileCommand<M extends CombatModel> implements PageCommand<M, CombatMove> {
        private Tile tile;
        private CombatModel viewModel;

        public DescribeTileCommand(Tile tile, CombatModel viewModel) {
            this.tile = tile;
            this.viewModel = viewModel;
        }

        @Override
        public String commandText() {
            return "describe " + tile.getTileName();
        }

        @Override
        public String tiedToTab() {
            return "Combat";
        }

        @Override
        public boolean finished() {
            return false;
        }

        @Override
        public CombatMove uiReturns() {
            return null;
        }

        @Override
        public PageView<M> fire() {
            // Clearing the directory flag is what lets the tile panel show. The unit is cleared
            // too, so the model holds one selection at a time.
            viewModel.setUseDirectory(false);
            viewModel.setDetailsUnit(null);
            viewModel.setDetailsTile(tile);

            return new CombatView<>();
        }
    }

    public static class DirectoryCommand<M extends CombatModel> implements PageCommand<M, CombatMove> {
        private CombatModel viewModel;

        public DirectoryCommand(CombatModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public String commandText() {
            return "directory";
        }

        @Override
        public String tiedToTab() {
            return "Combat";
        }

        @Override
        public boolean finished() {
            return false;
        }

        @Override
        public CombatMove uiReturns() {
            return null;
        }

        @Override
        public PageView<M> fire() {
            // The directory wins over any detail selection in render; both details are cleared so
            // the panel comes up empty when the flag is later turned off.
            viewModel.setUseDirectory(true);
            viewModel.setDetailsTile(null);
            viewModel.setDetailsUnit(null);

            return new CombatView<>();
        }
    }

    /**
     * Stateless view that rebuilds every element from the model on each render call.
     */
    public static class CombatView<M extends CombatModel> implements PageView<M> {
        @Override
        public void render(DisplayBuffer pageView, M viewModel) {

            List<Unit> allUnits = new LinkedList<>();
            allUnits.addAll(viewModel.getCombatState().getTeamOneUnits());
            allUnits.addAll(viewModel.getCombatState().getTeamTwoUnits());

            // Layers are pushed in this order: room, decorations, movement, threat, autofill. The
            // side panel and then the event splatter follow.
            roomDisplay(viewModel.getCombatState(), allUnits).pushToBuffer(pageView);
            roomDecorations(viewModel.getCombatState()).pushToBuffer(pageView);
            movementTiles(viewModel.getMovementTiles(), viewModel.getCombatState()).pushToBuffer(pageView);
            threatTiles(viewModel.getThreatTiles(), viewModel.getCombatState()).pushToBuffer(pageView);
            autoFillTiles(viewModel.getAutofillTiles(), viewModel.getAutofillColor(), viewModel.getCombatState()).pushToBuffer(pageView);

            // The five lists are parallel, one index per legend entry. Names are deduplicated
            // within a team only, because the set is cleared between the two loops, so a "Goblin"
            // on each team gives two entries with different side values.
            Set<String> uniqueUnitNames = new HashSet<>();
            List<String> unitNames = new ArrayList<>();
            List<Character> unitSymbols = new ArrayList<>();
            List<Integer> unitColors = new ArrayList<>();
            List<Integer> unitSide = new ArrayList<>();
            for (Unit unit : viewModel.getCombatState().getTeamOneUnits()) {
                if (!uniqueUnitNames.contains(unit.getName())) {
                    uniqueUnitNames.add(unit.getName());
                    unitNames.add(unit.getName());
                    unitSymbols.add(unit.getSymbol());
                    unitColors.add(unit.getColorCode());
                    // Side value 14 is attached to every team one entry and 9 to every team two
                    // entry, and both go to ClickListWithIcons with the names.
                    unitSide.add(14);
                }
            }
            uniqueUnitNames.clear();
            for (Unit unit : viewModel.getCombatState().getTeamTwoUnits()) {
                if (!uniqueUnitNames.contains(unit.getName())) {
                    uniqueUnitNames.add(unit.getName());
                    unitNames.add(unit.getName());
                    unitSymbols.add(unit.getSymbol());
                    unitColors.add(unit.getColorCode());
                    unitSide.add(9);
                }
            }
            // Tile legend lists, deduplicated by name across the whole "Main" floor plan, using
            // the same rule as availableCommands so the legend matches the describe commands.
            Set<String> uniqueTileNames = new HashSet<>();
            List<String> tileNames = new ArrayList<>();
            List<Character> tileSymbols = new ArrayList<>();
            List<Integer> tileColors = new ArrayList<>();
            for (Tile[] rowTiles : viewModel.getCombatState().getLayout().getRoom("Main").getFloorPlan()) {
                for (Tile tile: rowTiles) {
                    if (!uniqueTileNames.contains(tile.getTileName())) {
                        uniqueTileNames.add(tile.getTileName());
                        tileNames.add(tile.getTileName());
                        tileSymbols.add(tile.getSymbol());
                        tileColors.add(tile.getColor());
                    }
                }
            }

            // At most one side panel is drawn: the directory, else the tile details, else the unit
            // details. If none is set, nothing is drawn there.
            if (viewModel.isUseDirectory()) {
                directory(unitNames, unitSide, unitSymbols, unitColors, tileNames, tileSymbols, tileColors, pageView);
            }
            else if (viewModel.getDetailsTile() != null) {
                tileDetails(viewModel.getDetailsTile(), pageView);
            }
            else if (viewModel.getDetailsUnit() != null) {
                unitDetails(viewModel.getDetailsUnit(), pageView);
            }

            // Pushed after everything else. The model must supply a non-null splatter, since the
            // call is made on it unconditionally.
            viewModel.getEventSplatter().pushToBuffer(pageView);
        }

        /**
         * Draws the unit and tile legends as two icon lists, each under its own header.
         */
        private void directory(List<String> unitNames, List<Integer> unitSide, List<Character> unitSymbols, List<Integer> unitColors, List<String> tileNames, List<Character> tileSymbols, List<Integer> tileColors, DisplayBuffer pageView) {
            ClickList units = new ClickListWithIcons(unitNames, unitSide, unitSymbols, unitColors);
            // The third bound is the number of entries, so the list grows with the legend.
            units.setDisplayBounds(new DisplayBounds(4, 1,
                    unitNames.size(), 24));
            // Tiles use the constructor without side values; only units carry a team marker.
            ClickList tiles = new ClickListWithIcons(tileNames, tileSymbols, tileColors);
            // The tile list's first bound is 8 plus the unit count, so it moves down as the unit
            // list grows. With 3 unit names the units start at 4 and the tiles at 11.
            tiles.setDisplayBounds(new DisplayBounds(8 + unitNames.size(), 1,
                    tileNames.size(), 24));


            // Bounds are set on both lists before the headers are built from them, and the headers
            // are pushed before the lists.
            HeaderDecoration unitListHeader = new HeaderDecoration("Units", units);
            unitListHeader.pushToBuffer(pageView);
            HeaderDecoration tileListHeader = new HeaderDecoration("Tiles", tiles);
            tileListHeader.pushToBuffer(pageView);

            units.pushToBuffer(pageView);
            tiles.pushToBuffer(pageView);
        }

        /**
         * The short paragraph starts with the tile's symbol in the tile's own colour, then its
         * short description in colour 7. The long description follows as a second paragraph.
         */
        private void tileDetails(Tile tile, DisplayBuffer pageView) {
            ParagraphElement shortDescription = new ParagraphElement();
            shortDescription.addWord("" + tile.getSymbol(), tile.getColor(), 0);
            shortDescription.addText(tile.getShortDescription(), 7, 0);

            ParagraphElement longDescription = new ParagraphElement();
            longDescription.addText(tile.getLongDescription(),
                    7,
                    0);

            MultiParagraphText description = new MultiParagraphText();
            description.addParagraph(shortDescription);
            description.addParagraph(longDescription);
            description.setDisplayBounds(new DisplayBounds(4, 1,
                    24, 24));

            // The header takes the tile name and is built on the short paragraph, not on the whole
            // description.
            HeaderDecoration descriptionHeader = new HeaderDecoration(tile.getTileName(), shortDescription);
            descriptionHeader.pushToBuffer(pageView);

            description.pushToBuffer(pageView);
        }

        /**
         * Builds four paragraphs in order: symbol with short text, long text, powers, and
         * defences. They are stacked in one text block under a header with the unit's name.
         */
        private void unitDetails(Unit unit, DisplayBuffer pageView) {
            ParagraphElement shortDescription = new ParagraphElement();
            shortDescription.addWord("" + unit.getSymbol(), unit.getColorCode(), 0);
            shortDescription.addText(unit.getShortDescription(), 7, 0);

            ParagraphElement longDescription = new ParagraphElement();
            longDescription.addText(unit.getLongDescription(), 7,0);

            ParagraphElement powers = new ParagraphElement();
            // The melee attack is always listed first, then each bolt attack in list order; every
            // line ends with " \n".
            powers.addText(unit.getMeleeAttack().describe() + " \n", 7,0);
            for (BoltAttack boltAttack : unit.getBoltAttacks()) {
                powers.addText(boltAttack.describe() + " \n", 7,0);
            }

            ParagraphElement defense = new ParagraphElement();
            // The labels are padded to equal width so the colons line up across the five defence
            // lines.
            defense.addText("Melee Defense  : " + unit.getMeleeSave() + " \n", 7,0);
            defense.addText("Fire Defense   : " + unit.getFireSave() + " \n", 7,0);
            defense.addText("Acid Defense   : " + unit.getAcidSave() + " \n", 7,0);
            defense.addText("Magic Defense  : " + unit.getMagicSave() + " \n", 7,0);
            defense.addText("Poison Defense : " + unit.getPoisonSave() + " \n", 7,0);

            MultiParagraphText description = new MultiParagraphText();
            description.addParagraph(shortDescription);
            description.addParagraph(longDescription);
            description.addParagraph(powers);
            description.addParagraph(defense);
            description.setDisplayBounds(new DisplayBounds(4, 1,
                   24, 24));

            HeaderDecoration descriptionHeader = new HeaderDecoration(unit.getName(), shortDescription);
            descriptionHeader.pushToBuffer(pageView);

            description.pushToBuffer(pageView);
        }

        /**
         * The room display has bounds of its own, while all overlays share a second set, so the
         * overlays line up with one another.
         */
        private RoomDisplay roomDisplay(CombatState battlefield, List<Unit> allUnits) {
            RoomDisplay room = new RoomDisplay("Main",
                    battlefield.getLayout().getRoom("Main"),
                    allUnits);
            room.setDisplayBounds(new DisplayBounds(2, 30, 22, 39));
            return room;
        }

        /**
         * Threat overlay with the fixed colour argument 1; an empty list produces no highlight.
         */
        private HighlightedTiles threatTiles(List<RoomCoordinate> tiles, CombatState battlefield) {
            HighlightedTiles attackTiles = new HighlightedTiles("Main",
                    battlefield.getLayout().getRoom("Main"), 1);
            attackTiles.setHighlighted(tiles);
            attackTiles.setDisplayBounds(new DisplayBounds(4, 32, 20, 35));
            return attackTiles;
        }

        /**
         * Movement overlay with the fixed colour argument 6, so moves and threats can be told
         * apart when both are set.
         */
        private HighlightedTiles movementTiles(List<RoomCoordinate> tiles, CombatState battlefield) {
            HighlightedTiles moveTiles = new HighlightedTiles("Main",
                    battlefield.getLayout().getRoom("Main"), 6);
            moveTiles.setHighlighted(tiles);
            moveTiles.setDisplayBounds(new DisplayBounds(4, 32, 20, 35));
            return moveTiles;
        }

        /**
         * Colour comes from the model, which is set from the chosen move's highlightColor when a
         * move command fires.
         */
        private HighlightedTiles autoFillTiles(List<RoomCoordinate> tiles, int color, CombatState battlefield) {
            HighlightedTiles autoFillTiles = new HighlightedTiles("Main",
                    battlefield.getLayout().getRoom("Main"), color);
            autoFillTiles.setHighlighted(tiles);
            autoFillTiles.setDisplayBounds(new DisplayBounds(4, 32, 20, 35));
            return autoFillTiles;
        }

        /**
         * Uses the same bounds as the highlight overlays so the decorations line up with them.
         */
        private RoomDecorations roomDecorations(CombatState battlefield) {
            RoomDecorations roomDecorations = new RoomDecorations("Main",
                    battlefield.getLayout().getRoom("Main"));
            roomDecorations.setDisplayBounds(new DisplayBounds(4, 32, 20, 35));
            return roomDecorations;
        }
    }
}
