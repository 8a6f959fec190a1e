/*
 * Represents a trade good with a category and a base value. totalValue prices the good for a given
 * market by calling the ExchangeRate method that matches its category.
 */
package com.quavonor.hoardandhold.wealth;

import com.quavonor.hoardandhold.combat.unit.Unit;

public class PieceOfWealth {
	
	public enum WealthType {
		METAL, JEWEL, SPICE, CLOTH, ART, BOOK, WINE
	}
	
	private WealthType type;
	private int baseValue;
	
	public PieceOfWealth(WealthType type, int baseValue) {
		super();
		this.type = type;
		this.baseValue = baseValue;
	}
	
	public String description() {
		return "";
		
	}
	
	public boolean equipable() {
		return false;
	}
	
	public void equip(Unit equipTo) {
		
	}
	
	public int baseValue() {
		return baseValue;
	}
	
	/**
	 * For example, a METAL piece with base 25 under a metal rate of PRIZED returns 50. The default
	 * returns the unscaled base for any category missing from the switch, and a null type throws
	 * NullPointerException at the switch.
	 */
	public int totalValue(ExchangeRate exchangeRate) {
		
		switch (type) {
		case METAL:
			return exchangeRate.valueMetal(baseValue());
		case JEWEL:
			return exchangeRate.valueJewels(baseValue());
		case SPICE:
			return exchangeRate.valueSpices(baseValue());
		case CLOTH:
			return exchangeRate.valueCloth(baseValue());
		case ART:
			return exchangeRate.valueArt(baseValue());
		case BOOK:
			return exchangeRate.valueBooks(baseValue());
		case WINE:
			return exchangeRate.valueWine(baseValue());
		default:
			return baseValue();
		}
		
	}
}
