/*
 * Picks which kind of unit to create from a challenge rating and a roll. unitAtCr sends the rating
 * to one of eight private tables. Each table turns the roll into a choice with a remainder and a
 * switch, and returns an unbuilt UnitFactory, with the leader flag passed straight to the unit
 * type's constructor. Callers still need to call build() on the result. Tables range from four to
 * eight entries, so the same roll can land on different positions at different ratings.
 */
package com.quavonor.hoardandhold.unitbuilder;

import com.quavonor.hoardandhold.unitbuilder.types.AirDemon;
import com.quavonor.hoardandhold.unitbuilder.types.BerserkerBeetle;
import com.quavonor.hoardandhold.unitbuilder.types.CaveHunter;
import com.quavonor.hoardandhold.unitbuilder.types.ChaosSpawn;
import com.quavonor.hoardandhold.unitbuilder.types.ClayGolem;
import com.quavonor.hoardandhold.unitbuilder.types.Conscript;
import com.quavonor.hoardandhold.unitbuilder.types.DarkElfArcher;
import com.quavonor.hoardandhold.unitbuilder.types.DireWolf;
import com.quavonor.hoardandhold.unitbuilder.types.EarthDemon;
import com.quavonor.hoardandhold.unitbuilder.types.EarthVortex;
import com.quavonor.hoardandhold.unitbuilder.types.Elephant;
import com.quavonor.hoardandhold.unitbuilder.types.Envoker;
import com.quavonor.hoardandhold.unitbuilder.types.FireDemon;
import com.quavonor.hoardandhold.unitbuilder.types.FlameVortex;
import com.quavonor.hoardandhold.unitbuilder.types.Ghoul;
import com.quavonor.hoardandhold.unitbuilder.types.GiantRat;
import com.quavonor.hoardandhold.unitbuilder.types.GiantScorpion;
import com.quavonor.hoardandhold.unitbuilder.types.GiantSnake;
import com.quavonor.hoardandhold.unitbuilder.types.GiantSpider;
import com.quavonor.hoardandhold.unitbuilder.types.GiantWasp;
import com.quavonor.hoardandhold.unitbuilder.types.GreenOoze;
import com.quavonor.hoardandhold.unitbuilder.types.GreenSerpent;
import com.quavonor.hoardandhold.unitbuilder.types.Grue;
import com.quavonor.hoardandhold.unitbuilder.types.IronGolem;
import com.quavonor.hoardandhold.unitbuilder.types.ManTrap;
import com.quavonor.hoardandhold.unitbuilder.types.MasterSoldier;
import com.quavonor.hoardandhold.unitbuilder.types.MortarGolem;
import com.quavonor.hoardandhold.unitbuilder.types.Phantasm;
import com.quavonor.hoardandhold.unitbuilder.types.PinkOoze;
import com.quavonor.hoardandhold.unitbuilder.types.RedOoze;
import com.quavonor.hoardandhold.unitbuilder.types.SeaVortex;
import com.quavonor.hoardandhold.unitbuilder.types.Serpent;
import com.quavonor.hoardandhold.unitbuilder.types.Shadow;
import com.quavonor.hoardandhold.unitbuilder.types.Soldier;
import com.quavonor.hoardandhold.unitbuilder.types.SparkingVines;
import com.quavonor.hoardandhold.unitbuilder.types.SporeHead;
import com.quavonor.hoardandhold.unitbuilder.types.Stag;
import com.quavonor.hoardandhold.unitbuilder.types.SteelGolem;
import com.quavonor.hoardandhold.unitbuilder.types.StoneGolem;
import com.quavonor.hoardandhold.unitbuilder.types.StormVortex;
import com.quavonor.hoardandhold.unitbuilder.types.TentacleBeast;
import com.quavonor.hoardandhold.unitbuilder.types.Undead;
import com.quavonor.hoardandhold.unitbuilder.types.VeteranSoldier;
import com.quavonor.hoardandhold.unitbuilder.types.WarBear;
import com.quavonor.hoardandhold.unitbuilder.types.WaterDemon;
import com.quavonor.hoardandhold.unitbuilder.types.YellowOoze;
import com.quavonor.hoardandhold.unitbuilder.types.YellowSerpent;

/**
 * Has only static methods and no state, so its tables can be used without an instance.
 */
public class UnitTable {

    /**
     * Ratings 0 to 7 each have their own table; any other rating, including a negative one, uses
     * the rating 7 table. The roll is not checked here, because each table reduces it itself.
     */
    public static UnitFactory unitAtCr(int cr, int roll, boolean leader){
        switch (cr) {
            case 0:
                return cr0(roll, leader);
            case 1:
                return cr1(roll, leader);
            case 2:
                return cr2(roll, leader);
            case 3:
                return cr3(roll, leader);
            case 4:
                return cr4(roll, leader);
            case 5:
                return cr5(roll, leader);
            case 6:
                return cr6(roll, leader);
            case 7:
                return cr7(roll, leader);
            // For example, cr 9 with roll 5 uses the rating 7 table, where 5 % 4 = 1 gives a
            // GreenSerpent.
            default:
                return cr7(roll, leader);
        }
    }

