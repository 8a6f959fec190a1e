/*
 * The six attributes a unit can be rated in, one constant each.
 */
package com.quavonor.hoardandhold.combat.unit;

public enum Attribute {
	STRENGTH,
	DEXTERITY,
	TOUGHNESS,
	WILL,
	PERCEPTION,
	LUCK
}
