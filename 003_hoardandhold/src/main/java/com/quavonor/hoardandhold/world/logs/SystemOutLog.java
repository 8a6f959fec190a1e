/*
 * Writes one line to standard output for each history event it receives: a nation's culture
 * combat, a lord's political combat with the province's fate, or a nation's change of culture.
 * Each line starts with a fixed label, then gives the ids and ends with the event's description.
 */
package com.quavonor.hoardandhold.world.logs;

import com.quavonor.hoardandhold.world.CultureType;
import com.quavonor.hoardandhold.world.HistoryLog;

/**
 * Prints each history event to the console as it happens.
 */
public class SystemOutLog implements HistoryLog
{

	@Override
	public void cultureCombat(int attacker, int defenderOrDead, int territory, String description) {
		System.out.println("Culture combat: nation " + attacker + " against nation " + defenderOrDead
				+ " for territory " + territory + ". " + description);
	}

	@Override
	public void politicalCombat(int attacker, int defenderOrDead, boolean conquest, int province, String description) {
		// The conquest flag picks the ending, so province 4 with conquest true reads "for province
		// 4, conquered. " followed by the description.
		System.out.println("Political combat: lord " + attacker + " against lord " + defenderOrDead
				+ " for province " + province + (conquest ? ", conquered. " : ", held. ") + description);
	}

	@Override
	public void cultureChange(int nation, CultureType culture, String description) {
		System.out.println("Culture change: nation " + nation + " becomes " + culture + ". " + description);
	}

}
