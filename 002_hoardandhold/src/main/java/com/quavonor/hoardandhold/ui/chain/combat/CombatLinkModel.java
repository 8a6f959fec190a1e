/*
 * A plain mutable holder that the combat chain views read: the combat state, the log messages,
 * per-ally alerts each with its own color, and actor, victim and tile lists. Setters keep the list
 * references they are given, so a list that its producer still changes keeps changing after it has
 * been set.
 */
package com.quavonor.hoardandhold.ui.chain.combat;

import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.combat.unit.Unit;

import java.util.List;

public class CombatLinkModel {
    private CombatState combatState;
    private Unit actor;
    private Unit victim;
    private List<RoomCoordinate> autoFillTiles;
    /**
     * A primitive int, so it is 0 until the setter is called.
     */
    private int autoFillColor;
    private List<RoomCoordinate> teamOneThreatTiles;
    private List<RoomCoordinate> teamTwoThreatTiles;
    private List<RoomCoordinate> disputedThreatTiles;
    /**
     * CombatLinkUI sets this to its own live log list, so events logged after the model is built
     * still appear here.
     */
    private List<String> messages;
    /**
     * Filled together with alertColors: the color at each index belongs to the alert at the same
     * index, so both lists must be kept the same length.
     */
    private List<String> alerts;
    private List<Integer> alertColors;
    
    public CombatState getCombatState() { return combatState; }
    public void setCombatState(CombatState combatState) { this.combatState = combatState; }
    
    public Unit getActor() { return actor; }
    public void setActor(Unit actor) { this.actor = actor; }
    
    public Unit getVictim() { return victim; }
    public void setVictim(Unit victim) { this.victim = victim; }
    
    public List<RoomCoordinate> getAutoFillTiles() { return autoFillTiles; }
    public void setAutoFillTiles(List<RoomCoordinate> autoFillTiles) { this.autoFillTiles = autoFillTiles; }
    
    public int getAutoFillColor() { return autoFillColor; }
    public void setAutoFillColor(int autoFillColor) { this.autoFillColor = autoFillColor; }
    
    public List<RoomCoordinate> getTeamOneThreatTiles() { return teamOneThreatTiles; }
    public void setTeamOneThreatTiles(List<RoomCoordinate> teamOneThreatTiles) { this.teamOneThreatTiles = teamOneThreatTiles; }
    
    public List<RoomCoordinate> getTeamTwoThreatTiles() { return teamTwoThreatTiles; }
    public void setTeamTwoThreatTiles(List<RoomCoordinate> teamTwoThreatTiles) { this.teamTwoThreatTiles = teamTwoThreatTiles; }
    
    public List<RoomCoordinate> getDisputedThreatTiles() { return disputedThreatTiles; }
    public void setDisputedThreatTiles(List<RoomCoordinate> disputedThreatTiles) { this.disputedThreatTiles = disputedThreatTiles; }
    
    public List<String> getMessages() { return messages; }
    /**
     * Stores the reference as given and does not copy it, so later changes by the caller show
     * through the getter.
     */
    public void setMessages(List<String> messages) { this.messages = messages; }
    
    public List<String> getAlerts() { return alerts; }
    public void setAlerts(List<String> alerts) { this.alerts = alerts; }
    
    public List<Integer> getAlertColors() { return alertColors; }
    public void setAlertColors(List<Integer> alertColors) { this.alertColors = alertColors; }
}
