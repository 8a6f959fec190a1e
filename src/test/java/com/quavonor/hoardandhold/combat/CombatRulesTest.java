/*
 * Checks the combat rules on small open arenas from SquareCombateArena, adding walls per test with
 * setTile. Each test places units built by unit(). It then either asks a rule class directly or
 * builds a CombatState and resolves moves with MaxRoller or MinRoller, so the dice give fixed
 * results. Outcomes are read back through isDead, clearDead, remaining charges, combatDone and
 * playerOneWin.
 */
package com.quavonor.hoardandhold.combat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavonor.hoardandhold.combat.ai.AIUtilities;
import com.quavonor.hoardandhold.combat.ai.MinMaxAI;
import com.quavonor.hoardandhold.combat.ai.MonteCarloNode;
import com.quavonor.hoardandhold.combat.boltattacks.pathing.BouncingBolt;
import com.quavonor.hoardandhold.combat.boltattacks.pathing.NonBouncingBolt;
import com.quavonor.hoardandhold.combat.boltattacks.types.FlameBolt;
import com.quavonor.hoardandhold.combat.boltattacks.types.ThrownWeapon;
import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.puzzles.SquareCombateArena;
import com.quavonor.hoardandhold.combat.revamp.BoltAttackMove;
import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.combat.revamp.WeaponAttackMove;
import com.quavonor.hoardandhold.combat.tile.WallTile;
import com.quavonor.hoardandhold.combat.unit.BaseAttack;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.combat.unit.mechanic.MeleeAttack;
import com.quavonor.hoardandhold.combat.unit.mechanic.Unarmed;
import com.quavonor.hoardandhold.combat.unit.threat.SlashThreat;
import com.quavonor.hoardandhold.combat.unit.threat.StabThreat;
import com.quavonor.hoardandhold.luck.MaxRoller;
import com.quavonor.hoardandhold.luck.MinRoller;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The combat rules the campaign and the puzzles rest on: reach, saves, bolts, moves, deaths and
 * the end of a fight.
 */
class CombatRulesTest {

    /**
     * Every coordinate names the room "Main", the only room SquareCombateArena creates.
     */
    private static RoomCoordinate at(int row, int column) {
        return new RoomCoordinate("Main", row, column);
    }

    private static Unit unit(String name, BaseAttack attack, int row, int column) {
        Unit unit = new Unit(name.charAt(0), 7, name, name, name, attack);
        // Every unit is made a leader, because a side with no leader left has lost, as the save
        // test shows.
        unit.setLeader(true);
        unit.setLocation(at(row, column));
        return unit;
    }

    private static BaseAttack sword() {
        // The StabThreat gives this weapon the four orthogonal neighbours as its reach, as the
        // threat test below confirms.
        return new BaseAttack(new MeleeAttack(6, 0), new StabThreat());
    }

    @Test
    void threatRangesReachTheirSquaresInsideTheRoomAndPastNoWall() {
        // Each test builds its own arena because walls set through setTile change the layout
        // itself.
        LocationLayout arena = new SquareCombateArena(5, 5).getLayout();
        // From (2,2), stab lists north, south, east, west; slash lists the diagonals north-east,
        // south-west, south-east, north-west.
        assertEquals(List.of(at(1, 2), at(3, 2), at(2, 3), at(2, 1)), new StabThreat().threatenedSquares("Main", 2, 2, arena));
        assertEquals(List.of(at(1, 3), at(3, 1), at(3, 3), at(1, 1)), new SlashThreat().threatenedSquares("Main", 2, 2, arena));
        // In a corner only the squares inside the room are threatened.
        assertEquals(List.of(at(1, 0), at(0, 1)), new StabThreat().threatenedSquares("Main", 0, 0, arena));
        // A wall at (1,2) blocks the stab even though that square is inside the room.
        arena.getRoom("Main").setTile(new WallTile(1, 2));
        assertFalse(new StabThreat().threatenedSquares("Main", 2, 2, arena).contains(at(1, 2)));
    }

