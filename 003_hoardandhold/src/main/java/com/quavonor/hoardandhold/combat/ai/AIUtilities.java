package com.quavonor.hoardandhold.combat.ai;

import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.unit.BaseAttack;
import com.quavonor.hoardandhold.combat.unit.Unit;

import java.util.LinkedList;
import java.util.List;

/*
 * TODO - The following bugs were fond while attempting to release the combat package for the rest of the game to use 
 * -Individuals can currently go where friendlies are present
 */
public class AIUtilities {
	
	
	/*
	 * Puts a unit in a new location.
	 * TODO - This doesn't do much at the moment, should possibly remove in the future
	 */
	public static void moveUnit(Unit actor, RoomCoordinate newCoordinate, List<Unit> units, LocationLayout layout) {
		// Only the actor's own fields change. units and layout are not consulted, so callers check
		// legality first.
		actor.setRoom(newCoordinate.getRoomName());
		actor.setRow(newCoordinate.getRow());
		actor.setColumn(newCoordinate.getColumn());
	}
	
	/*
	 * Finds the 6 direction movements coordinates where a given unit can move to. Take into account barriers and same with 
	 * units placement. 
	 */
	public static List<RoomCoordinate> legalMovements(Unit unit, List<Unit> units,  List<RoomCoordinate> offlimit, 
			LocationLayout layout) {
		// Each of the six directions is explored as a ray, in the order N, S, E, W, DOWN, UP.
		RoomCoordinate currentSpot = new RoomCoordinate(unit.getRoom(), unit.getRow(), unit.getColumn());
		List<RoomCoordinate> legalMoves = new LinkedList<RoomCoordinate>();
		exploreDirection(currentSpot, legalMoves, CardinalDirection.N, units, offlimit, layout);
		exploreDirection(currentSpot, legalMoves, CardinalDirection.S, units, offlimit, layout);
		exploreDirection(currentSpot, legalMoves, CardinalDirection.E, units, offlimit, layout);
		exploreDirection(currentSpot, legalMoves, CardinalDirection.W, units, offlimit, layout);
		exploreDirection(currentSpot, legalMoves, CardinalDirection.DOWN, units, offlimit, layout);
		exploreDirection(currentSpot, legalMoves, CardinalDirection.UP, units, offlimit, layout);
		return legalMoves;
	}
	
	
	/**
	 * Walks outward from start, adding each legal spot, and stops at the first illegal one. An
	 * off-limit spot is added but ends the ray, so a unit may enter it but not pass through.
	 */
	public static void exploreDirection(RoomCoordinate start, List<RoomCoordinate> addTo, CardinalDirection direction,
			List<Unit> units, List<RoomCoordinate> offlimit, LocationLayout layout){
		boolean continueSearch = true;
		RoomCoordinate exploreSpot = layout.coordinateInDirection(start, direction);
		while(continueSearch) {
			MoveValidity validity = legalMove(exploreSpot, units, offlimit, layout);
			//At each step can add another movement option, stop, or continue the search. 
			if(validity == MoveValidity.LEGAL) {
				addTo.add(exploreSpot);
				exploreSpot = layout.coordinateInDirection(exploreSpot, direction);
			}
			else if(validity == MoveValidity.LEGAL_WITH_STOP) {
				addTo.add(exploreSpot);
				continueSearch = false;
			}
			else {
				continueSearch = false;
			}
		}
	}
	
	public static enum MoveValidity{
		LEGAL,
		LEGAL_WITH_STOP,
		ILLEGAL
	}
	
	/**
	 * Bounds are checked before getTile so an out-of-room spot never reaches the tile lookup. Any
	 * unit in units blocks, whatever its team. Off-limit spots only stop a ray and never forbid a
	 * move.
	 */
	public static MoveValidity legalMove(RoomCoordinate newCoordinate, List<Unit> units, 
			List<RoomCoordinate> offlimit,LocationLayout layout) {
		String targetRoomName = newCoordinate.getRoomName();
		int targetRow = newCoordinate.getRow();
		int targetColumn = newCoordinate.getColumn();
		LocationRoom targetRoom = layout.getRoom(targetRoomName);
		if(!targetRoom.containsPoint(targetRow, targetColumn)) {
			return MoveValidity.ILLEGAL;
		}
		if(targetRoom.getTile(targetRow, targetColumn).isObstructMovement()) {
			return MoveValidity.ILLEGAL;
		}
		for(Unit unit: units){
			if(targetRoomName.equals(unit.getRoom()) && unit.getRow() == targetRow && unit.getColumn() == targetColumn) {
				return MoveValidity.ILLEGAL;
			}
		}
		for(RoomCoordinate banned: offlimit){
			if(banned.getRow() == newCoordinate.getRow() && banned.getColumn() == newCoordinate.getColumn() &&
					banned.getRoomName().equals(newCoordinate.getRoomName())) {
				return MoveValidity.LEGAL_WITH_STOP;
			}
		}
		return MoveValidity.LEGAL;
	}
	
	/**
	 * Collects every square any given unit's melee attack reaches. Squares reached by several
	 * units appear more than once.
	 */
	public static List<RoomCoordinate> threatenedSquares(List<Unit> units, LocationLayout layout){
		LinkedList<RoomCoordinate> squares = new LinkedList<>();
		for(Unit unit: units){
			BaseAttack enemyAttack = unit.getMeleeAttack();
			String roomName = unit.getRoom();
			int row = unit.getRow();
			int column = unit.getColumn();
			squares.addAll(enemyAttack.threatenedSquares(roomName, row, column, layout));
		}
		return squares;
	}
}
