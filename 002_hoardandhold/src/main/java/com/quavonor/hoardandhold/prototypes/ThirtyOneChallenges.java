/*
 * Runs the game: main reads an optional JSON save, shows the title screen and starts either a
 * 32-challenge campaign or an endless tactics drill. Each campaign challenge builds an 11-by-22
 * tower floor, either with walls from a tiling solver or as the fixed top floor at the end. It
 * then rolls a seven-unit enemy party from a challenge rating, lets the player equip and
 * optionally save, fights against a MinMax AI, and applies deaths, recruits, loot and leader
 * bonuses to the roster and inventory lists, which persist across challenges. The tactics drill
 * builds small dummy matchups on a 7-by-7 arena, solves them into a win table and raises the
 * difficulty after each win.
 */
package com.quavonor.hoardandhold.prototypes;

import com.quavonor.hoardandhold.combat.CombatScenario;
import com.quavonor.hoardandhold.combat.FullCombatScenario;
import com.quavonor.hoardandhold.combat.PuzzleCombatScenario;
import com.quavonor.hoardandhold.combat.SetUpUtilities;
import com.quavonor.hoardandhold.combat.ai.MinMaxAI;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.puzzles.EndTableSolver;
import com.quavonor.hoardandhold.combat.puzzles.SquareCombateArena;
import com.quavonor.hoardandhold.combat.puzzles.UnitPlacer;
import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.combat.tile.AirTile;
import com.quavonor.hoardandhold.combat.tile.DoorWayTile;
import com.quavonor.hoardandhold.combat.tile.DownStairsTile;
import com.quavonor.hoardandhold.combat.tile.FloorTile;
import com.quavonor.hoardandhold.combat.tile.SigilTile;
import com.quavonor.hoardandhold.combat.tile.ThroneTile;
import com.quavonor.hoardandhold.combat.tile.TowerWall;
import com.quavonor.hoardandhold.combat.tile.UpStairsTile;
import com.quavonor.hoardandhold.combat.tile.WallTile;
import com.quavonor.hoardandhold.combat.tile.WindowTile;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.combat.unit.threat.StabThreat;
import com.quavonor.hoardandhold.saving.GameState;
import com.quavonor.hoardandhold.tilesolver.FeatureFrequency;
import com.quavonor.hoardandhold.tilesolver.MapSkin;
import com.quavonor.hoardandhold.tilesolver.TilingSolver;
import com.quavonor.hoardandhold.ui.CombatUI;
import com.quavonor.hoardandhold.ui.GameWindow;
import com.quavonor.hoardandhold.ui.RosterUI;
import com.quavonor.hoardandhold.ui.TitleCard;
import com.quavonor.hoardandhold.ui.TitleScreenUI;
import com.quavonor.hoardandhold.ui.elements.MultiParagraphText;
import com.quavonor.hoardandhold.ui.elements.ParagraphElement;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.UnitTable;
import com.quavonor.hoardandhold.unitbuilder.features.AddLightningBolt;
import com.quavonor.hoardandhold.unitbuilder.features.PoisonWeapon;
import com.quavonor.hoardandhold.unitbuilder.types.Bedsui;
import com.quavonor.hoardandhold.unitbuilder.types.training.BastardSwordDummy;
import com.quavonor.hoardandhold.unitbuilder.types.training.BillhookDummy;
import com.quavonor.hoardandhold.unitbuilder.types.training.DaggerDummy;
import com.quavonor.hoardandhold.unitbuilder.types.training.LongSwordDummy;
import com.quavonor.hoardandhold.unitbuilder.types.training.PoleAxeDummy;
import com.quavonor.hoardandhold.unitbuilder.types.training.WhipDummy;
import com.quavonor.hoardandhold.wealth.EquipableWealth;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;
import com.quavonor.hoardandhold.wealth.EquipmentSlot;
import com.quavonor.hoardandhold.wealth.WealthFactory;
import com.quavonor.hoardandhold.wealth.types.ArmorFactory;
import com.quavonor.hoardandhold.wealth.types.DefensiveMagicItem;
import com.quavonor.hoardandhold.wealth.types.ScrollFactory;
import com.quavonor.hoardandhold.wealth.types.ShieldFactory;
import com.quavonor.hoardandhold.wealth.types.WeaponFactory;
import com.quavonor.tui.DisplayBuffer;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class ThirtyOneChallenges {
    /**
     * Outline for every floor but the last, 11 rows of 22 characters, matching the room made by
     * blankLocation. Each '.' cell becomes floor or wall from the tiling solver's output. Other
     * characters map directly to fixed tiles in buildFloor.
     */
    public static String[] wallTemplate = new String[]{
            "~~~~~~~########~~~~~~~",
            "~~~~#?##......##?#~~~~",
            "~~#?#............#?#~~",
            "~##................##~",
            "##..................##",
            "##>................<##",
            "##..................##",
            "~##................##~",
            "~~#?#............#?#~~",
            "~~~~#?##......##?#~~~~",
            "~~~~~~~########~~~~~~~",
    };
    /**
     * Fixed layout of the final floor, read character by character by loadTopFloor. It adds '$'
     * and '&' cells to the outline and has interior walls already drawn in.
     */
    public static String[] bedsuisFloor = new String[]{
            "~~~~~~~########~~~~~~~",
            "~~~~#?##......##?#~~~~",
            "~~#?#............#?#~~",
            "~##.....##.###.....##~",
            "##..#...#$..$#..##..##",
            "##>........&.....#..##",
            "##..#...#$..$#......##",
            "~##.....###.##.....##~",
            "~~#?#............#?#~~",
            "~~~~#?##..??..##?#~~~~",
            "~~~~~~~#?....?#~~~~~~~",
    };
    /**
     * Sample pattern for the tiling solver, 10 rows of 25 characters. It is never laid out as a
     * room: buildFloor only cuts tiles from it, so its size need not match the 11-by-22 room.
     */
    public static String[] map7 = new String[]{
            ",,,,,,,,,,,,,,,,#,,,,,,,,",
            ",####,,,,,#,,,,,,,,,,,,#,",
            ",#,,,,,,#,,,,,,#,,,,#,,#,",
            ",,,,,,,,,,,#,,,,,,,,#,,#,",
            ",,,#,,,,,#,,,#,,,#,,#,,,,",
            ",,,#,,,#,,,,,,,,,,,,#,,,,",
            ",,,,,,,,,,,,#,,#,,,,,,,,,",
            ",#,,,,,,,#,,,,,,,,,,,###,",
            ",####,,,,,,,,,,,,###,,,,,",
            ",,,,,,,,,,,,#,,,,,,,,,,,,",
    };

    public static void main(String[] args) {
        GameState saveGame = null;
        try {
            // Field visibility ANY lets Jackson read private fields, and disabling
            // FAIL_ON_EMPTY_BEANS accepts types with no visible properties. The save path uses the
            // same settings so the file round-trips.
            ObjectMapper m = new ObjectMapper();
            m.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            m.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
            saveGame = m.readValue(new File("./savegame.json"), GameState.class);
        } catch (IOException e) {
            // no readable save game; only a new campaign is offered
        }


        GameWindow window = new GameWindow(31, 69);
        window.setUpGameWindow("The Thirty One Lieutenants of Sorcerer Bedsui");
        // The title screen is told whether a save loaded. Any returned string other than the three
        // matched below makes main return without starting a mode.
        String mode = new TitleScreenUI(window).run(null != saveGame);
        if (mode.equals("New Campaign")) {
            campaignMode(window, null);
        } else if (mode.equals("Resume Campaign")) {
            campaignMode(window, saveGame);
        } else if (mode.equals("Tactics")) {
            tacticsMode(window);
        }
    }

    public static void campaignMode(GameWindow window, GameState saveGame) {


        // The lists chosen here are the same objects the loop later edits: teamFactory aliases
        // team. Deaths, recruits and loot therefore carry from one challenge to the next and into
        // the victory screen.
        List<UnitFactory> team = null;
        List<EquipableWealth> inventory = null;
        if (null == saveGame) {
            team = initialTeam();
            inventory = initialEquipment();
        } else {
            team = saveGame.getRoster();
            inventory = saveGame.getInventory();

        }


            int challenge = 1;
        if (null != saveGame){
            challenge = saveGame.getChallenge();
        }
        // Challenges 1 through 31 use generated floors and enemies; challenge 32 is the final
        // fight.
        while (challenge <= 32) {

            LocationLayout courtyard = blankLocation();
            if (challenge == 32) {
                loadTopFloor(courtyard.getRoom("Main"));
            } else {
                buildFloor(courtyard.getRoom("Main"));
            }

            String description = null;
            List<UnitFactory> teamFactory = team;
            List<UnitFactory> aiFactory = null;
            // Stored enemies are reused only for the challenge the save was made at. Since
            // challenge then increases, every later challenge rolls a fresh party.
            if ( null != saveGame && saveGame.getChallenge() == challenge ){
                aiFactory = saveGame.getEnemy();
            }else{
                 aiFactory = chooseEnemyUnits(crForChallenge(challenge));
            }
            description = "Lieutenant " + challenge + "! Challenge of the " + aiFactory.get(0).getShortDescription();
            if (challenge == 32) {
                // The boss slot is replaced after the first description is built, so the
                // description is rebuilt from Bedsui's short description.
                aiFactory.set(0,new Bedsui(true));
                description = "The Final Battle! Challenge of the " + aiFactory.get(0).getShortDescription();
            }
            // Built units fight, while aiFactory keeps the matching factories at the same indices,
            // so recruiting can take the factory of surviving enemy i. Indices 1 and 4 in the
            // splash text need at least five units; chooseEnemyUnits supplies seven.
            List<Unit> aiTeam = aiFactory.stream().map(UnitFactory::build).collect(Collectors.toList());

            splashScreen(window,
                    description,
                    "You ascend the tower, encountering an entourage of enemies before you. " +
                            "To the left you see " + aiTeam.get(1).getLongDescription().toLowerCase() + ". " +
                            "To the right " + aiTeam.get(4).getLongDescription().toLowerCase() + ". " +
                            "Leading the pack is " + aiTeam.get(0).getLongDescription().toLowerCase() + ". You ready your weapons!",
                    aiTeam);
            String selection = new RosterUI(window, "Challenge of the " + aiTeam.get(0).getShortDescription()
                    + " : Battle Preparation", teamFactory, inventory).equipTeam();
            // equipTeam returning "Save" writes the current challenge, roster, inventory and
            // enemies, then ends the program. A save that fails is reported and the challenge goes on.
            if ("Save".equals(selection)) {
                try {
                    ObjectMapper m = new ObjectMapper();
                    m.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
                    m.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
                    m.writeValue(new File("./savegame.json"), new GameState(challenge, teamFactory, inventory,aiFactory));
                    System.exit(0);
                } catch (IOException e) {
                    System.err.println("The game could not be saved: " + e.getMessage());
                }
            }
            // Player units are built after the roster screen, from the same factory list that
            // screen was given.
            List<Unit> teamUnits = teamFactory.stream().map(UnitFactory::build).collect(Collectors.toList());
            SetUpUtilities.placeTeamOne(teamUnits, courtyard);
            SetUpUtilities.placeTeamTwo(aiTeam, courtyard);

            CombatUI ui = new CombatUI(window, description);
            // fightOut gets fresh ArrayList copies. Whatever it does to its lists, teamUnits and
            // aiTeam keep every unit in the order that matches their factory lists, which the
            // cleanup below relies on.
            CombatScenario.Outcome result = new FullCombatScenario().fightOut(courtyard,
                    ui,
                    new MinMaxAI(),
                    new ArrayList<>(teamUnits),
                    new ArrayList<>(aiTeam),
                    ui);
            if (result == CombatScenario.Outcome.TEAM_ONE_WIN) {
                //remove dead units from team list
                for (int i = 0; i < teamUnits.size(); i++) {
                    if (teamUnits.get(i).isDead()) {
                        // Both lists drop the same index so they stay aligned, and i is stepped
                        // back to recheck the element that shifted down. For [A, B, C] with B
                        // dead, B is removed at i = 1, i returns to 0, and the next pass checks C
                        // at index 1.
                        teamFactory.remove(i);
                        teamUnits.remove(i);
                        i--;
                    }
                }
                //by chance, one surviving enemy joins the team while there is room
                for (int i = 0; i < aiTeam.size(); i++) {
                    // Each surviving enemy, in order, gets its own 15% draw, and the first success
                    // ends the loop. The size check is made before adding, so the roster never
                    // grows past seven. The recruited factory is the same object the enemy was
                    // built from.
                    if (!aiTeam.get(i).isDead() && Math.random() < 0.15 && teamFactory.size() < 7) {
                        teamFactory.add(aiFactory.get(i));
                        splashScreen(window, "A New Compatriot! " + aiFactory.get(i).getName() + " Joins the Team",
                                "The lieutenant dead, Bedsui's minions shake off the fog controlling their minds. " +
                                        "With mind freed, " + aiFactory.get(i).getName() +
                                        " agrees to assist you against the sorcerer.",
                                teamFactory.stream().map(UnitFactory::build).collect(Collectors.toList()));
                        break;
                    }
                }
                // Loot tier is challenge / 6 + 1 clamped to 1..5: challenges 1 to 5 give 1, 6
                // gives 2, 24 gives 5, and 30 to 32 compute 6 and clamp to 5.
                EquipableWealth reward = WealthFactory.rollLoot(Math.max(1, Math.min(5, challenge / 6 + 1)));
                inventory.add(reward);
                splashScreen(window, "New Equipment!", "Rummaging the battlefield, " +
                        "you discover " + reward.getName(), teamFactory.stream().map(UnitFactory::build).collect(Collectors.toList()));
                // On challenges 5, 10, 15, 20, 25 and 30, factories reporting isLeader gain one
                // proficiency bonus each time.
                if (challenge % 5 == 0) {
                    teamFactory.forEach(unit -> {
                        if (unit.isLeader() == true) {
                            unit.setProficiencyBonus(unit.getProficiencyBonus() + 1);
                        }
                    });
                }
            } else {
                // A result other than a team-one win ends the program after showing the enemy
                // party.
                gameOverScreen(window, aiFactory.stream().map(UnitFactory::build).collect(Collectors.toList()));
                System.exit(0);
            }
            challenge++;
        }
        // Reached only after the challenge-32 fight is won, since a loss exits inside the loop.
        victoryScreen(window, team.stream().map(UnitFactory::build).collect(Collectors.toList()));
    }

    public static void gameOverScreen(GameWindow window, List<Unit> units) {
        splashScreen(window,
                "Closing in from all sides, Bedsui's hordes relentlessly attack. Strange forces assault your mind, " +
                        "horrifying noises and sights; you falter, lowering your defense...",
                "Kalor, Cedarwood, and Freja have all died. Game over!",
                units
        );

    }

    public static void victoryScreen(GameWindow window, List<Unit> units) {
        splashScreen(window,
                "Bedsui lies crumpled before you, mortally wounded. " +
                        "As he draws his final breath, the walls of the tower fade away and disappear.",
                "With the sorcerer dead, his magic is broken. Slowly, the world can recover and move on. You win!",
                units
        );

    }

    /**
     * Art-grid positions for units by list index, with index 0 at the centre of the 11-by-11
     * buffer and the rest around it. The table has nine entries, so a splash screen can draw at
     * most nine units.
     */
    private static int[][] unitDrawCoor = new int[][]{
            {5, 5},
            {4, 3},
            {6, 7},
            {7, 4},
            {3, 6},
            {6, 3},
            {4, 7},
            {7, 6},
            {3, 4},
    };

    /**
     * Builds a two-paragraph text block and an 11-by-11 picture of the units, then displays them
     * together as a title card.
     */
    public static void splashScreen(GameWindow window, String title, String flavor, List<Unit> units) {
        ParagraphElement paragraph = new ParagraphElement();
        paragraph.addText(title, 7, 0);
        ParagraphElement flavorTxt = new ParagraphElement();
        flavorTxt.addText(flavor, 7, 0);
        MultiParagraphText prose = new MultiParagraphText();
        prose.addParagraph(paragraph);
        prose.addParagraph(flavorTxt);
        DisplayBuffer artSpot = new DisplayBuffer(11, 11);
        for (int i = 0; i < units.size(); i++) {
            Unit unit = units.get(i);
            int x = unitDrawCoor[i][0];
            int y = unitDrawCoor[i][1];
            // Coordinates are stored as {x, y} but passed to writeChar as y then x.
            artSpot.writeChar(unit.getSymbol(), y, x, unit.getColorCode(), 0);
        }

        new TitleCard(window, prose, artSpot).display();

    }

    /**
     * Builds the starting party of four unit factories. Each has its own equipment slots,
     * proficiencies and, for two of them, an innate feature. The list is a LinkedList that
     * campaignMode later edits in place.
     */
    public static List<UnitFactory> initialTeam() {
        List<UnitFactory> team = new LinkedList<>();
        team.add(new UnitFactory("Kalor",
                "Thieving Brute",
                "A sullen eyed man, distrustful of magic; he places his trust in a good sword",
                true,
                1,
                14,
                '@',
                new EquipmentLoadOut().addSlot(EquipmentSlot.Head).addSlot(EquipmentSlot.Neck).addSlot(EquipmentSlot.Cloak)
                        .addSlot(EquipmentSlot.GoodHand).addSlot(EquipmentSlot.OffHand).addSlot(EquipmentSlot.Ring)
        ).proficiency(UnitProficiencies.MeleeSave).proficiency(UnitProficiencies.PoisonSave)
                .proficiency(UnitProficiencies.OneHanded).proficiency(UnitProficiencies.TwoHanded)
                .proficiency(UnitProficiencies.Thrown));

        team.add(new UnitFactory("Cedarwood",
                "Elven Druid",
                "Inscrutable",
                true,
                1,
                2,
                'u',
                new EquipmentLoadOut().addSlot(EquipmentSlot.Neck).addSlot(EquipmentSlot.Cloak)
                        .addSlot(EquipmentSlot.GoodHand).addSlot(EquipmentSlot.OffHand).addSlot(EquipmentSlot.Ring)
        ).proficiency(UnitProficiencies.LightningSave).proficiency(UnitProficiencies.Bows)
                .proficiency(UnitProficiencies.LightningSpells).innateFeature(new AddLightningBolt(4, 5)));


        team.add(new UnitFactory("Freja",
                "Dwarf Fighter",
                "Often drunk; she's ever ready to fight evil",
                true,
                1,
                11,
                'h',
                new EquipmentLoadOut().addSlot(EquipmentSlot.Head).addSlot(EquipmentSlot.Neck).addSlot(EquipmentSlot.Cloak)
                        .addSlot(EquipmentSlot.Body).addSlot(EquipmentSlot.GoodHand).addSlot(EquipmentSlot.OffHand)
                        .addSlot(EquipmentSlot.Memory)
        ).proficiency(UnitProficiencies.FireSave).proficiency(UnitProficiencies.AcidSave)
                .proficiency(UnitProficiencies.OneHanded).proficiency(UnitProficiencies.Thrown)
                .proficiency(UnitProficiencies.FireSpells));

        team.add(new UnitFactory("Good Boy",
                "Loyal Companion",
                "A dire wolf from the far north; Cedarwood raised him from a pup",
                false,
                3,
                15,
                'd',
                new EquipmentLoadOut().addSlot(EquipmentSlot.Neck)
        ).proficiency(UnitProficiencies.MeleeSave).proficiency(UnitProficiencies.OneHanded)
                .innateFeature(new PoisonWeapon(8, UnitProficiencies.OneHanded, new StabThreat())));


        return team;
    }

    /**
     * Starting stock is six weapons plus one armor, shield, scroll and defensive item, all rolled
     * at level 1.
     */
    public static List<EquipableWealth> initialEquipment() {
        LinkedList<EquipableWealth> inventory = new LinkedList<>();
        inventory.add(WeaponFactory.rollRandomWeapon(1));
        inventory.add(WeaponFactory.rollRandomWeapon(1));
        inventory.add(WeaponFactory.rollRandomWeapon(1));
        inventory.add(WeaponFactory.rollRandomWeapon(1));
        inventory.add(WeaponFactory.rollRandomWeapon(1));
        inventory.add(WeaponFactory.rollRandomWeapon(1));
        inventory.add(ArmorFactory.rollArmor(1));
        inventory.add(ShieldFactory.rollArmor(1));
        inventory.add(ScrollFactory.rollScroll(1));
        inventory.add(DefensiveMagicItem.rollItem(1));

        return inventory;
    }

    /**
     * Both floor builders fill this single room, named "Main", at 11 by 22. The templates must
     * keep those dimensions.
     */
    public static LocationLayout blankLocation() {
        LocationRoom courtyard = new LocationRoom(11, 22);
        LocationLayout combatReady = new LocationLayout();
        combatReady.addRoom("Main", courtyard);

        return combatReady;
    }

    /**
     * A character not listed in the switch leaves its cell unset; every character used in
     * bedsuisFloor has a case.
     */
    public static void loadTopFloor(LocationRoom room) {
        for (int row = 0; row < 11; row++) {
            for (int col = 0; col < 22; col++) {
                switch (bedsuisFloor[row].charAt(col)) {
                    case '#':
                        room.setTile(new TowerWall(row, col));
                        break;
                    case '.':
                        room.setTile(new FloorTile(row, col));
                        break;
                    case '<':
                        room.setTile(new UpStairsTile(row, col));
                        break;
                    case '>':
                        room.setTile(new DownStairsTile(row, col));
                        break;
                    case '/':
                        room.setTile(new DoorWayTile(row, col));
                        break;
                    case '?':
                        room.setTile(new WindowTile(row, col));
                        break;
                    case '~':
                        room.setTile(new AirTile(row, col));
                        break;
                    case '$':
                        room.setTile(new SigilTile(row, col));
                        break;
                    case '&':
                        room.setTile(new ThroneTile(row, col));
                        break;
                }
            }
        }
    }

    public static void buildFloor(LocationRoom room) {

        // Sample characters map to solver feature values: '#' to 2, ',' and '.' to 1, '[' to 3.
        // Map7 uses only ',' and '#', so the solver sees values 1 and 2, the two features weighted
        // below.
        MapSkin skin = new MapSkin()
                .skin('#', 2)
                .skin(',', 1)
                .skin('.', 1)
                .skin('[', 3);
        TilingSolver solver = new TilingSolver(11, 22, new FeatureFrequency().setWeight(2, 10).setWeight(1, 10));
        // The HashSet drops repeated tiles cut from the sample, so each distinct tile is
        // registered as an archetype once.
        new HashSet<>(skin.makeTiles(skin.convert(map7)))
                .forEach(solver::archetype);
        int[][] solution = solver.solution();


        for (int row = 0; row < 11; row++) {
            for (int col = 0; col < 22; col++) {
                switch (wallTemplate[row].charAt(col)) {
                    case '#':
                        room.setTile(new TowerWall(row, col));
                        break;
                    case '.':
                        // Only cells the solver marks 1 become floor. Every other value on an
                        // interior cell, including 2, becomes an inner wall, while '#' cells of
                        // the template stay tower wall whatever the solver returned.
                        if (solution[row][col] == 1) {
                            room.setTile(new FloorTile(row, col));
                        } else {
                            room.setTile(new WallTile(row, col));
                        }
                        break;
                    case '<':
                        room.setTile(new UpStairsTile(row, col));
                        break;
                    case '>':
                        room.setTile(new DownStairsTile(row, col));
                        break;
                    case '/':
                        room.setTile(new DoorWayTile(row, col));
                        break;
                    case '?':
                        room.setTile(new WindowTile(row, col));
                        break;
                    case '~':
                        room.setTile(new AirTile(row, col));
                        break;
                    case '&':
                        room.setTile(new ThroneTile(row, col));
                        break;
                    case '$':
                        room.setTile(new SigilTile(row, col));
                        break;
                }
            }
        }
    }

    /**
     * Builds a seven-unit party from three challenge ratings: one boss at the highest rank, two at
     * the middle and four at the lowest. Units in the same rank share one random roll, so within a
     * rank every call gets identical arguments.
     */
    public static List<UnitFactory> chooseEnemyUnits(int totalCr) {
        List<UnitFactory> enemy = new LinkedList<>();

        int[] crs = chooseRanks(totalCr);
        int boss = (int) (Math.random() * 100);
        int upper = (int) (Math.random() * 100);
        int lower = (int) (Math.random() * 100);

        enemy.add(UnitTable.unitAtCr(crs[0], boss, true));
        enemy.add(UnitTable.unitAtCr(crs[1], upper, false));
        enemy.add(UnitTable.unitAtCr(crs[1], upper, false));
        enemy.add(UnitTable.unitAtCr(crs[2], lower, false));
        enemy.add(UnitTable.unitAtCr(crs[2], lower, false));
        enemy.add(UnitTable.unitAtCr(crs[2], lower, false));
        enemy.add(UnitTable.unitAtCr(crs[2], lower, false));

        return enemy;
    }

    /**
     * Integer division makes ratings grow by two for every three challenges, with a floor of 1:
     * challenge 1 gives 1, 2 gives 1, 31 gives 20 and 32 gives 21.
     */
    public static int crForChallenge(int challenge) {
        return Math.max(1, (challenge * 2 / 3));
    }

    /**
     * Splits totalCr into random parts of 0 to 7 and retries until there are at least three parts
     * and the three smallest sum to more than 70% of the total. It returns those three in
     * descending order. For 10 with draws 3, 0, 7, the parts [3, 0, 7] sort to [0, 3, 7]; 10 > 7
     * passes, giving {7, 3, 0}. Since each part is at most 7, the three smallest sum to at most
     * 21, and a total of 30 or more can never pass.
     */
    public static int[] chooseRanks(int totalCr) {
        List<Integer> crs = null;
        boolean good = false;
        while (!good) {
            crs = new LinkedList<>();
            int cr = totalCr;
            int rank;
            while (cr > 0) {
                rank = (int) (Math.random() * 8);
                // Clamping to what is left makes the parts sum exactly to totalCr. A draw of 0
                // still adds a part without reducing cr, so zero-sized parts occur.
                rank = rank > cr ? cr : rank;
                crs.add(rank);
                cr -= rank;
            }
            Collections.sort(crs);
            if (
                    crs.size() >= 3 &&
                            crs.get(2) + crs.get(1) + crs.get(0) > totalCr * 0.7
            ) {
                good = true;
            }
        }


        // A rank of 0 can be returned and is passed to UnitTable as is.
        return new int[]{crs.get(2), crs.get(1), crs.get(0)};
    }

    /**
     * Loops forever on one 7-by-7 arena. A win raises the difficulty by one up to hard, and any
     * other outcome repeats the same difficulty with a fresh puzzle.
     */
    public static void tacticsMode(GameWindow window) {
        int difficulty = 0;
        LocationLayout arena = new SquareCombateArena(7, 7).getLayout();

        while (true) {
            Pair<CombatState, Map<String, Integer>> problem = null;
            if (difficulty == 0) {
                problem = easyProblem(arena);
            }else if (difficulty == 1 ) {
                problem = mediumProblem(arena);
            }else{
                problem = hardProblem(arena);
            }

            CombatUI ui = new CombatUI(window, "Tactics Training");
            PuzzleCombatScenario combat = new PuzzleCombatScenario();
            // The puzzle scenario receives the win table where the campaign passes its MinMaxAI,
            // along with the units of the chosen start state.
            CombatScenario.Outcome result = combat.fightOut(arena,
                    ui,
                    problem.getRight(),
                    problem.getLeft().getTeamOneUnits(),
                    problem.getLeft().getTeamTwoUnits(),
                    ui);
            if ( result == CombatScenario.Outcome.TEAM_ONE_WIN){
                difficulty = Math.min(difficulty+1,2);
            }
        }
    }

    /**
     * Pits one player dummy from the three-unit ladder pool against a dagger dummy.
     */
    public static Pair<CombatState, Map<String, Integer>> easyProblem(LocationLayout layout) {
        List<UnitFactory> unitsOneToPlace = new LinkedList<>();
        List<UnitFactory> unitsTwoToPlace = new LinkedList<>();

        unitsOneToPlace.add(ladderableUnit(true));
        unitsTwoToPlace.add(new DaggerDummy(false));

        return assemblePuzzle(layout, unitsOneToPlace, unitsTwoToPlace);

    }


    /**
     * Both sides draw from the three-unit ladder pool, one dummy each.
     */
    public static Pair<CombatState, Map<String, Integer>> mediumProblem( LocationLayout layout) {
        List<UnitFactory> unitsOneToPlace = new LinkedList<>();
        List<UnitFactory> unitsTwoToPlace = new LinkedList<>();

        unitsOneToPlace.add(ladderableUnit(true));
        unitsTwoToPlace.add(ladderableUnit(false));


        return assemblePuzzle(layout,unitsOneToPlace,unitsTwoToPlace);
    }

    /**
     * Two player dummies face one, each drawn from all five training types.
     */
    public static Pair<CombatState, Map<String, Integer>> hardProblem(LocationLayout layout) {
        List<UnitFactory> unitsOneToPlace = new LinkedList<>();
        List<UnitFactory> unitsTwoToPlace = new LinkedList<>();

        unitsOneToPlace.add(trainingUnit(true));
        unitsOneToPlace.add(trainingUnit(true));
        unitsTwoToPlace.add(trainingUnit(false));


        return assemblePuzzle(layout,unitsOneToPlace,unitsTwoToPlace);
    }

    /**
     * Enumerates every placement of both teams, solves the positions into a win table keyed by
     * describe() strings, and returns one randomly chosen qualifying start together with that
     * table. States with team one to move, the same states with the turn flipped, and placements
     * with team two absent (turn flipped) are all given to the solver.
     */
    public static Pair<CombatState, Map<String, Integer>> assemblePuzzle(LocationLayout layout,List<UnitFactory> unitsOneToPlace, List<UnitFactory> unitsTwoToPlace){
        List<CombatState> teamOneStart = new UnitPlacer().placeUnits(layout, unitsOneToPlace, unitsTwoToPlace);
        // Separate holds copies made before the solver runs, so the returned start state is never
        // one of the objects handed to winTable.
        List<CombatState> separate = teamOneStart.stream().map(CombatState::duplicate).collect(Collectors.toList());

        List<CombatState> teamTwoStart = teamOneStart.stream().map(state ->{
            CombatState dup = state.duplicate();
            dup.flipTurn();
            return dup;
        }).collect(Collectors.toList());
        // Placing team one alone gives the positions where team two is gone. These are flipped to
        // the other side's turn and given to the solver as the third list.
        List<CombatState> teamOneWins = new UnitPlacer().placeUnits(layout,unitsOneToPlace,new LinkedList<>()).stream().map(state ->{
            CombatState dup = state.duplicate();
            dup.flipTurn();
            return dup;
        }).collect(Collectors.toList());

        Map<String,Integer> winTable = new EndTableSolver().winTable(teamOneStart, teamTwoStart, teamOneWins);
        List<String> winTableKeys = new ArrayList<>(winTable.keySet());

        Collections.shuffle(winTableKeys);
        int index = 0;
        // The first loop pass reads index 0 again. If no key qualifies, the loop stops on the last
        // shuffled key.
        String currentKey = winTableKeys.get(index);
        // pick a random winning position for team one that takes at least 3 moves
        while ( index < winTable.size() && (currentKey.contains("false") || winTable.get(currentKey) <3) ){
            currentKey = winTableKeys.get(index++);
        }
        // The key is matched back to a state by describe(), and stateOne stays null if no copied
        // placement has that description.
        CombatState stateOne = null;
        for(CombatState state : separate){
            if ( state.describe().equals(currentKey)){
                stateOne = state;
                break;
            }
        }

        return new ImmutablePair<>(stateOne,winTable);
    }

    /**
     * Picks one of five training dummies with equal chance. Math.random() is below 1, so the index
     * is 0 to 4 and the trailing null is not reached.
     */
    public static UnitFactory trainingUnit(boolean player){
        switch ((int)(Math.random()*5)){
            case 0:
                return new LongSwordDummy(player);
            case 1:
                return new BillhookDummy(player);
            case 2:
                return new BastardSwordDummy(player);
            case 3:
                return new WhipDummy(player);
            case 4:
                return new PoleAxeDummy(player);
        }
        return null;
    }

    /**
     * Picks uniformly from three of the five training dummies: long sword, whip and pole axe.
     */
    public static UnitFactory ladderableUnit(boolean player){
        switch ( (int)(Math.random()*3)){
            case 0:
                return new LongSwordDummy(player);
            case 1:
                return new WhipDummy(player);
            case 2:
                return new PoleAxeDummy(player);
        }
        return null;
    }
}
