/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.quavonor.hoardandhold.combat.arena;

public class WallCluster {
}
