/*
 * Defines what a bolt does when fired. BoltAttack.use and BoltAttack.affectedTiles pass their
 * arguments unchanged to an implementation of this interface, which applies effects to the given
 * units and reports the covered tiles.
 */
package com.quavonor.hoardandhold.combat.boltattacks;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.luck.DiceRoller;

import java.util.List;

public interface BoltUseStrategy {
    public void use(CardinalDirection initialDirection, Unit originator, List<Unit> units, LocationLayout layout, DiceRoller dice, CombatLog log);

    public List<RoomCoordinate> affectedTiles(Unit originator, CardinalDirection initialDirection, LocationLayout layout);
}
