/*
 * Eight compass headings plus UP and DOWN, which move only through connections.
 */
package com.quavonor.hoardandhold.combat.layout;

public enum CardinalDirection
{
	N, S, E, W, NE, NW, SE, SW, UP, DOWN
}
