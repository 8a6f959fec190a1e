/*
 * Lists fifteen fixed constants such as FIRE and DEATH, with no behaviour attached.
 */
package com.quavonor.hoardandhold.cults;

public enum Domian {
    FIRE,
    WATER,
    EARTH,
    AIR,
    PEACE,
    LIFE,
    FOOD,
    MAGIC,
    SOOT,
    DROUGHT,
    WAR,
    DEATH,
    SICKNESS,
    FAMINE,
    MIGHT;
}
