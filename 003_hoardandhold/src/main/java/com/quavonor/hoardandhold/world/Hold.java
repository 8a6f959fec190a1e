package com.quavonor.hoardandhold.world;

import java.util.LinkedList;
import java.util.List;

/**
 * A permanent structure, occupied or ruined, with a history of its lords.
 */
public class Hold
{
	
	/**
	 * Every hold starts as NEW, and nothing in this class changes the state except setState.
	 */
	public static enum HoldState
	{
		/**Started as a fortification and converted into an economy.*/
		RETIRED,
		
		/**A ruined hold.*/
		RUIN,
		
		/**A ruin that has been put to use again.*/
		RECYCLED_RUIN,
		
		/**The hold was freshly minted.*/
		NEW;
	}
	
	/**A means of keeping things straight*/
	private int holdNumber;
	
	/**What is this location actually called?*/
	private String name;
	
	/**Where in the world*/
	private int province;
	
	private HoldState state;
	
	/**
	 * Starts at 0 and changes only through setCachedWealth.
	 */
	private int cachedWealth;
	
	/**
	 * Holds character numbers, with the founder always first. getLordHistory returns this same
	 * list, so callers can append to it in place.
	 */
	private List<Integer> lordHistory;
	
	public Hold(int holdNumber, String name, int province, int foundingCharacter)
	{
		super();
		this.holdNumber = holdNumber;
		this.name = name;
		this.province = province;
		this.state = HoldState.NEW;
		
		this.lordHistory = new LinkedList<>();
		this.lordHistory.add(foundingCharacter);
	}
	

	public int getHoldNumber() {
		return holdNumber;
	}                     
	public String getName() {
		return name;
	}

	/**
	 * HoldChart uses the hold number as the index into its list and as the key in its owner maps,
	 * so changing it here breaks those lookups.
	 */
	public void setHoldNumber(int holdNumber) {
		this.holdNumber = holdNumber;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getProvince() {
		return province;
	}

	public void setProvince(int location) {
		this.province = location;
	}

	public void setLordHistory(List<Integer> lordHistory) {
		this.lordHistory = lordHistory;
	}

	public HoldState getState() {
		return state;
	}

	public void setState(HoldState state) {
		this.state = state;
	}

	public int getCachedWealth() {
		return cachedWealth;
	}

	public void setCachedWealth(int cachedWealth) {
		this.cachedWealth = cachedWealth;
	}

	public List<Integer> getLordHistory() {
		return lordHistory;
	}

}
