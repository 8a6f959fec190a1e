package com.quavonor.hoardandhold.world;

/**
 * A significant historical event.
 */
public interface HistoryEvent
{
	/**Fires the history event.*/
	void fireEvent(VassalageChart provinces, NationChart cultures, CharacterRoster characters,
			HoldChart holds, HistoryLog logger);
}
