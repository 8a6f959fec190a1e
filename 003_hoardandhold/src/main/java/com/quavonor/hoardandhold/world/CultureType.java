package com.quavonor.hoardandhold.world;

/**
 * Depictions of society.
 */
public enum CultureType
{
	/**Nobody currently lives here.*/
	UNPOPULATED,
	
	/**A nomadic, tribal society. Advances to barbarian.*/
	NOMADIC,
	
	/**An entrenched, isolated society with established cultural traditions. Advances to metropolitan.*/
	BARBARIAN,
	
	/**A growing, city-based society. Advances to decadent.*/
	METROPOLITAN,
	
	/**Cities filled with dissatisfied, disrespected bureaucrats.*/
	DECADENT;
}