    @Test
    void anAttackKillsOnlyWhenItsRollBeatsTheSave() {
        LocationLayout arena = new SquareCombateArena(3, 3).getLayout();
        Unit attacker = unit("Attacker", sword(), 1, 1);
        // The defender stands directly north of the striker, inside the sword's stab reach.
        Unit defender = unit("Defender", sword(), 0, 1);
        CombatState state = new CombatState(true, arena, new ArrayList<>(List.of(attacker)), new ArrayList<>(List.of(defender)));

        // A save equal to the roll holds: d6 at its best rolls 6.
        defender.setMeleeSave(6);
        new WeaponAttackMove(attacker, attacker.getMeleeAttack(), defender).resolveMove(state, new MaxRoller(), MonteCarloNode.silentLog);
        assertFalse(defender.isDead());
        defender.setMeleeSave(5);
        // The lowest roll leaves a save of 5 standing, while the highest roll, 6, then beats it: a
        // kill needs a roll strictly above the save.
        new WeaponAttackMove(attacker, attacker.getMeleeAttack(), defender).resolveMove(state, new MinRoller(), MonteCarloNode.silentLog);
        assertFalse(defender.isDead());
        new WeaponAttackMove(attacker, attacker.getMeleeAttack(), defender).resolveMove(state, new MaxRoller(), MonteCarloNode.silentLog);
        assertTrue(defender.isDead());

        // The dead leave the field, and with no leader left team one has won.
        state.clearDead(MonteCarloNode.silentLog);
        assertTrue(state.getTeamTwoUnits().isEmpty());
        assertTrue(state.combatDone());
        assertTrue(state.playerOneWin());
    }

    @Test
    void movesRunInStraightLinesUntilBlockedAndStopOnThreatenedSquares() {
        LocationLayout arena = new SquareCombateArena(5, 5).getLayout();
        arena.getRoom("Main").setTile(new WallTile(0, 2));
        Unit mover = unit("Mover", new Unarmed(), 2, 2);
        Unit blocker = unit("Blocker", sword(), 2, 4);
        // (3,2) is passed in as threatened, which makes the southward run stop on it instead of
        // going on to (4,2).
        List<RoomCoordinate> moves = AIUtilities.legalMovements(mover, List.of(mover, blocker), List.of(at(3, 2)), arena);
        // North stops before the wall, south stops on the threatened square, east before the
        // other unit, west at the edge.
        assertEquals(List.of(at(1, 2), at(3, 2), at(2, 3), at(2, 1), at(2, 0)), moves);
        // A unit may only attack what its weapon reaches.
        CombatState state = new CombatState(true, arena, new ArrayList<>(List.of(mover)), new ArrayList<>(List.of(blocker)));
        // The unarmed mover stands two squares from the blocker, out of reach, so team one's moves
        // include no weapon attack.
        assertTrue(state.validMoves().stream().noneMatch(move -> move instanceof WeaponAttackMove));
    }

    @Test
    void straightBoltsStopAtWallsAndBouncingBoltsTurnOffThem() {
        LocationLayout arena = new SquareCombateArena(5, 5).getLayout();
        arena.getRoom("Main").setTile(new WallTile(0, 3));
        Unit caster = unit("Caster", sword(), 2, 1);
        // Range 6 is cut short by the room edge: east of column 1 only columns 2 to 4 exist,
        // giving three tiles.
        assertEquals(List.of(at(2, 2), at(2, 3), at(2, 4)), new NonBouncingBolt(6).affectedTiles(caster, CardinalDirection.E, arena));
        // From (2,1) the bolt enters (1,2), and the next north-east square, (0,3), is the wall, so
        // it stops after one tile.
        assertEquals(List.of(at(1, 2)), new NonBouncingBolt(6).affectedTiles(caster, CardinalDirection.NE, arena));
        // Going north-east the bolt meets the wall at a3, turns south-east from b3 and runs on.
        List<RoomCoordinate> bounce = new BouncingBolt(4).affectedTiles(caster, CardinalDirection.NE, arena);
        assertEquals(List.of(at(1, 2), at(1, 3), at(2, 4)), bounce.subList(0, 3));
        // With range 4 the bouncing bolt yields four tiles, and boltDirections gives one direction
        // for each tile.
        assertEquals(4, bounce.size());
        assertEquals(bounce.size(), new BouncingBolt(4).boltDirections(caster, CardinalDirection.NE, arena).size());
    }

