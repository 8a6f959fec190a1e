/*
 * Holds one multiplier for each trade-good category and turns a base value into a traded value by
 * multiplying and then truncating toward zero. The public constants are named rate levels that
 * callers can pass to the constructor; this class never reads them itself.
 */
package com.quavonor.hoardandhold.wealth;

public class ExchangeRate {

	/**
	 * Levels above 1 raise a good's value, levels below 1 lower it, and 0 makes it worth nothing.
	 */
	public static double PRIZED = 2.0;
	public static double VALUED = 1.4;
	public static double NORMAL = 1.0;
	public static double DISLIKED = 0.6;
	public static double SHUNNED = 0;
	
	private double metalRate;
	private double jewelRate;
	private double spicesRate;
	private double clothRate;
	private double artRate;
	private double bookRate;
	private double wineRate;

	/**
	 * Every argument is a double in the fixed order metal, jewel, spices, cloth, art, book, wine,
	 * so the compiler cannot catch two arguments that are swapped.
	 */
	public ExchangeRate( double metalRate, double jewelRate, double spicesRate, double clothRate, double artRate, double bookRate, double wineRate) {
		super();
		this.metalRate = metalRate;
		this.jewelRate = jewelRate;
		this.spicesRate = spicesRate;
		this.clothRate = clothRate;
		this.artRate = artRate;
		this.bookRate = bookRate;
		this.wineRate = wineRate;
	}

	/**
	 * The int cast truncates: base 7 at VALUED is 9.8 and becomes 9, and any base at SHUNNED gives
	 * 0.
	 */
	private int value(int base, double rate) {
		return (int) (base * rate);
	}
	
	public int valueMetal(int base) {
		return value(base, metalRate);
	}

	public int valueJewels(int base) {
		return value(base, jewelRate);
	}

	public int valueSpices(int base) {
		return value(base, spicesRate);
	}

	public int valueCloth(int base) {
		return value(base, clothRate);
	}

	public int valueArt(int base) {
		return value(base, artRate);
	}

	public int valueBooks(int base) {
		return value(base, bookRate);
	}

	public int valueWine(int base) {
		return value(base, wineRate);
	}
	
	
	
}
