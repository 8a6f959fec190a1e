/*
 * Holds the state passed between the combat page's commands and its view: the combat state plus
 * the highlight lists, detail selections and directory flag. Commands set these fields and each
 * render reads them back.
 */
package com.quavonor.hoardandhold.ui.controllers.combat;

import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.combat.tile.Tile;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.ui.elements.RoomDecorations;

import java.util.List;

public interface CombatModel {

    CombatState getCombatState();
    void setCombatState(CombatState combatState);

    List<RoomCoordinate> getMovementTiles();
    void setMovementTiles(List<RoomCoordinate> movementTiles);

    List<RoomCoordinate> getThreatTiles();
    void setThreatTiles(List<RoomCoordinate> threatTiles);

    /**
     * Set together with the autofill colour when a move command fires; the view draws these tiles
     * in that colour.
     */
    List<RoomCoordinate> getAutofillTiles();
    void setAutofillTiles(List<RoomCoordinate> autofillTiles);

    int getAutofillColor();
    void setAutofillColor(int autofillColor);

    /**
     * Render tests this flag before either detail field, so while it is true no detail panel is
     * drawn.
     */
    boolean isUseDirectory();
    void setUseDirectory(boolean useDirectory);

    Unit getDetailsUnit();
    void setDetailsUnit(Unit detailsUnit);

    Tile getDetailsTile();
    void setDetailsTile(Tile detailsTile);

    RoomDecorations getEventSplatter();
    void setEventSplatter(RoomDecorations eventSplatter);

}
