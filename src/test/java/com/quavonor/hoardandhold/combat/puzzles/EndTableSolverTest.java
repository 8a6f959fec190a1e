/*
 * Places a long-sword dummy against a dagger dummy in every way on a 3 by 3 arena. It passes these
 * placements, their flipped-turn copies and the already-won positions to EndTableSolver.winTable.
 * Each tabled position is then replayed one move deep with maximum rolls to check its value. The
 * table is keyed by CombatState.describe(), so the last part checks that two different positions
 * on a larger floor get different keys.
 */
package com.quavonor.hoardandhold.combat.puzzles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavonor.hoardandhold.combat.ai.MonteCarloNode;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.MaxRoller;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.types.training.DaggerDummy;
import com.quavonor.hoardandhold.unitbuilder.types.training.LongSwordDummy;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The placements and the win table that tactics puzzles are cut from.
 */
class EndTableSolverTest {

    private static List<CombatState> flipped(List<CombatState> states) {
        // Each state is duplicated before its turn is flipped, so the input list keeps its
        // original side to move.
        return states.stream().map(state -> {
            CombatState flipped = state.duplicate();
            flipped.flipTurn();
            return flipped;
        }).collect(Collectors.toList());
    }

    private static List<CombatState> after(CombatState state) {
        List<CombatState> next = new LinkedList<>();
        // validMoves() is read again on each pass; the i-th move is taken from the copy's own
        // list, which relies on a duplicate listing its moves in the same order.
        for (int i = 0; i < state.validMoves().size(); i++) {
            CombatState result = state.duplicate();
            // With MaxRoller every roll is its highest, so each line of play has a single outcome
            // to compare with the table.
            result.validMoves().get(i).resolveMove(result, new MaxRoller(), MonteCarloNode.silentLog);
            result.clearDead(MonteCarloNode.silentLog);
            // Dead units are cleared and the turn is passed, giving the state the other side faces
            // next.
            result.flipTurn();
            next.add(result);
        }
        return next;
    }

    @Test
    void everyTabledPositionIsWonInAsManyStepsAsItsValue() {
        LocationLayout arena = new SquareCombateArena(3, 3).getLayout();
        List<UnitFactory> one = List.of(new LongSwordDummy(true));
        List<UnitFactory> two = List.of(new DaggerDummy(false));
        List<CombatState> onePositions = new UnitPlacer().placeUnits(arena, new LinkedList<>(one), new LinkedList<>(two));
        // Two units on nine squares.
        assertEquals(72, onePositions.size());
        List<CombatState> twoPositions = flipped(onePositions);
        // Placing team one alone gives one state per square, nine here; flipped to team two's
        // turn, these are positions where team two has nothing left, the solved base.
        List<CombatState> wins = flipped(new UnitPlacer().placeUnits(arena, new LinkedList<>(one), new LinkedList<>()));
        assertEquals(9, wins.size());

        // These fresh copies stay apart from the lists handed to winTable and are checked against
        // its table afterwards.
        List<CombatState> allOne = onePositions.stream().map(CombatState::duplicate).collect(Collectors.toList());
        List<CombatState> allTwo = flipped(allOne);
        Map<String, Integer> table = new EndTableSolver().winTable(onePositions, twoPositions, wins);

        for (CombatState state : allOne) {
            Integer value = table.get(state.describe());
            // Positions missing from the table are not proven wins, so they are skipped.
            if (value != null) {
                // Some move reaches a position proven in an earlier pass.
                assertTrue(after(state).stream().anyMatch(next -> table.containsKey(next.describe())
                        && table.get(next.describe()) < value));
            }
        }
        for (CombatState state : allTwo) {
            Integer value = table.get(state.describe());
            if (value != null) {
                // Every move of the defence reaches a proven position.
                assertTrue(after(state).stream().allMatch(next -> table.containsKey(next.describe())
                        && table.get(next.describe()) <= value));
            }
        }
        // A sword beside the dagger wins at once.
        assertTrue(allOne.stream().anyMatch(state -> Integer.valueOf(1).equals(table.get(state.describe()))));

        // On a floor of ten or more rows, row 1 column 11 and row 11 column 1 are other positions.
        LocationLayout big = new SquareCombateArena(12, 12).getLayout();
        Unit first = new DaggerDummy(true).build();
        Unit second = new DaggerDummy(true).build();
        first.setLocation(new RoomCoordinate("Main", 1, 11));
        second.setLocation(new RoomCoordinate("Main", 11, 1));
        // A key joining row and column with no separator would read 111 for both units.
        assertNotEquals(new CombatState(true, big, List.of(first), List.of()).describe(),
                new CombatState(true, big, List.of(second), List.of()).describe());
    }
}
