/*
 * Runs the world simulation year by year, handing the shared charts and log to each event in turn.
 */
package com.quavonor.hoardandhold.world;

import java.util.List;

public class WorldHistory {

    private VassalageChart territories;
    private NationChart nations;
    private CharacterRoster roster;
    private HoldChart holds;

    public WorldHistory(VassalageChart territories,
                        NationChart nations, CharacterRoster roster,
                        HoldChart holds) {
        this.territories = territories;
        this.nations = nations;
        this.roster = roster;
        this.holds = holds;
    }

    /**
     * Each year fires every event in list order, so changes made by an event are seen by the
     * events after it in that year and in all later years.
     */
    public void run(int numberOfYears, List<HistoryEvent> yearlyEvents, HistoryLog log) {
        for (int year = 0; year < numberOfYears; year++) {
            yearlyEvents.forEach(event -> event.fireEvent(territories, nations, roster, holds, log));
        }
    }
}
