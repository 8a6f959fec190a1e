/*
 * Exercises the campaign prototype from end to end: the title screen, the tower floor builder,
 * enemy selection, the battle preparation roster, saving through Jackson, the typed combat screen,
 * the tactics puzzle pool and the solution review. The UI tests open a GameWindow and start the
 * blocking screen method on a pool thread with CompletableFuture.supplyAsync. They then send
 * keystrokes through UserInput.type and wait on the future with a 20 second limit, so a screen
 * that never returns fails the test instead of hanging it. The window field is shared by
 * openWindow and the AfterEach hook, which closes any window a test opened. The combat tests build
 * Unit lists from UnitFactory objects, place them in a LocationLayout and let a scenario fight to
 * an outcome with AI or lambda players, then check that outcome against the final state of the
 * lists.
 */
package com.quavonor.hoardandhold.prototypes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.quavonor.hoardandhold.UserInput;
import com.quavonor.hoardandhold.combat.CombatScenario;
import com.quavonor.hoardandhold.combat.FullCombatScenario;
import com.quavonor.hoardandhold.combat.ProduceSolutionScenario;
import com.quavonor.hoardandhold.combat.PuzzleCombatScenario;
import com.quavonor.hoardandhold.combat.SetUpUtilities;
import com.quavonor.hoardandhold.combat.ai.MinMaxAI;
import com.quavonor.hoardandhold.combat.ai.MonteCarloNode;
import com.quavonor.hoardandhold.combat.ai.PuzzleOffenseAI;
import com.quavonor.hoardandhold.combat.ai.TeamAI;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.puzzles.SquareCombateArena;
import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.combat.revamp.MoveUnitMove;
import com.quavonor.hoardandhold.combat.revamp.WeaponAttackMove;
import com.quavonor.hoardandhold.combat.tactics.EasyPuzzle;
import com.quavonor.hoardandhold.combat.tactics.MediumPuzzle;
import com.quavonor.hoardandhold.combat.tactics.TacticsPuzzle;
import com.quavonor.hoardandhold.combat.tactics.TacticsPuzzleGenerator;
import com.quavonor.hoardandhold.combat.tile.FloorTile;
import com.quavonor.hoardandhold.combat.tile.TowerWall;
import com.quavonor.hoardandhold.combat.tile.WallTile;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.combat.unit.threat.StabThreat;
import com.quavonor.hoardandhold.luck.MaxRoller;
import com.quavonor.hoardandhold.saving.GameState;
import com.quavonor.hoardandhold.ui.CombatUI;
import com.quavonor.hoardandhold.ui.GameWindow;
import com.quavonor.hoardandhold.ui.ReviewSolutionUI;
import com.quavonor.hoardandhold.ui.RosterUI;
import com.quavonor.hoardandhold.ui.TitleScreenUI;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.PhysicalWeapon;
import com.quavonor.hoardandhold.unitbuilder.types.training.DaggerDummy;
import com.quavonor.hoardandhold.wealth.EquipableWealth;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;
import com.quavonor.hoardandhold.wealth.EquipmentSlot;
import com.quavonor.hoardandhold.wealth.EquipmentType;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ThirtyOneChallengesTest {

    /**
     * Set only by openWindow and read by closeWindow. A test that never opens a window leaves it
     * null, and the hook then does nothing.
     */
    private GameWindow window;

    /**
     * Passes 31 and 69 to the window, which are the same figures the combat test later gives
     * UserInput.cellColor to find a cell on the screen. The window is kept in the field so the
     * AfterEach hook can close it.
     */
    private GameWindow openWindow() {
        window = new GameWindow(31, 69);
        window.setUpGameWindow("The Thirty One Lieutenants of Sorcerer Bedsui");
        return window;
    }

    @AfterEach
    void closeWindow() {
        if (window != null) {
            window.closeFrame();
        }
    }

    /**
     * Polls the condition at most 100 times with UserInput.pause(100) between checks, then asserts
     * it one final time. A condition that never comes true therefore fails the test rather than
     * returning quietly. It is used where the UI thread changes a model in response to typed input
     * and there is no future to wait on.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int tries = 0; tries < 100 && !condition.getAsBoolean(); tries++) {
            UserInput.pause(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The save mapper, set up as ThirtyOneChallenges sets up its own. */
    private static ObjectMapper saveMapper() {
        ObjectMapper objectMapper = new ObjectMapper();
        // Lets Jackson read and write fields directly, including private ones, so the saved
        // classes need no getters or setters.
        objectMapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        // Without this, serializing an object that has no visible properties throws instead of
        // writing it as an empty object.
        objectMapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
        return objectMapper;
    }

    /**
     * Returns the first item that is a Weapon and that the unit's inventory accepts through
     * canEquip. The item stays in the list. If nothing fits, orElseThrow throws
     * NoSuchElementException and the test fails during setup.
     */
    private static EquipableWealth weaponFor(UnitFactory unit, List<EquipableWealth> inventory) {
        return inventory.stream()
                .filter(item -> item.getType() == EquipmentType.Weapon && unit.getInventory().canEquip(item))
                .findFirst().orElseThrow();
    }

    @Test
    void titleScreenOffersResumeOnlyWithASave() throws Exception {
        openWindow();
        // run blocks until a choice is typed, so it runs on a pool thread while this thread types.
        // The typed text is lower case, but the future returns the screen's own capitalised option
        // name.
        CompletableFuture<String> resumed = CompletableFuture.supplyAsync(() -> new TitleScreenUI(window).run(true));
        UserInput.type("resume campaign\n");
        assertEquals("Resume Campaign", resumed.get(20, TimeUnit.SECONDS));

        CompletableFuture<String> tactics = CompletableFuture.supplyAsync(() -> new TitleScreenUI(window).run(false));
        UserInput.type("start tactics\n");
        assertEquals("Tactics", tactics.get(20, TimeUnit.SECONDS));
    }

    @Test
    void campaignFloorKeepsTheTowerOutlineAndAChallengeIsFoughtToAnOutcome() {
        // Builds a floor on a fresh blank location and compares it with the 12 by 24 wall
        // template.
        LocationLayout layout = ThirtyOneChallenges.blankLocation();
        LocationRoom room = layout.getRoom("Main");
        ThirtyOneChallenges.buildFloor(room);
        // A '#' cell must hold a TowerWall, and a '.' cell may hold either floor or wall. Cells
        // with any other character in the template are not checked.
        for (int row = 0; row < 12; row++) {
            for (int column = 0; column < 24; column++) {
                char template = ThirtyOneChallenges.wallTemplate[row].charAt(column);
                if (template == '#') {
                    assertInstanceOf(TowerWall.class, room.getTile(row, column));
                } else if (template == '.') {
                    assertTrue(room.getTile(row, column) instanceof FloorTile
                            || room.getTile(row, column) instanceof WallTile);
                }
            }
        }

        // The enemy force for challenge 1 is seven units, with the leader at index 0. The fights
        // below rely on that index.
        List<UnitFactory> enemies = ThirtyOneChallenges.chooseEnemyUnits(ThirtyOneChallenges.crForChallenge(1));
        assertEquals(7, enemies.size());
        assertTrue(enemies.get(0).isLeader());

        // The party leader, armed from the starting kit and played as a player who charges,
        // against an enemy leader played by the MinMaxAI. A floor can wall the two apart, so a
        // fight that runs past 300 turns is set up again.
        for (int attempt = 0; attempt < 10; attempt++) {
            // Each attempt builds a new arena and new units, so a stalemated fight leaves nothing
            // behind for the next attempt.
            LocationLayout arena = ThirtyOneChallenges.blankLocation();
            ThirtyOneChallenges.buildFloor(arena.getRoom("Main"));
            // Index 0 of the initial team is Kalor. The weapon is equipped on the factory before
            // build so that the built Unit carries it.
            UnitFactory kalor = ThirtyOneChallenges.initialTeam().get(0);
            kalor.getInventory().equip(weaponFor(kalor, ThirtyOneChallenges.initialEquipment()));
            // Both lists are mutable ArrayLists because fightOut takes the dead off them, as the
            // assertion after the fight checks. A List.of list would not allow that.
            List<Unit> one = new ArrayList<>(List.of(kalor.build()));
            List<Unit> two = new ArrayList<>(List.of(
                    ThirtyOneChallenges.chooseEnemyUnits(ThirtyOneChallenges.crForChallenge(1)).get(0).build()));
            SetUpUtilities.placeTeamOne(one, arena);
            SetUpUtilities.placeTeamTwo(two, arena);
            // A one-element array lets the lambda count its own calls, since a lambda can only
            // capture effectively final locals.
            int[] turns = {0};
            TeamAI player = (playerOne, state) -> {
                // After 300 player turns the IllegalStateException escapes fightOut and is caught
                // below, which starts a new attempt.
                if (++turns[0] > 300) {
                    throw new IllegalStateException("stalemate");
                }
                List<CombatMove> moves = state.validMoves();
                // The lone enemy leader is read from the state on every call, so its current
                // square is used.
                Unit enemy = state.getTeamTwoUnits().get(0);
                // Takes any weapon attack first. Otherwise it takes the move whose first
                // highlighted tile is closest to the enemy by row plus column distance. For
                // example, with the enemy at row 5, column 10, a move to (4, 7) scores 1 + 3 = 4
                // and beats a move to (6, 6), which scores 1 + 4 = 5.
                return moves.stream().filter(move -> move instanceof WeaponAttackMove).findFirst()
                        .orElse(moves.stream().filter(move -> move instanceof MoveUnitMove).min(Comparator.comparingInt(move -> {
                            RoomCoordinate to = move.highlightTiles(state).get(0);
                            return Math.abs(to.getRow() - enemy.getRow()) + Math.abs(to.getColumn() - enemy.getColumn());
                        })).orElseThrow());
            };
            try {
                // Team two is played by MinMaxAI, and silentLog keeps the fight from logging.
                CombatScenario.Outcome outcome = new FullCombatScenario().fightOut(arena, player, new MinMaxAI(),
                        one, two, MonteCarloNode.silentLog);
                // The dead are taken off the field, and the loser has no leader or no move left.
                assertTrue(one.stream().noneMatch(Unit::isDead) && two.stream().noneMatch(Unit::isDead));
                // A team one win means team two is empty or has no valid move when it is team
                // two's turn (false). Any other outcome is checked the opposite way, with team one
                // to move (true).
                if (outcome == CombatScenario.Outcome.TEAM_ONE_WIN) {
                    assertTrue(two.isEmpty() || new CombatState(false, arena, one, two).validMoves().isEmpty());
                } else {
                    assertTrue(one.isEmpty() || new CombatState(true, arena, one, two).validMoves().isEmpty());
                }
                return;
            } catch (IllegalStateException stalemate) {
                // set up again
            }
        }
        // Reached only after ten attempts in a row hit the 300 turn limit.
        throw new AssertionError("no fight reached an outcome");
    }

    @Test
    void battlePreparationEquipsAndUnequipsThroughTheRoster() throws Exception {
        openWindow();
        List<UnitFactory> roster = ThirtyOneChallenges.initialTeam();
        List<EquipableWealth> inventory = ThirtyOneChallenges.initialEquipment();
        UnitFactory kalor = roster.get(0);
        EquipableWealth weapon = weaponFor(kalor, inventory);
        // equipTeam blocks until the roster screen is left, so it runs on a pool thread.
        CompletableFuture<String> preparation = CompletableFuture.supplyAsync(
                () -> new RosterUI(window, "Battle Preparation", roster, inventory).equipTeam());

        // Views Kalor's stats and then equips the chosen weapon by name, all in one stream of
        // typed lines.
        UserInput.type("Kalor stats\nequip Kalor " + weapon.getName() + "\n");
        // The roster screen updates the factory on its own thread, so the test polls the load-out
        // instead of waiting on the future.
        waitFor(() -> !kalor.getInventory().getLoadOut().isEmpty());
        assertEquals(weapon.getName(), kalor.getInventory().getLoadOut().get(0).getName());
        // The equipped item is taken out of the shared list, which drops from 10 to 9 items.
        assertEquals(9, inventory.size());

        UserInput.type("unequip Kalor " + weapon.getName() + "\n");
        waitFor(() -> kalor.getInventory().getLoadOut().isEmpty());
        // Unequipping puts the item back, so the list returns to 10 items.
        assertEquals(10, inventory.size());

        UserInput.type("ready\n");
        // "ready" ends preparation with null, whereas "save" ends it with "Save".
        assertEquals(null, preparation.get(20, TimeUnit.SECONDS));
    }

    @Test
    void saveInBattlePreparationAndResumeFromTheFile(@TempDir File folder) throws Exception {
        openWindow();
        List<UnitFactory> roster = ThirtyOneChallenges.initialTeam();
        List<EquipableWealth> inventory = ThirtyOneChallenges.initialEquipment();
        // The enemy force for challenge 7 is saved alongside the roster.
        List<UnitFactory> enemies = ThirtyOneChallenges.chooseEnemyUnits(ThirtyOneChallenges.crForChallenge(7));
        // Equipping through the factory does not touch the list, so the item is removed here by
        // hand, matching what the roster screen did in the previous test. The order matters
        // because getLoadOut().get(0) must read the item that was just equipped.
        roster.get(0).getInventory().equip(weaponFor(roster.get(0), inventory));
        inventory.remove(roster.get(0).getInventory().getLoadOut().get(0));
        CompletableFuture<String> preparation = CompletableFuture.supplyAsync(
                () -> new RosterUI(window, "Battle Preparation", roster, inventory).equipTeam());
        UserInput.type("save\n");
        // "Save" is the screen's signal for its caller to write the file. Here the test writes the
        // file itself.
        assertEquals("Save", preparation.get(20, TimeUnit.SECONDS));

        File save = new File(folder, "savegame.json");
        // The file goes into a JUnit temporary folder, which is deleted after the test. It is read
        // back with a mapper set up the same way.
        saveMapper().writeValue(save, new GameState(7, roster, inventory, enemies));
        GameState resumed = saveMapper().readValue(save, GameState.class);

        assertEquals(7, resumed.getChallenge());
        // Compares names rather than objects, because the read-back units are newly built
        // instances.
        assertEquals(names(roster), names(resumed.getRoster()));
        assertEquals(roster.get(0).getInventory().getLoadOut().get(0).getName(),
                resumed.getRoster().get(0).getInventory().getLoadOut().get(0).getName());
        assertEquals(inventory.stream().map(EquipableWealth::getName).collect(Collectors.toList()),
                resumed.getInventory().stream().map(EquipableWealth::getName).collect(Collectors.toList()));
        assertEquals(names(enemies), names(resumed.getEnemy()));
        // The resumed units build with the same saves and attack as the saved ones.
        Unit before = roster.get(0).build();
        Unit after = resumed.getRoster().get(0).build();
        assertEquals(before.getMeleeSave(), after.getMeleeSave());
        assertEquals(before.getMeleeAttack().describe(), after.getMeleeAttack().describe());
        assertEquals(enemies.get(0).build().getMeleeAttack().describe(),
                resumed.getEnemy().get(0).build().getMeleeAttack().describe());
    }

    private static List<String> names(List<UnitFactory> units) {
        return units.stream().map(UnitFactory::getName).collect(Collectors.toList());
    }

    @Test
    void combatScreenShowsHelpAndTakesATypedMove() throws Exception {
        openWindow();
        // A 7 by 7 arena with Kalor at (0, 0) and the dagger dummy at (6, 6), on opposite corners.
        LocationLayout arena = new SquareCombateArena(7, 7).getLayout();
        UnitFactory kalor = ThirtyOneChallenges.initialTeam().get(0);
        List<Unit> one = new ArrayList<>(List.of(kalor.build()));
        List<Unit> two = new ArrayList<>(List.of(new DaggerDummy(false).build()));
        one.get(0).setLocation(new RoomCoordinate("Main", 0, 0));
        two.get(0).setLocation(new RoomCoordinate("Main", 6, 6));
        // true marks team one to move, matching the true passed to turnStart and takeTurn.
        CombatState state = new CombatState(true, arena, one, two);
        CombatUI ui = new CombatUI(window, "Combat");
        ui.turnStart(true, state);
        // takeTurn blocks until a move is typed, while the help and display commands below leave
        // it waiting.
        CompletableFuture<CombatMove> move = CompletableFuture.supplyAsync(() -> ui.takeTurn(true, state));

        // The forms that help shows, typed with the units' squares: each unit's stats, then the
        // move range beside Kalor (aB is row 11, column 47 of the screen) and the threat range
        // of the dagger, which slashes diagonally (fF is row 16, column 51).
        UserInput.type("help\naA describe\n");
        // Captures the screen while Kalor's stats are shown, to compare against the dummy's stats
        // next.
        BufferedImage kalorStats = UserInput.screen();
        UserInput.type("gG describe\n");
        assertTrue(UserInput.differ(kalorStats, UserInput.screen()));
        // Describing a unit leaves the cell beside Kalor black, meaning unlit.
        assertEquals(Color.BLACK, UserInput.cellColor(kalorStats, 11, 47, 31, 69));
        UserInput.type("aA move range\n");
        // Showing the move range lights that cell, and the test polls until it is drawn.
        waitFor(() -> !Color.BLACK.equals(UserInput.cellColor(UserInput.screen(), 11, 47, 31, 69)));
        UserInput.type("clear move\ngG threat range\n");
        waitFor(() -> !Color.BLACK.equals(UserInput.cellColor(UserInput.screen(), 16, 51, 31, 69)));
        // After "clear move" the cell beside Kalor is black again, while the dagger's threat cell
        // stays lit.
        assertEquals(Color.BLACK, UserInput.cellColor(UserInput.screen(), 11, 47, 31, 69));
        UserInput.type("directory\naA aC\n");
        // A move typed as two squares completes the future, and its commandName is exactly the
        // typed text.
        CombatMove chosen = move.get(20, TimeUnit.SECONDS);
        assertInstanceOf(MoveUnitMove.class, chosen);
        assertEquals("aA aC", chosen.commandName());
    }

    @Test
    void tacticsPuzzlesComeFromThePoolAndTheirSolutionWinsAndReplays() throws Exception {
        // A draw whose win table holds no start from 3 to 7 moves out is drawn again.
        for (int count = 0; count < 40; count++) {
            // Each generated easy puzzle's start position is a key of its win table, with a value
            // from 3 to 7.
            TacticsPuzzle easy = new EasyPuzzle().generate();
            // The win table is keyed by describe() strings. Unboxing a missing key would throw
            // NullPointerException.
            int winIn = easy.getWinTable().get(easy.getStartState().describe());
            assertTrue(winIn >= 3 && winIn <= 7);
        }
        // startPool comes before queuePuzzle and nextPuzzle, and killPool ends the pool at the
        // close of the test.
        TacticsPuzzle.startPool();
        for (TacticsPuzzleGenerator generator : List.of(new EasyPuzzle(), new MediumPuzzle())) {
            TacticsPuzzle.queuePuzzle(generator);
            TacticsPuzzle puzzle = TacticsPuzzle.nextPuzzle();
            assertNotNull(puzzle.getStartState());
            int winIn = puzzle.getWinTable().get(puzzle.getStartState().describe());
            assertTrue(winIn > 0);

            // The solver's first move leads, with the dice at their best, to a position closer to
            // the win.
            CombatState afterFirst = puzzle.getStartState().duplicate();
            CombatMove first = new PuzzleOffenseAI(puzzle.getWinTable()).takeTurn(true, afterFirst);
            afterFirst = afterFirst.duplicate();
            // The move is matched by commandName among the valid moves of the freshly duplicated
            // state, then resolved there with MaxRoller.
            afterFirst.validMoves().stream().filter(move -> move.commandName().equals(first.commandName()))
                    .findFirst().orElseThrow().resolveMove(afterFirst, new MaxRoller(), MonteCarloNode.silentLog);
            // Flipping the turn and clearing the dead bring the state to the form the table keys
            // describe, so the lookup finds a smaller count.
            afterFirst.flipTurn();
            afterFirst.clearDead(MonteCarloNode.silentLog);
            assertTrue(puzzle.getWinTable().get(afterFirst.describe()) < winIn);

            // The fight runs on a duplicate so that the pool's puzzle is left intact, as checked
            // below.
            TacticsPuzzle living = puzzle.duplicate();
            List<Unit> defenders = living.getStartState().getTeamTwoUnits();
            CombatScenario.Outcome outcome = new PuzzleCombatScenario().fightOut(living.getLayout(),
                    new PuzzleOffenseAI(living.getWinTable()), living.getWinTable(),
                    living.getStartState().getTeamOneUnits(), defenders, MonteCarloNode.silentLog);
            // Team one wins exactly when no defending leader is left in the list.
            assertEquals(outcome == CombatScenario.Outcome.TEAM_ONE_WIN, defenders.stream().noneMatch(Unit::isLeader));
            // The pool's puzzle is untouched by the fight on its copy.
            assertFalse(puzzle.getStartState().getTeamTwoUnits().isEmpty());

            ProduceSolutionScenario solution = new ProduceSolutionScenario();
            // This fight runs on the puzzle's own units, after the copy's fight has been checked.
            solution.fightOut(puzzle.getLayout(), new PuzzleOffenseAI(puzzle.getWinTable()), puzzle.getWinTable(),
                    puzzle.getStartState().getTeamOneUnits(), puzzle.getStartState().getTeamTwoUnits(),
                    MonteCarloNode.silentLog);
            List<CombatState> states = solution.getPostMoveStates();
            // Each move played has a matching post-move state, starting with "Start Position", and
            // the last state is finished.
            assertEquals(solution.getMovesPlayed().size(), states.size());
            assertEquals("Start Position", solution.getMovesPlayed().get(0));
            assertTrue(states.get(states.size() - 1).combatDone());
        }
        // killPool must return within 20 seconds. assertTimeoutPreemptively runs it on another
        // thread and abandons it on timeout.
        assertTimeoutPreemptively(Duration.ofSeconds(20), TacticsPuzzle::killPool);
    }

    @Test
    void aSolutionLineThatTheDefenceWinsIsReportedAsLost() {
        // An unarmed leader can only step up to a skilled spearman, whose stab then cannot fail.
        LocationLayout corridor = new SquareCombateArena(1, 3).getLayout();
        Unit target = new UnitFactory("Target", "t", "t", true, 3, 7, 't', new EquipmentLoadOut()).build();
        // A GoodHand slot plus OneHanded proficiency lets the spearman equip the one-handed spear
        // below.
        UnitFactory spearman = new UnitFactory("Spearman", "s", "s", true, 3, 9, 's',
                new EquipmentLoadOut().addSlot(EquipmentSlot.GoodHand)).proficiency(UnitProficiencies.OneHanded);
        spearman.getInventory().equip(new EquipableWealth("Spear", "stab", EquipmentType.Weapon, EquipmentSlot.GoodHand)
                .addPower(new PhysicalWeapon(6, UnitProficiencies.OneHanded, new StabThreat())));
        Unit guard = spearman.build();
        target.setLocation(new RoomCoordinate("Main", 0, 0));
        guard.setLocation(new RoomCoordinate("Main", 0, 2));
        CombatScenario.Outcome outcome = new ProduceSolutionScenario().fightOut(corridor,
                (playerOne, state) -> state.validMoves().get(0), new HashMap<>(),
                new ArrayList<>(List.of(target)), new ArrayList<>(List.of(guard)), MonteCarloNode.silentLog);
        assertEquals(CombatScenario.Outcome.TEAM_TWO_WIN, outcome);
    }

    @Test
    void solutionReviewStepsThroughTheMovesAndReturnsOnTrain() throws Exception {
        // A fresh easy puzzle is solved to produce the states and move names that are reviewed.
        TacticsPuzzle puzzle = new EasyPuzzle().generate();
        ProduceSolutionScenario solution = new ProduceSolutionScenario();
        solution.fightOut(puzzle.getLayout(), new PuzzleOffenseAI(puzzle.getWinTable()), puzzle.getWinTable(),
                puzzle.getStartState().getTeamOneUnits(), puzzle.getStartState().getTeamTwoUnits(),
                MonteCarloNode.silentLog);
        openWindow();
        // run blocks until "train" is typed. It is given the recorded states, the move names, and
        // 2 and 5.
        CompletableFuture<Object> review = CompletableFuture.supplyAsync(() -> new ReviewSolutionUI(window)
                .run(solution.getPostMoveStates(), solution.getMovesPlayed(), 2, 5));
        UserInput.type("help\nnext\nnext\nback\nrestart\n");
        // Help, next, back and restart all leave the review running.
        assertFalse(review.isDone());
        UserInput.type("train\n");
        // "train" ends the review, so the future completes.
        review.get(20, TimeUnit.SECONDS);
    }
}
