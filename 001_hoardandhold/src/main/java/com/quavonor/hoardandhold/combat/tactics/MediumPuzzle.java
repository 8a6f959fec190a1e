/*
 * Builds a puzzle on an open 7 by 7 SquareCombateArena with one unit per side. Each unit is drawn
 * separately by ladderableUnit, so both sides can get the same type. Side one's factory gets true
 * and the other side's gets false, and the pair goes through assemblePuzzle.
 */
package com.quavonor.hoardandhold.combat.tactics;

import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.puzzles.SquareCombateArena;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;

import java.util.LinkedList;
import java.util.List;

public class MediumPuzzle extends TacticsPuzzleGenerator {
    @Override
    public TacticsPuzzle generate() {
        LocationLayout layout = new SquareCombateArena(7,7).getLayout();
        List<UnitFactory> unitsOneToPlace = new LinkedList<>();
        List<UnitFactory> unitsTwoToPlace = new LinkedList<>();
        unitsOneToPlace.add(ladderableUnit(true));
        unitsTwoToPlace.add(ladderableUnit(false));
        TacticsPuzzle puzzle = assemblePuzzle(layout, unitsOneToPlace, unitsTwoToPlace);
        // A puzzle with no start position is drawn again with fresh units.
        return null == puzzle.getStartState() ? generate() : puzzle;
    }
}
