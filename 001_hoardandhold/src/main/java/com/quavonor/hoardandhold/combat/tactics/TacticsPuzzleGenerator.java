/*
 * Supplies the shared parts for puzzle generators: a walled 8 by 8 floor, random unit picks, and
 * assemblePuzzle. assemblePuzzle has UnitPlacer list placements and passes them, with turn-flipped
 * copies and one-sided positions, to EndTableSolver. It then picks a random start whose table
 * value lies in a set range. Subclasses implement generate and draw again when no start is found.
 */
package com.quavonor.hoardandhold.combat.tactics;

import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.puzzles.EndTableSolver;
import com.quavonor.hoardandhold.combat.puzzles.SquareCombateArena;
import com.quavonor.hoardandhold.combat.puzzles.UnitPlacer;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.combat.tile.WallTile;
import com.quavonor.hoardandhold.prototypes.ThirtyOneChallenges;
import com.quavonor.hoardandhold.tilesolver.FeatureFrequency;
import com.quavonor.hoardandhold.tilesolver.MapSkin;
import com.quavonor.hoardandhold.tilesolver.TilingSolver;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.types.training.BastardSwordDummy;
import com.quavonor.hoardandhold.unitbuilder.types.training.BillhookDummy;
import com.quavonor.hoardandhold.unitbuilder.types.training.LongSwordDummy;
import com.quavonor.hoardandhold.unitbuilder.types.training.PoleAxeDummy;
import com.quavonor.hoardandhold.unitbuilder.types.training.WhipDummy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class TacticsPuzzleGenerator {

    public abstract TacticsPuzzle generate();

    public LocationLayout buildFloor(){
        MapSkin skin = new MapSkin()
                .skin('#', 2)
                .skin(',', 1)
                .skin('.', 1)
                .skin('[', 3);
        TilingSolver solver = new TilingSolver(8,8, new FeatureFrequency().setWeight(2,10).setWeight(1,8));
        // The HashSet drops duplicate archetypes made from the converted map before each one is
        // given to the solver.
        new HashSet<>(skin.makeTiles(skin.convert(ThirtyOneChallenges.map7))).forEach(solver::archetype);
        int[][] solution = solver.solution();
        LocationLayout floor = new SquareCombateArena(8,8).getLayout();
        LocationRoom main = floor.getRoom("Main");
        // Only rows and columns 1 to 6 are read, so the outer ring of the grid never gets a wall;
        // a cell with value 2, the number the skin gives '#', becomes a WallTile.
        for(int row = 1; row < 7; row++){
            for(int column = 1; column < 7; column++){
                if(solution[row][column] == 2){
                    main.setTile(new WallTile(row,column));
                }
            }
        }
        return floor;
    }

    public UnitFactory trainingUnit(boolean playerSide){
        // Math.random() is below 1, so the cast gives 0 to 4 and each value has a case. For
        // example, 0.73 gives 3.65, which casts to 3 and picks WhipDummy. The return null is never
        // reached.
        switch((int)(Math.random() * 5)){
            case 0:
                return new LongSwordDummy(playerSide);
            case 1:
                return new BillhookDummy(playerSide);
            case 2:
                return new BastardSwordDummy(playerSide);
            case 3:
                return new WhipDummy(playerSide);
            case 4:
                return new PoleAxeDummy(playerSide);
        }
        return null;
    }

    public UnitFactory ladderableUnit(boolean playerSide){
        // Picks from three dummies with equal chance; for example, 0.5 times 3 is 1.5, which casts
        // to 1 and picks WhipDummy.
        switch((int)(Math.random() * 3)){
            case 0:
                return new LongSwordDummy(playerSide);
            case 1:
                return new WhipDummy(playerSide);
            case 2:
                return new PoleAxeDummy(playerSide);
        }
        return null;
    }

    public static TacticsPuzzle assemblePuzzle(LocationLayout layout, List<UnitFactory> unitsOneToPlace, List<UnitFactory> unitsTwoToPlace) {
        List<CombatState> onePositions =
                new UnitPlacer().placeUnits(layout, unitsOneToPlace, unitsTwoToPlace);
        // These copies are made before the solver runs, so the chosen start is a separate object
        // from the states given to EndTableSolver.
        List<CombatState> onePositionsClean =
                onePositions.stream().map(CombatState::duplicate).collect(Collectors.toList());
        // Each placement is repeated with the turn flipped, so the solver also sees every position
        // with the other side to move.
        List<CombatState> twoPositions =
                onePositions.stream().map(state -> {
                    CombatState dup = state.duplicate();
                    dup.flipTurn();
                    return dup;
                }).collect(Collectors.toList());
        // Placements with only side one's units, with the turn flipped, make up the wins list.
        List<CombatState> wins = new UnitPlacer().placeUnits(layout, unitsOneToPlace, new LinkedList<>())
                .stream().map(state -> {
                    CombatState dup = state.duplicate();
                    dup.flipTurn();
                    return dup;
                }).collect(Collectors.toList());
        Map<String, Integer> winTable = new EndTableSolver().winTable(onePositions, twoPositions, wins);
        List<String> winList = new ArrayList<>(winTable.keySet());
        Collections.shuffle(winList);
        // Walk the shuffled positions until one without "false" has a table value between 3 and 7;
        // chosen is null when none has.
        int index = 0;
        // Needs at least one table entry for get(0). For example, with shuffled keys A containing
        // "false" and B with value 5, A is skipped and B stops the loop. Once index reaches the
        // size, the index < size test ends the loop before the null chosen is read.
        String chosen = winList.get(index);
        while(index < winTable.size() &&
                (chosen.contains("false") || winTable.get(chosen) < 3 || winTable.get(chosen) > 7)){
            chosen = ++index < winList.size() ? winList.get(index) : null;
        }
        CombatState puzzleStart = null;
        // puzzleStart stays null when no clean state's description equals chosen, and the
        // generators then draw again.
        for(CombatState state : onePositionsClean){
            if(state.describe().equals(chosen)){
                puzzleStart = state;
                break;
            }
        }
        return new TacticsPuzzle(layout, puzzleStart, winTable);
    }
}
