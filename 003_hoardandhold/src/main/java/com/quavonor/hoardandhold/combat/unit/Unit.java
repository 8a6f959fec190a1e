/*
 * Holds one combatant's identity, board position, per-damage-type saves, life flags and attacks,
 * and lists what the combat AI may do with it. availableMoves asks the melee BaseAttack for
 * threatened squares, AIUtilities for legal steps and each bolt attack for charges, and turns each
 * result into a CombatMove. The mechanic classes resolve a hit by calling one of the save methods,
 * which compare a stored save with a rolled value and kill the unit when the save falls short.
 * duplicate gives a separate copy with its own bolt attacks.
 */
package com.quavonor.hoardandhold.combat.unit;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.ai.AIUtilities;
import com.quavonor.hoardandhold.combat.boltattacks.BoltAttack;
import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.revamp.BoltAttackMove;
import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.combat.revamp.MoveUnitMove;
import com.quavonor.hoardandhold.combat.revamp.WeaponAttackMove;

import java.util.LinkedList;
import java.util.List;

public class Unit {
	
	// Attributes
	// Identification
	private char symbol;
	private int colorCode;
	private String name;
	private String shortDescription;
	private String longDescription;
	private boolean leader;
	
	// Location
	private String room;
	/**
	 * Position is kept as three loose fields; getLocation builds a RoomCoordinate from them and
	 * setLocation unpacks one back into them.
	 */
	private int row;
	private int column;
	
	
	// Saves ("To Beat" roll)
	private int meleeSave;
	/**
	 * A unit resists when its save is at least the roll, so a higher save is better. Every save
	 * starts at 0, so until one is set any positive roll of that type kills.
	 */
	private int magicSave;
	private int fireSave;
	private int acidSave;
	private int poisonSave;
	
	/**
	 * Both flags only go from false to true: kill and incapacitate set them, and nothing here
	 * clears them.
	 */
	private boolean dead;
	private boolean incapacitated;
	
	// Attacks
	private BaseAttack meleeAttack;
	/**
	 * getBoltAttacks hands out this list itself, so a caller that changes it changes the unit.
	 */
	private List<BoltAttack> boltAttacks;
	
	
	// Unit construction
	public Unit(char symbol, int colorCode, String name, String shortDescription, String longDescription,
			BaseAttack meleeAttack) {
		this.symbol = symbol;
		this.colorCode = colorCode;
		this.name = name;
		this.shortDescription = shortDescription;
		this.longDescription = longDescription;
		this.meleeAttack = meleeAttack;
		
		this.boltAttacks = new LinkedList<BoltAttack>();
	} // end Unit()
	
	
	/**
	 * Returns this so that bolt attacks can be chained while a unit is built.
	 */
	public Unit addBoltAttack(BoltAttack attack) {
		this.boltAttacks.add(attack);
		return this;
	}
	
	public List<BoltAttack> getBoltAttacks() {
		return this.boltAttacks;
	}
	
	// Auto-setters / resolution
	public char getSymbol() { return this.symbol; }
	public int getColorCode() { return this.colorCode; }
	public String getName() { return this.name; }
	public String getShortDescription() { return this.shortDescription; }
	public String getLongDescription() { return this.longDescription; }
	
	public boolean isLeader() { return this.leader; }
	public void setLeader(boolean leader) { this.leader = leader; }
	
	public String getRoom() { return this.room; }
	public int getRow() { return this.row; }
	public int getColumn() { return this.column; }
	/**
	 * A new RoomCoordinate is made on each call, so comparisons must use equals rather than
	 * identity, as availableMoves does.
	 */
	public RoomCoordinate getLocation() { return new RoomCoordinate(this.room, this.row, this.column); }
	public void setRoom(String room) { this.room = room; }
	public void setRow(int row) { this.row = row; }
	public void setColumn(int column) { this.column = column; }
	public void setLocation(RoomCoordinate location) {
		this.room = location.getRoomName();
		this.row = location.getRow();
		this.column = location.getColumn();
	}
	
	
	public int getMeleeSave() { return this.meleeSave; }
	public void setMeleeSave(int meleeSave) { this.meleeSave = meleeSave; }
	
	public int getMagicSave() { return this.magicSave; }
	public void setMagicSave(int magicSave) { this.magicSave = magicSave; }
	
	public int getFireSave() { return this.fireSave; }
	public void setFireSave(int fireSave) { this.fireSave = fireSave; }
	
	public int getAcidSave() { return this.acidSave; }
	public void setAcidSave(int acidSave) { this.acidSave = acidSave; }
	
	public int getPoisonSave() { return this.poisonSave; }
	public void setPoisonSave(int poisonSave) { this.poisonSave = poisonSave; }
	
	
	public boolean isDead() { return this.dead; }
	public boolean isIncapacitated() { return this.incapacitated; }
	
