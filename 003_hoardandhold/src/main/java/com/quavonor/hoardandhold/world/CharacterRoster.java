package com.quavonor.hoardandhold.world;

import com.quavonor.hoardandhold.world.characters.NothingGoal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A repository of all of the story characters, and of which characters rule which provinces.
 * Characters are identified by the character number provided by this class.
 */
public class CharacterRoster
{

	/**
	 * Kept in creation order. Numbers come from nextCharacter and are never reused, so once a
	 * character is killed, later characters' numbers no longer match their list index.
	 */
	private List<StoryCharacter> characters;
	/**
	 * provinceToLords and lordToProvince mirror each other; makeRuler and killCharacter each
	 * update both maps.
	 */
	private Map<Integer,StoryCharacter> provinceToLords;
	private Map<StoryCharacter,Integer> lordToProvince;
	private int nextCharacter;
	
	public CharacterRoster()
	{
		characters = new ArrayList<>(300);
		provinceToLords = new HashMap<>();
		lordToProvince = new HashMap<>();
	}
	
	/**Returns the actor controlling the province, or null if none is set.*/
	public StoryCharacter provinceRuler(int province)
	{return provinceToLords.get(province);}
	
	/**Sets the lord to rule over a province, in place of any former ruler.*/
	public void makeRuler(int province, StoryCharacter character)
	{
		lordToProvince.remove(provinceToLords.put(province,character));
		lordToProvince.put(character, province);
	}
	
	/**Does this character rule a province?*/
	public boolean isRuler(StoryCharacter character)
	{return lordToProvince.containsKey(character);}
	
	/**Retrieves the number of known characters.*/
	public int numberOfCharacters()
	{return characters.size();}
	
	/**Adds a new character. The entirety of this character data is recorded in {@link StoryCharacter}.*/
	public StoryCharacter newCharacter(boolean protagonist, String personalName, String parentName,
			int nation)
	{
		StoryCharacter newCharacter = new StoryCharacter(
				protagonist,
				nextCharacter,
				personalName,
				parentName,
				nation,
				StoryCharacter.CharacterType.Noble,
				new NothingGoal());
		// Every new character starts in province 0 as a Noble with a NothingGoal.
		newCharacter.setInProvince(0);
		characters.add(newCharacter);
		nextCharacter++;
		return newCharacter;
	}
	
	/**
	 * Drops the character from the roster and frees any province it ruled. Its number is not
	 * handed out again.
	 */
	public void killCharacter(StoryCharacter character)
	{
		characters.remove(character);
		Integer province = lordToProvince.get(character);
		if (province != null)
		{
			provinceToLords.remove(province);
			lordToProvince.remove(character);
		}
	}
		
	/**Retrieves a list of all characters belonging to the nation with the given number.*/
	public List<StoryCharacter> charactersForNation(int nation)
	{return characters.stream().filter(n -> n.getNation() == nation).collect(Collectors.toList());}
	
	/**
	 * Returns the roster's own list, so changes made through it change the roster.
	 */
	public List<StoryCharacter> allCharacters()
	{return characters;}
	
}
