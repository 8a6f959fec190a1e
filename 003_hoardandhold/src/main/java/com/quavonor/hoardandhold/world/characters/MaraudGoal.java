/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.quavonor.hoardandhold.world.characters;

public class MaraudGoal {
}
