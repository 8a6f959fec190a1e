/*
 * Lists fourteen fixed constants such as SWORD and WOLF, with no behaviour attached.
 */
package com.quavonor.hoardandhold.cults;

public enum Symbol {

    SWORD,
    STAFF,
    AXE,
    BOW,
    MACE,
    WAND,
    CUP,
    CROWN,
    BULL,
    SNAKE,
    SPIDER,
    ELEPHANT,
    WOLF,
    HORSE;
}
