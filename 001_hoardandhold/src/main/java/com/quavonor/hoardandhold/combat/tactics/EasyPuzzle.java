package com.quavonor.hoardandhold.combat.tactics;

import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.puzzles.SquareCombateArena;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.types.training.DaggerDummy;

import java.util.LinkedList;
import java.util.List;

/**
 * The smallest setup: a 7 by 7 arena with one random ladderable unit for side one against a
 * DaggerDummy for side two.
 */
public class EasyPuzzle extends TacticsPuzzleGenerator {
    @Override
    public TacticsPuzzle generate() {
        LocationLayout layout = new SquareCombateArena(7,7).getLayout();
        List<UnitFactory> unitsOneToPlace = new LinkedList<>();
        List<UnitFactory> unitsTwoToPlace = new LinkedList<>();
        unitsOneToPlace.add(ladderableUnit(true));
        // false places this unit on the non-player side.
        unitsTwoToPlace.add(new DaggerDummy(false));
        return assemblePuzzle(layout, unitsOneToPlace, unitsTwoToPlace);
    }
}