	public void kill() { this.dead = true; }
	public void incapacitate() { this.incapacitated = true; }
	
	
	public BaseAttack getMeleeAttack() { return this.meleeAttack; }
	public void setMeleeAttack(BaseAttack meleeAttack) { this.meleeAttack = meleeAttack; }
	
	
	// Information for combat AI
	public List<CombatMove> availableMoves(List<CombatMove> currentMoves, List<Unit> onSide, List<Unit> offSide,
			List<Unit> allUnits, List<RoomCoordinate> enemyThreats, LocationLayout layout) {
		
		// Melee attacks
		List<RoomCoordinate> threatSquares = this.meleeAttack.threatenedSquares(this.room, this.row, this.column, layout);
		// Adds one WeaponAttackMove for every pair of threatened square and enemy standing on it.
		// offSide is not filtered for dead or incapacitated units here. An Unarmed melee attack
		// threatens no squares and so adds nothing.
		for (RoomCoordinate threatSquare : threatSquares) {
			for (Unit enemy : offSide) {
				if (enemy.getLocation().equals(threatSquare)) {
					currentMoves.add(new WeaponAttackMove(this, this.getMeleeAttack(), enemy));
				}
			}
		}
		
		
		// Movement
		List<RoomCoordinate> moveSquares = AIUtilities.legalMovements(this, allUnits, enemyThreats, layout);
		// Each square that AIUtilities.legalMovements returns becomes one MoveUnitMove;
		// enemyThreats is passed to it unchanged.
		for (RoomCoordinate moveSquare : moveSquares) {
			currentMoves.add(new MoveUnitMove(this, moveSquare));
		}
		
		// Bolt attacks
		for (BoltAttack attack : this.boltAttacks) {
			// Bolt attacks with no charges are skipped. Each charged one yields a move per
			// CardinalDirection constant, so two charged bolts and four directions give eight
			// moves.
			if (attack.remainingCharges() > 0) {
				for (CardinalDirection direction : CardinalDirection.values()) {
					currentMoves.add(new BoltAttackMove(this, attack, direction));
				}
			}
		}
		
		// Moves are appended to the caller's list, which is itself returned, in the order melee
		// attacks, movements, bolt attacks.
		return currentMoves;
	} // end availableMoves()
	
	
	// Saving throw / harm behavior
	public void fireBurn(LocationLayout location, List<Unit> allUnits, int throwAgainst, CombatLog log) {
		// Ties go to the defender: with fireSave 12, a roll of 12 is resisted and logged, while 13
		// marks the unit dead with no log entry. Neither the layout nor the unit list is read. The
		// other four save methods follow the same rule, each with its own save.
		if (this.fireSave >= throwAgainst) {
			// resists!
			log.logEvent(this.getLocation(), this.name + " resists the fire!");
		} else {
			// hit!
			this.dead = true;
			
		}
	} // end fireBurn()
	
	
	public void acidBurn(LocationLayout location, List<Unit> allUnits, int throwAgainst, CombatLog log) {
		if (this.acidSave >= throwAgainst) {
			// resists!
			log.logEvent(this.getLocation(), this.name + " resists the acid!");
		} else {
			// hit!
			this.dead = true;
			
		}
	} // end acidBurn()
	
	
	public void magicShock(LocationLayout location, List<Unit> allUnits, int throwAgainst, CombatLog log) {
		if (this.magicSave >= throwAgainst) {
			// resists!
			log.logEvent(this.getLocation(), this.name + " resists the crackling sparks!");
		} else {
			// hit!
			this.dead = true;
			
		}
	} // end magicShock()
	
	
	public void meleeStrike(LocationLayout location, List<Unit> allUnits, int throwAgainst, CombatLog log) {
		if (this.meleeSave >= throwAgainst) {
			// blocks!
			log.logEvent(this.getLocation(), this.name + " is unhurt by the attack!");
		} else {
			// hit!
			this.dead = true;
			
		}
	} // end meleeStrike()
	
	
	public void poisonStrike(LocationLayout location, List<Unit> allUnits, int throwAgainst, CombatLog log) {
		if (this.poisonSave >= throwAgainst) {
			// resists!
			log.logEvent(this.getLocation(), this.name + " resists the poison!");
		} else {
			// hit!
			this.dead = true;
			
		}
	} // end poisonStrike()
	
	
	// Copy of this unit, with duplicated bolt attacks
	public Unit duplicate() {
		// The copy shares this unit's BaseAttack object and strings, and gets its own BoltAttack
		// objects through BoltAttack.duplicate.
		Unit newUnit = new Unit(this.symbol, this.colorCode, this.name, this.shortDescription, this.longDescription, this.meleeAttack);
		newUnit.setLeader(this.leader);
		newUnit.setRoom(this.room);
		newUnit.setRow(this.row);
		newUnit.setColumn(this.column);
		newUnit.setMeleeSave(this.meleeSave);
		newUnit.setFireSave(this.fireSave);
		newUnit.setAcidSave(this.acidSave);
		newUnit.setMagicSave(this.magicSave);
		newUnit.setPoisonSave(this.poisonSave);
		
		// The flags are copied through kill and incapacitate because Unit has no setters for them.
		if (this.dead) { newUnit.kill(); }
		if (this.incapacitated) { newUnit.incapacitate(); }
		
		for (BoltAttack bolt : this.boltAttacks) {
			newUnit.addBoltAttack(bolt.duplicate());
		}
		
		return newUnit;
	} // end duplicate()
} // end Unit
