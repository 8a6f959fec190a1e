package com.quavonor.hoardandhold.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manages all currently known holds on the map.
 */
public class HoldChart
{
	/**
	 * Hold numbers start at 0, go up by one and holds are never removed, so each hold's number
	 * equals its index here; holdForCharater and disownHold depend on that.
	 */
	private List<Hold> holds;
	private Map<Integer,StoryCharacter> holdToOwner;
	/**
	 * Reverse of holdToOwner. A character maps to one hold only, so giving it a second hold
	 * replaces its entry here.
	 */
	private Map<StoryCharacter,Integer> ownerToHold;
	
	private int nextHoldNumber;
	
	public HoldChart()
	{
		holds = new ArrayList<>();
		holdToOwner = new HashMap<>();
		ownerToHold = new HashMap<>();
		nextHoldNumber = 0;
	}
	
	/**Returns the Hold for a lord, or null if none is owned.*/
	public Hold holdForCharater(StoryCharacter lord)
	{
		Integer holdNumber = ownerToHold.get(lord);
		if (null == holdNumber)
			return null;
		return holds.get(holdNumber);
	}
	
	/**Returns the lord who owns a hold, or null if unowned*/
	public StoryCharacter lordOfHold(Hold lordOf)
	{
		return holdToOwner.get(lordOf.getHoldNumber());
	}
	
	/**Returns a new hold of a given name at a given location. Owned by the given character.*/
	public Hold createHold(String name, int province, StoryCharacter founder)
	{
		// The number is read before the increment below, so the first hold is 0. The founder is
		// both the first lord in the history and the owner straight away.
		Hold newHold = new Hold(nextHoldNumber,name,province,founder.getCharacterNumber());
		holds.add(newHold);
		makeOwner(nextHoldNumber,founder);
		nextHoldNumber++;
		return newHold;
	}
	
	/**Assigns a new owner of a hold, in place of any former owner*/
	public void makeOwner(int holdNumber, StoryCharacter character)
	{
		ownerToHold.remove(holdToOwner.put(holdNumber, character));
		ownerToHold.put(character, holdNumber);
	}
	
	/**Removes the ownership of a hold and marks it as a ruin*/
	public void disownHold(int holdNumber)
	{
		StoryCharacter owner = holdToOwner.get(holdNumber);
		if (null != owner)
		{
			holdToOwner.remove(holdNumber);
			ownerToHold.remove(owner);
		}
		// Runs even when the hold had no owner. A number with no hold throws
		// IndexOutOfBoundsException.
		holds.get(holdNumber).setState(Hold.HoldState.RUIN);
	}
	
	/**Removes the ownership of the hold owned by a lord, if any*/
	public void disownHold(StoryCharacter lord)
	{
		Integer holdNumber = ownerToHold.get(lord);
		if (null != holdNumber)
			disownHold(holdNumber);
	}
	
	/**Gets a list of all holds in the game.*/
	public List<Hold> getHolds()
	{return holds;}
	
	
}
