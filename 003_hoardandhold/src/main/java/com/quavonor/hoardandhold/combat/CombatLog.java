package com.quavonor.hoardandhold.combat;

import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.revamp.CombatState;

public interface CombatLog {
	
	/*
	 * Should be called each time either side's action is about to be taken. Eventual uses include alerting
	 * that it is time for more player input.
	 */
	public void turnStart(boolean playerOneTurn, CombatState cs);
	
	/*
	 * Writes a message of interest and not specific to any coordinate
	 */
	public void logEvent(String information);
	
	/*
	 * Writes a message of specific interest to a coordinate. This may be immediatly after a case of interst
	 * and it's then up to the logger to handle it.
	 */
	public void logEvent(RoomCoordinate location, String information);
	
	/**
	 * Marks a coordinate with a symbol in a color code. removeDead passes '%' with turns 0 where a
	 * unit has died.
	 */
	public void logEvent(RoomCoordinate location, char symbol, int colorCode, int turns);
	
	/**
	 * Called once as a fight ends. playerOneWin is true when team one won.
	 */
	public void logVictory(String message, boolean playerOneWin);
}