    @Test
    void flameBoltsBurnEveryoneOnTheirPathAndSpendACharge() {
        LocationLayout arena = new SquareCombateArena(1, 6).getLayout();
        Unit caster = unit("Caster", sword(), 0, 0);
        // The charge checks below show this bolt starts with two charges: one firing leaves one,
        // and one more deduction leaves none.
        caster.addBoltAttack(new FlameBolt("Fire Lance", 2, 6, 8, 0));
        Unit near = unit("Near", sword(), 0, 2);
        Unit far = unit("Far", sword(), 0, 4);
        // Near keeps its default fire save, so raising only Far's to 8 lets the same maximum roll
        // kill one unit and not the other.
        far.setFireSave(8);
        CombatState state = new CombatState(true, arena, new ArrayList<>(List.of(caster)), new ArrayList<>(List.of(near, far)));
        // Among the bolt moves, the eastward one is picked by its command name ending in " E".
        CombatMove bolt = state.validMoves().stream().filter(move -> move instanceof BoltAttackMove)
                .filter(move -> move.commandName().endsWith(" E")).findFirst().orElseThrow();
        bolt.resolveMove(state, new MaxRoller(), MonteCarloNode.silentLog);
        assertTrue(near.isDead());
        assertFalse(far.isDead());
        assertEquals(1, caster.getBoltAttacks().get(0).remainingCharges());
        // A bolt with no charges left is no longer offered.
        caster.getBoltAttacks().get(0).deductCharge();
        assertTrue(state.validMoves().stream().noneMatch(move -> move instanceof BoltAttackMove));
    }

    @Test
    void thrownWeaponsStrikeOnlyTheFirstUnitOnTheirPath() {
        LocationLayout arena = new SquareCombateArena(1, 6).getLayout();
        Unit thrower = unit("Thrower", sword(), 0, 0);
        Unit near = unit("Near", sword(), 0, 2);
        Unit far = unit("Far", sword(), 0, 4);
        // Near and Far have the same save, so under the maximum roll Far survives only because the
        // javelin stops at the first unit.
        new ThrownWeapon("Javelin", 6, 6, 2).use(CardinalDirection.E, thrower, List.of(thrower, near, far), arena,
                new MaxRoller(), MonteCarloNode.silentLog);
        assertTrue(near.isDead());
        assertFalse(far.isDead());
    }

    @Test
    void theMinMaxAiTakesAKillingBlowOverAMove() {
        LocationLayout arena = new SquareCombateArena(4, 4).getLayout();
        Unit attacker = unit("Attacker", sword(), 1, 1);
        Unit victim = unit("Victim", sword(), 1, 2);
        CombatState state = new CombatState(true, arena, new ArrayList<>(List.of(attacker)), new ArrayList<>(List.of(victim)));
        // With the victim one square east, inside stab reach, the search must prefer the immediate
        // kill to any movement.
        CombatMove chosen = new MinMaxAI().takeTurn(true, state);
        assertTrue(chosen instanceof WeaponAttackMove);
        // The expected name is the one commandName gives for the blow from (1,1) onto (1,2).
        assertEquals("bB bC", chosen.commandName());
    }

    @Test
    void aSideWithoutMovesOnItsTurnLosesOnlyWhenItIsPlayerTwo() {
        LocationLayout arena = new SquareCombateArena(1, 1).getLayout();
        Unit lonely = unit("Lonely", new Unarmed(), 0, 0);
        // Both units share the only square of a 1 by 1 room, so neither side can move or strike.
        Unit stuck = unit("Stuck", new Unarmed(), 0, 0);
        CombatState twoToMove = new CombatState(false, arena, new ArrayList<>(List.of(lonely)), new ArrayList<>(List.of(stuck)));
        assertTrue(twoToMove.combatDone());
        // With team two to move and no moves, the fight ends for team one; with team one to move,
        // the same position ends without a win for team one.
        assertTrue(twoToMove.playerOneWin());
        CombatState oneToMove = new CombatState(true, arena, new ArrayList<>(List.of(lonely)), new ArrayList<>(List.of(stuck)));
        assertTrue(oneToMove.combatDone());
        assertFalse(oneToMove.playerOneWin());
    }
}
