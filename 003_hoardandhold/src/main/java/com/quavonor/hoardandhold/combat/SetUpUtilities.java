package com.quavonor.hoardandhold.combat;

import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.tile.Tile;
import com.quavonor.hoardandhold.combat.unit.Unit;

import java.util.List;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

//Note need to pass some more secific starting info for the combat to start, it's a little more then
//the list of units, we'll need to figure out the whole starting ilocations thing. 

public class SetUpUtilities {
	
	/**
	 * Steps change the terrain array in place. rows and columns give its size.
	 */
	public static interface ArenaGeneratorStep {
		
		/*
		 * Applies some transformation to the given terrain block. Positive values are indications of room, values less then zero and 
		 * 'obstructing' but don't fall into a specific behavior
		 */
		public void applyStep(int rows, int columns, int[][] terrain);
	}

	/**
	 * Called once per cell with the code left after all generator steps.
	 */
	public static interface ArenaSkin {
		
		/*
		 * Given some code how the arena will be skinned based on the behavior code. 
		 * ArenaSkins include but are not limited to visual and behavior modifications
		 */
		public Tile apply(int behaviorCode);
	}
	
	/**
	 * The four steps run in this fixed order on one shared 20 by 35 grid, each seeing what earlier
	 * steps wrote.
	 */
	public LocationRoom generateArena(ArenaGeneratorStep primaryClimate, ArenaGeneratorStep holdArchitecture, 
			ArenaGeneratorStep secondaryClimate, ArenaGeneratorStep details, ArenaSkin skin) {
		
		//Generate once using invisible name codes for tile properties
		int[][] template = new int[20][35];
		primaryClimate.applyStep(20, 35, template);
		holdArchitecture.applyStep(20, 35, template);
		secondaryClimate.applyStep(20, 35, template);
		details.applyStep(20, 35, template);
		
		// skin to visual form
		LocationRoom result = new LocationRoom(20, 35);
		// setTile gets no position, so this row-then-column order is the only placement passed to
		// the room.
		for(int row = 0; row < 20; row++) {
			for(int column = 0; column < 35; column++) {
				result.setTile(skin.apply(template[row][column]));
			}
		}
		return result;
	}
	
	
	/**
	 * Returns the row on the left and the column on the right. It is called again until a free
	 * spot comes back, so returning one fixed occupied spot loops forever.
	 */
	public static interface PlacementStrategy{
		/*
		 * Given a bounding square of some size returns the position to place the piece.
		 */
		public Pair<Integer, Integer> placeUnit(int rowBound, int columnBound);
	}
	
	/* 
	 * Works out a specific unit placement with placement agnostic logic. 
	 */
	public static void placeUnits(List<Unit> teamUnits, LocationLayout layout,
			PlacementStrategy placementStrategy) {
		//Extracting some information about the main room that'll define starting positions. 
		LocationRoom main = layout.getRoom("Main");
		// Units are always placed in the room named Main, within its size.
		int rows = main.getRows();
		int columns = main.getColumns();
		for(Unit unit: teamUnits) {
			boolean placed = false;
			int placeRow = 0;
			int placeColumn = 0;
			// Rejects spots whose tile obstructs movement, and spots held by any unit of this
			// team, including units not yet placed, which still carry their old coordinates.
			while(!placed) { //While we've still not found an unoccupied space
				Pair<Integer, Integer> placement = placementStrategy.placeUnit(rows, columns);
				placeRow = placement.getLeft();
				placeColumn = placement.getRight();
				placed = true;
				for(Unit potentialHit: teamUnits) {
					if(potentialHit.getRow() == placeRow && potentialHit.getColumn() == placeColumn) {
						placed = false;
					}
				}
				// getTile gets the strategy's result unchecked, so the result must lie inside the
				// room.
				if(main.getTile(placeRow, placeColumn).isObstructMovement()) {
					placed = false;
				}
			}
			unit.setLocation(new RoomCoordinate("Main", placeRow, placeColumn));
		}
	}
	
	/**
	 * Row falls in 0 to rows-1 and column in 0 to columns-1; with 20 rows that is 0 to 19.
	 */
	public static void placeUnitsRandomly(List<Unit> teamUnits, LocationLayout layout) {
		//PlacementStrategy is a function that returns a tuple, so we're just giving that to place units using lambdas
		placeUnits(teamUnits, layout, (rows, columns)->new ImmutablePair<>((int)(Math.random()*rows), 
				(int)(Math.random()*columns)));
	}
	
	/*
	 * Uses unit placement where one team is placed in the center of the map.
	 */
	public static void placeUnitsSiege(List<Unit> teamUnits, LocationLayout layout) {
		//PlacementStrategy is a function that returns a tuple, so we're just giving that to place units using lambdas
		placeUnits(teamUnits, layout, (rows, columns)->
		new ImmutablePair<>((int)(Math.random()*rows/3.0)+rows/3, 
				(int)(Math.random()*columns/3.0)+columns/3));
	}
	
	/*
	 * Uses unit placement where one team is placed in the left third of the map.
	 */
	public static void placeTeamOne(List<Unit> teamUnits, LocationLayout layout) {
		//PlacementStrategy is a function that returns a tuple, so we're just giving that to place units using lambdas
		placeUnits(teamUnits, layout, (rows, columns)->
		new ImmutablePair<>((int)(Math.random()*rows), 
				(int)(Math.random()*columns/3.0)));
	}
	
	/*
	 * Uses unit placement where one team is placed in the right third of the map.
	 */
	public static void placeTeamTwo(List<Unit> teamUnits, LocationLayout layout) {
		//PlacementStrategy is a function that returns a tuple, so we're just giving that to place units using lambdas
		placeUnits(teamUnits, layout, (rows, columns)->
		new ImmutablePair<>((int)(Math.random()*rows), 
				(int)(Math.random()*columns/3.0)+columns*2/3));
	}
}
