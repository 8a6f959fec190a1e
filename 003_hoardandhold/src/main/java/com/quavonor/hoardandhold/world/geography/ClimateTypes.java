/*
 * Climate categories for map cells; WATER and GLACIER cells get no province.
 */
package com.quavonor.hoardandhold.world.geography;

public enum ClimateTypes {
    ALPINE,
    DESERT,
    GLACIER,
    SEMIARID,
    BOREAL,
    JUNGLE,
    GRASSLANDS,
    MARITIME,
    WATER

}
