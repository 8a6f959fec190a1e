package com.quavonor.hoardandhold.combat.unit.threat;

import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.tile.Tile;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;

/**
 * Base class for threat ranges.
 */
@JsonTypeInfo(use=JsonTypeInfo.Id.NAME, include=JsonTypeInfo.As.PROPERTY, property="range")
@JsonSubTypes(value={
        @JsonSubTypes.Type(value=HookThreat.class, name="hook"),
        @JsonSubTypes.Type(value=LongBowThreat.class, name="bow"),
        @JsonSubTypes.Type(value=ParryThreat.class, name="parry"),
        @JsonSubTypes.Type(value=ReachThreat.class, name="reach"),
        @JsonSubTypes.Type(value=SlashThreat.class, name="slash"),
        @JsonSubTypes.Type(value=SmashThreat.class, name="smash"),
        @JsonSubTypes.Type(value=StabThreat.class, name="stab"),
        @JsonSubTypes.Type(value=StackedThreat.class, name="stacked")
})
public abstract class ThreatRange {

    /**
     * @param roomName The room where the source of the threat currently is.
     * @param row The row the source of the threat is on.
     * @param column The column the source of the threat is on.
     * @param layout The current layout of the latest location
     * @return The squares threatened by this threat range.
     */
    public abstract List<RoomCoordinate> threatenedSquares(String roomName, int row, int column, LocationLayout layout);

    /**
     * For a threat line - these are threats that go in a straight line until the
     * threatened tile is obstructed in some way.
     *
     * @param validThreats Threats found so far
     * @param start Where the threat starts
     * @param layout The layout of the location the threat is starting in
     * @param path Where along the threat line to walk and find threats
     */
    public void walkThreatLine(List<RoomCoordinate> validThreats, RoomCoordinate start, LocationLayout layout,
                               CardinalDirection... path) {
        // With an empty path, start itself is added without being checked.
        RoomCoordinate walkCoor = start;
        for(CardinalDirection dir : path) {
            walkCoor = layout.coordinateInDirection(walkCoor, dir);
            if(!validThreat(walkCoor, layout)) {
                return;
            }
        }
        // Only the end of the path is recorded. Every square passed through must be in its room
        // and not block movement, or nothing is added.
        validThreats.add(walkCoor);
    }

    /**
     * Adds a threat coordinate if it is valid
     * @param threatCandidate Threat coordinate under consideration
     * @param layout location layout where threat is
     * @param validThreats The list of valid threats found so far
     */
    public void addIfValid(RoomCoordinate threatCandidate, LocationLayout layout, List<RoomCoordinate> validThreats) {
        if(validThreat(threatCandidate, layout)) {
            validThreats.add(threatCandidate);
        }
    }

    /**
     * Checks if the tile being threatened exists and is not obstructed
     */
    public boolean validThreat(RoomCoordinate threatCandidate, LocationLayout layout) {
        String roomName = threatCandidate.getRoomName();
        int row = threatCandidate.getRow();
        int column = threatCandidate.getColumn();
        LocationRoom room = layout.getRoom(roomName);
        // Bounds are checked before getTile, so coordinates outside the room are rejected rather
        // than looked up.
        if(!room.containsPoint(row, column)) {
            return false;
        }
        Tile threatenedTile = room.getTile(row, column);
        // Only tiles that obstruct movement stop a threat; any other tile in the room can be
        // threatened.
        if(!threatenedTile.isObstructMovement()) {
            return true;
        }
        return false;
    }

    /**
     * @return A description of what this threat range does.
     */
    public abstract String describe();
}