    /**
     * Every table builds a new object on each call, so two results never share a factory.
     */
    private static UnitFactory cr0(int roll, boolean leader) {
        // Five entries: remainders 0 to 3 pick the explicit cases and 4 goes to the default.
        // Java's % keeps the sign of the roll, so a negative roll such as -2 gives -2 and also
        // lands on Conscript.
        switch (roll % 5) {
            case 0:
                return new FlameVortex(leader);
            case 1:
                return new Undead(leader);
            case 2:
                return new ClayGolem(leader);
            case 3:
                return new RedOoze(leader);
            default:
                return new Conscript(leader);
        }
    }

    /**
     * Seven entries; roll 12 gives 12 % 7 = 5, a GiantSpider, while remainder 6 or any negative
     * remainder gives a GiantSnake.
     */
    private static UnitFactory cr1(int roll, boolean leader) {
        switch (roll % 7) {
            case 0:
                return new Soldier(leader);
            case 1:
                return new GreenOoze(leader);
            case 2:
                return new GiantRat(leader);
            case 3:
                return new SeaVortex(leader);
            case 4:
                return new Shadow(leader);
            case 5:
                return new GiantSpider(leader);
            default:
                return new GiantSnake(leader);
        }
    }

    /**
     * Eight entries, the largest table; roll 15 gives 15 % 8 = 7, which only the default covers,
     * so it returns a DarkElfArcher.
     */
    private static UnitFactory cr2(int roll, boolean leader) {
        switch (roll % 8) {
            case 0:
                return new IronGolem(leader);
            case 1:
                return new GiantWasp(leader);
            case 2:
                return new Stag(leader);
            case 3:
                return new EarthVortex(leader);
            case 4:
                return new Grue(leader);
            case 5:
                return new SparkingVines(leader);
            case 6:
                return new PinkOoze(leader);
            default:
                return new DarkElfArcher(leader);
        }
    }

    /**
     * Seven entries; roll 7 gives remainder 0 and a VeteranSoldier, and roll 13 gives 6, reaching
     * BerserkerBeetle through the default.
     */
    private static UnitFactory cr3(int roll, boolean leader) {
        switch (roll % 7) {
            case 0:
                return new VeteranSoldier(leader);
            case 1:
                return new YellowOoze(leader);
            case 2:
                return new Serpent(leader);
            case 3:
                return new TentacleBeast(leader);
            case 4:
                return new StormVortex(leader);
            case 5:
                return new DireWolf(leader);
            default:
                return new BerserkerBeetle(leader);

        }
    }

    /**
     * Seven entries; the default covers remainder 6, so roll 20 (20 % 7 = 6) gives a
     * MasterSoldier.
     */
    private static UnitFactory cr4(int roll, boolean leader) {
        switch (roll % 7) {
            case 0:
                return new StoneGolem(leader);
            case 1:
                return new WarBear(leader);
            case 2:
                return new ManTrap(leader);
            case 3:
                return new FireDemon(leader);
            case 4:
                return new Ghoul(leader);
            case 5:
                return new GiantScorpion(leader);
            default:
                return new MasterSoldier(leader);
        }
    }

    /**
     * Five entries; roll 8 gives 8 % 5 = 3, an Elephant, and remainder 4 reaches YellowSerpent.
     */
    private static UnitFactory cr5(int roll, boolean leader) {
        switch (roll % 5) {
            case 0:
                return new CaveHunter(leader);
            case 1:
                return new Phantasm(leader);
            case 2:
                return new WaterDemon(leader);
            case 3:
                return new Elephant(leader);
            default:
                return new YellowSerpent(leader);
        }
    }

    /**
     * Four entries; roll 6 gives 6 % 4 = 2, a SporeHead, while remainder 3 and negative remainders
     * give a SteelGolem.
     */
    private static UnitFactory cr6(int roll, boolean leader) {
        switch (roll % 4) {
            case 0:
                return new EarthDemon(leader);
            case 1:
                return new ChaosSpawn(leader);
            case 2:
                return new SporeHead(leader);
            default:
                return new SteelGolem(leader);
        }
    }

    /**
     * Four entries; roll 10 gives 10 % 4 = 2, an AirDemon, and remainder 3 or a negative one gives
     * a MortarGolem.
     */
    private static UnitFactory cr7(int roll, boolean leader) {
        switch (roll % 4) {
            case 0:
                return new Envoker(leader);
            case 1:
                return new GreenSerpent(leader);
            case 2:
                return new AirDemon(leader);
            default:
                return new MortarGolem(leader);

        }
    }
}
