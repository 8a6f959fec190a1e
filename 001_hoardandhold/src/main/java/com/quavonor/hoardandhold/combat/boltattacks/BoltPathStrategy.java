/*
 * Declares how a bolt's route is worked out from the originating unit, the first direction and the
 * layout, both as the directions it travels and as the tiles it covers.
 */
package com.quavonor.hoardandhold.combat.boltattacks;

import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.Unit;

import java.util.List;

public interface BoltPathStrategy {
    public List<CardinalDirection> boltDirections(Unit originator, CardinalDirection initialDirection, LocationLayout layout);

    public List<RoomCoordinate> affectedTiles(Unit originator, CardinalDirection initialDirection, LocationLayout layout);
}
