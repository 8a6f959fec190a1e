/*
 * Checks the pieces the mouse-driven chain UI relies on. It verifies that each valid combat move's
 * chain of command links ends in that move and feeds a CommandTree. It also checks that
 * RoomDisplay marks only the tile under the mouse and that RosterLinkView maps a row of the left
 * column to a unit or to nothing. Finally, it checks that TitleScreenUI2 ignores a click on the
 * greyed resume option. The title test opens its own GameWindow and closes it in a finally block,
 * since this class has no AfterEach hook.
 */
package com.quavonor.hoardandhold.ui.chain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavonor.hoardandhold.combat.boltattacks.BoltAttack;
import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.puzzles.SquareCombateArena;
import com.quavonor.hoardandhold.combat.revamp.BoltAttackMove;
import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.combat.revamp.MoveUnitMove;
import com.quavonor.hoardandhold.combat.revamp.WeaponAttackMove;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.UserInput;
import com.quavonor.hoardandhold.prototypes.ThirtyOneChallenges;
import com.quavonor.hoardandhold.ui.bedsui.CampaignScreenView;
import com.quavonor.hoardandhold.ui.bedsui.TitleScreenUI2;
import com.quavonor.hoardandhold.ui.chain.combat.CombatLinkModel;
import com.quavonor.hoardandhold.ui.chain.roster.RosterLinkModel;
import com.quavonor.hoardandhold.ui.chain.roster.RosterLinkView;
import com.quavonor.hoardandhold.ui.elements.BasicClickList;
import com.quavonor.hoardandhold.ui.elements.RoomDisplay;
import com.quavonor.hoardandhold.ui.windowing.ComponentPositioning;
import com.quavonor.hoardandhold.ui.windowing.GameWindow;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.types.training.DaggerDummy;
import com.quavonor.hoardandhold.unitbuilder.types.training.LongSwordDummy;
import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The members the mouse-driven chain UI calls: move command chains, the room's mouse-over mark and
 * the paragraph under the mouse.
 */
class ChainUITest {

    /**
     * Turns a chain into its link names, so chains can be compared as plain string lists.
     */
    private static List<String> names(List<CommandLink<CombatLinkModel, CombatMove>> links) {
        return links.stream().map(CommandLink::name).collect(Collectors.toList());
    }

    @Test
    void everyValidMoveIsPickedByItsChainOfLinks() {
        // Two team one units face one dagger dummy on a 5 by 5 arena: the sword at (2, 2), the
        // druid at (4, 4) and the dagger at (1, 1).
        LocationLayout arena = new SquareCombateArena(5, 5).getLayout();
        Unit sword = new LongSwordDummy(true).build();
        Unit druid = ThirtyOneChallenges.initialTeam().get(1).build();
        Unit dagger = new DaggerDummy(false).build();
        sword.setLocation(new RoomCoordinate("Main", 2, 2));
        druid.setLocation(new RoomCoordinate("Main", 4, 4));
        dagger.setLocation(new RoomCoordinate("Main", 1, 1));
        CombatState state = new CombatState(true, arena, new ArrayList<>(List.of(sword, druid)),
                new ArrayList<>(List.of(dagger)));

        CommandTree<CombatLinkModel, CombatMove> tree = new CommandTree<>();
        // Every chain must end in its only done link, and that link's selection must be the very
        // move object, as assertSame checks.
        for (CombatMove move : state.validMoves()) {
            List<CommandLink<CombatLinkModel, CombatMove>> chain = move.commandSequence();
            tree.addCommand(chain);
            CommandLink<CombatLinkModel, CombatMove> last = chain.get(chain.size() - 1);
            assertTrue(last.done());
            assertSame(move, last.uiSelection());
            assertTrue(chain.subList(0, chain.size() - 1).stream().noneMatch(CommandLink::done));
            // A move chain is the actor's link followed by "move" and a square, and the move's
            // commandName ends with that square.
            if (move instanceof MoveUnitMove) {
                assertEquals(2, chain.size());
                assertTrue(last.name().startsWith("move "));
                assertTrue(move.commandName().endsWith(last.name().substring("move ".length())));
            } else if (move instanceof WeaponAttackMove) {
                // The sword's attack on the dagger is a chain of two links: the actor's link, then
                // "melee bB".
                assertEquals(List.of(sword.getName() + " cC", "melee bB"), names(chain));
            } else {
                // Every other move must be a bolt cast by the druid, which the helper asserts.
                assertInstanceOfBolt(move, chain, druid);
            }
        }
        // The first links offered are the two actors, once each.
        assertEquals(List.of(sword.getName() + " cC", druid.getName() + " eE"),
                names(tree.childLinks(new LinkedList<>())).stream().distinct().collect(Collectors.toList()));
    }

    /**
     * Expects three links: the actor, the name of the caster's first bolt attack, and a
     * CardinalDirection name. It also expects the commandName to end with a space and that
     * direction.
     */
    private static void assertInstanceOfBolt(CombatMove move, List<CommandLink<CombatLinkModel, CombatMove>> chain, Unit caster) {
        assertTrue(move instanceof BoltAttackMove);
        BoltAttack bolt = caster.getBoltAttacks().get(0);
        assertEquals(3, chain.size());
        assertEquals(bolt.getName(), chain.get(1).name());
        assertTrue(List.of(CardinalDirection.values()).stream().map(Object::toString)
                .anyMatch(direction -> direction.equals(chain.get(2).name())));
        assertTrue(move.commandName().endsWith(" " + chain.get(2).name()));
    }

