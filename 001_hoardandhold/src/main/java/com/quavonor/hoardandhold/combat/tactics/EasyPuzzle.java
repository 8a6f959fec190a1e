/*
 * Builds an entry-level puzzle on an open 7 by 7 SquareCombateArena. Side one gets one unit drawn
 * by ladderableUnit, and the other side always faces a single DaggerDummy. Both lists go through
 * assemblePuzzle, and the result is returned only once it has a start state.
 */
package com.quavonor.hoardandhold.combat.tactics;

import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.puzzles.SquareCombateArena;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.types.training.DaggerDummy;

import java.util.LinkedList;
import java.util.List;

public class EasyPuzzle extends TacticsPuzzleGenerator {
    @Override
    public TacticsPuzzle generate() {
        LocationLayout layout = new SquareCombateArena(7,7).getLayout();
        List<UnitFactory> unitsOneToPlace = new LinkedList<>();
        List<UnitFactory> unitsTwoToPlace = new LinkedList<>();
        unitsOneToPlace.add(ladderableUnit(true));
        unitsTwoToPlace.add(new DaggerDummy(false));
        TacticsPuzzle puzzle = assemblePuzzle(layout, unitsOneToPlace, unitsTwoToPlace);
        // A puzzle with no start position is drawn again with fresh units.
        return null == puzzle.getStartState() ? generate() : puzzle;
    }
}
