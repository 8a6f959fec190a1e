package com.quavonor.hoardandhold.world;

/**
 * An interface for a specific, actionable goal of a character.
 */
public interface CharacterGoal
{
	/**Lets the character act towards its goal.*/
	public void characterAction(StoryCharacter actor, NationChart nations, VassalageChart provinces,
			ProvinceChart regions);
}