    @Test
    void roomDisplayMarksTheTileUnderTheMouse() {
        LocationLayout arena = new SquareCombateArena(7, 7).getLayout();
        RoomDisplay room = new RoomDisplay("Main", arena.getRoom("Main"), new LinkedList<>());
        // The room's drawing area has its corner at row 2, column 3.
        room.setDisplayBounds(new DisplayBounds(2, 3, 24, 39));
        // A 7 by 7 room sits 8 rows and 16 columns into its 24 by 39 area.
        room.highlightCoordinates(2 + 8 + 1, 3 + 16 + 4);
        DisplayBuffer buffer = new DisplayBuffer(30, 50);
        room.pushToBuffer(buffer);
        // Only the cell at row 11, column 23 carries the mark 15. Its neighbour at column 24 stays
        // at 0.
        assertEquals('.', buffer.getText()[11][23]);
        assertEquals(15, buffer.getHighlightColor()[11][23]);
        assertEquals(0, buffer.getHighlightColor()[11][24]);

        // Off the room nothing is marked.
        room.highlightCoordinates(2, 3);
        DisplayBuffer outside = new DisplayBuffer(30, 50);
        room.pushToBuffer(outside);
        for (int[] row : outside.getHighlightColor()) {
            for (int color : row) {
                assertEquals(0, color);
            }
        }
    }

    @Test
    void rosterViewFindsTheUnitUnderTheMouse() {
        List<UnitFactory> team = ThirtyOneChallenges.initialTeam();
        Map<UnitFactory, List<String>> alerts = new HashMap<>();
        team.forEach(unit -> alerts.put(unit, new LinkedList<>()));
        RosterLinkModel model = new RosterLinkModel();
        // Gives the model the team, an empty alert list for each unit and an empty inventory.
        model.setAllUnits(team);
        model.setUnitAlerts(alerts);
        model.setInventory(new LinkedList<>());
        ComponentPositioning positioning = new ComponentPositioning(34, 94);
        DisplayBounds left = positioning.getLeftColumn();
        RosterLinkView view = new RosterLinkView();

        // Each unit takes its saves line and its attack line, then a blank row.
        assertEquals("Kalor", view.mouseLocation(model, positioning, left.getCornerRow(), left.getCornerColumn()).eventName());
        assertEquals("Kalor", view.mouseLocation(model, positioning, left.getCornerRow() + 1, left.getCornerColumn()).eventName());
        assertNull(view.mouseLocation(model, positioning, left.getCornerRow() + 2, left.getCornerColumn()));
        assertEquals("Cedarwood", view.mouseLocation(model, positioning, left.getCornerRow() + 3, left.getCornerColumn()).eventName());
        assertFalse(view.mouseLocation(model, positioning, left.getCornerRow() + 9, left.getCornerColumn()) == null);
        assertNull(view.mouseLocation(model, positioning, left.getCornerRow() + 12, left.getCornerColumn()));
    }

    @Test
    void titleScreenTakesNoGreyedResumeClick() throws Exception {
        // This window is opened here and closed in the finally block, since no hook in this class
        // closes it.
        GameWindow window = new GameWindow(34, 94);
        window.setUpGameWindow();
        try {
            // Built with false, the screen shows resume greyed, and chooseTitleScreenOption blocks
            // on a pool thread until an option is clicked.
            CompletableFuture<String> choice = CompletableFuture.supplyAsync(
                    () -> new TitleScreenUI2(window, false).chooseTitleScreenOption());
            UserInput.drawn();
            ComponentPositioning positioning = window.getPositioning();
            // Draws the same three options at the window's positioning to learn which screen cells
            // each label occupies.
            char[][] shown = new CampaignScreenView(new BasicClickList(
                    List.of("Tactics Mode", "Start Campaign", "Resume Saved Campaign"))).drawAtSize(positioning).getText();
            clickOn("Resume Saved Campaign", shown);
            UserInput.pause(500);
            // After the pause, the click on the greyed option has not ended the choice.
            assertFalse(choice.isDone());
            clickOn("Start Campaign", shown);
            // Clicking "Start Campaign" returns "New Campaign".
            assertEquals("New Campaign", choice.get(20, TimeUnit.SECONDS));
        } finally {
            window.closeFrame();
        }
    }

    /**
     * Finds the first row that contains the label and moves the mouse one column into it. For
     * example, a label found at column 40 is clicked at column 41, within a grid the size of the
     * drawn text. If no row shows the label, it throws AssertionError.
     */
    private static void clickOn(String option, char[][] shown) {
        for (int row = 0; row < shown.length; row++) {
            int column = new String(shown[row]).indexOf(option);
            if (column >= 0) {
                UserInput.moveTo(row, column + 1, shown.length, shown[row].length);
                UserInput.click();
                return;
            }
        }
        throw new AssertionError(option + " is not shown");
    }
}
