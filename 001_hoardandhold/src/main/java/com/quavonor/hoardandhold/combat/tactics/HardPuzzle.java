/*
 * Builds a puzzle on an 8 by 8 floor from buildFloor, which has random interior walls, and places
 * two random training units for side one against one for the other side. Each unit is drawn
 * separately, so the two side-one units may be the same type.
 */
package com.quavonor.hoardandhold.combat.tactics;

import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;

import java.util.LinkedList;
import java.util.List;

public class HardPuzzle extends TacticsPuzzleGenerator {
    @Override
    public TacticsPuzzle generate() {
        LocationLayout layout = buildFloor();
        List<UnitFactory> unitsOneToPlace = new LinkedList<>();
        List<UnitFactory> unitsTwoToPlace = new LinkedList<>();
        unitsOneToPlace.add(trainingUnit(true));
        unitsOneToPlace.add(trainingUnit(true));
        unitsTwoToPlace.add(trainingUnit(false));
        TacticsPuzzle puzzle = assemblePuzzle(layout, unitsOneToPlace, unitsTwoToPlace);
        // A puzzle with no start position is drawn again with fresh units.
        return null == puzzle.getStartState() ? generate() : puzzle;
    }
}
