package com.quavonor.hoardandhold.world;

/**
 * Receives alerts for history as it is generated.
 */
public interface HistoryLog
{

	/**
	 * Record a significant culture vs. culture battle.
	 * 
	 * @param attacker
	 *            The attacking culture.
	 * @param defenderOrDead
	 *            The defending or conquered culture.
	 * @param territory
	 *            The current territory under dispute.
	 * @param description
	 *            A text summary of the combat.
	 */
	public void cultureCombat(int attacker, int defenderOrDead, int territory, String description);

	/**
	 * Record a dispute between two proclaiming, lawful lords.
	 * 
	 * @param attacker
	 *            The attacking culture.
	 * @param defenderOrDead
	 *            The defending or conquered culture.
	 * @param conquest
	 *            Did the attacking culture win? If so, their lord now owns the
	 *            province.
	 * @param province
	 *            The current territory under dispute.
	 * @param description
	 *            A text summary of the combat.
	 */
	public void politicalCombat(int attacker, int defenderOrDead, boolean conquest, int province, String description);

	/** A culture change occurs in the game. */
	public void cultureChange(int nation, CultureType culture, String description);

}
