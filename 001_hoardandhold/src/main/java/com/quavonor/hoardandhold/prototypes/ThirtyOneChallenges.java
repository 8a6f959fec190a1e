/*
 * Runs the game: it tries to load a saved game from JSON, shows a title menu in a 31 by 69 window,
 * then starts a campaign or an endless tactics-puzzle loop. The campaign runs challenges 1 through
 * 32. Each one builds a 12 by 24 tower floor, rolls or restores an enemy team, lets the player
 * equip and optionally save, then fights the enemy with a MinMax AI as opponent. The roster and
 * inventory lists carry over between challenges and change after each win: dead heroes are
 * dropped, one enemy may join, loot is added and leaders gain bonuses. Every story card goes
 * through one splash helper that draws unit symbols on a small buffer.
 */
package com.quavonor.hoardandhold.prototypes;

import com.quavonor.hoardandhold.combat.CombatScenario;
import com.quavonor.hoardandhold.combat.FullCombatScenario;
import com.quavonor.hoardandhold.combat.ProduceSolutionScenario;
import com.quavonor.hoardandhold.combat.PuzzleCombatScenario;
import com.quavonor.hoardandhold.combat.SetUpUtilities;
import com.quavonor.hoardandhold.combat.ai.MinMaxAI;
import com.quavonor.hoardandhold.combat.ai.MonteCarloNode;
import com.quavonor.hoardandhold.combat.ai.PuzzleOffenseAI;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.tactics.EasyPuzzle;
import com.quavonor.hoardandhold.combat.tactics.HardPuzzle;
import com.quavonor.hoardandhold.combat.tactics.MediumPuzzle;
import com.quavonor.hoardandhold.combat.tactics.TacticsPuzzle;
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
import com.quavonor.hoardandhold.tilesolver.OverlapTile;
import com.quavonor.hoardandhold.tilesolver.TilingSolver;
import com.quavonor.hoardandhold.ui.CombatUI;
import com.quavonor.hoardandhold.ui.GameWindow;
import com.quavonor.hoardandhold.ui.ReviewSolutionUI;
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
import java.util.stream.Collectors;

public class ThirtyOneChallenges {
    public static String[] map3 = new String[]{
            "###################################",
            "###################################",
            "###################################",
            "###################################",
            "###################################",
            "#####,,,,,,,,,,,,,,,,#,,,,,,,,#####",
            "#####,####,,,,,#,,,,,,,,,,,,#,#####",
            "#####,#,,,,,,#,,,,,,#,,,,#,,#,#####",
            "#####,,,,,,,,,,,#,,,,,,,,#,,#,#####",
            "#####,,,#,,,,,#,,,#,,,#,,#,,,,#####",
            "#####,,,#,,,#,,,,,,,,,,,,#,,,,#####",
            "#####,,,,,,,,,,,,#,,#,,,,,,,,,#####",
            "#####,#,,,,,,,#,,,,,,,,,,,###,#####",
            "#####,####,,,,,,,,,,,,###,,,,,#####",
            "#####,,,,,,,,,,,,#,,,,,,,,,,,,#####",
            "###################################",
            "###################################",
            "###################################",
            "###################################",
            "###################################"
    };

    /**
     * Outline used by buildFloor for challenges 1 to 31: 12 rows of 24 characters, the same size
     * as the room. '#' is tower wall, '~' air, '?' window, '>' (row 5, column 2) and '<' (row 6,
     * column 21) are stairs. Only the '.' cells are filled from the tiling solver's output.
     */
    public static String[] wallTemplate = new String[] {
            "~~~~~~~##########~~~~~~~",
            "~~~~#?##........##?#~~~~",
            "~~#?#..............#?#~~",
            "~##..................##~",
            "##....................##",
            "##>...................##",
            "##...................<##",
            "##....................##",
            "~##..................##~",
            "~~#?#..............#?#~~",
            "~~~~#?##........##?#~~~~",
            "~~~~~~~##########~~~~~~~"
    };

    /**
     * Fixed layout for the final challenge, read by loadTopFloor. It has the same outline as
     * wallTemplate but a hand-drawn interior with '$' sigils and a '&' throne, and no '<' cell.
     */
    public static String[] bedsuisFloor = new String[] {
            "~~~~~~~##########~~~~~~~",
            "~~~~#?##........##?#~~~~",
            "~~#?#..............#?#~~",
            "~##.....##..#.##.....##~",
            "##..#...#$....$#..##..##",
            "##>.......#.&......#..##",
            "##........#..#.....#..##",
            "##..#...#$....$#......##",
            "~##.....##.#..##.....##~",
            "~~#?#..............#?#~~",
            "~~~~#?##...??...##?#~~~~",
            "~~~~~~~#?......?#~~~~~~~"
    };

    /**
     * Sample grid of 10 rows by 25 columns of '#' and ','. buildFloor turns it into overlap tiles
     * that the solver uses as archetypes, so its wall-to-open pattern shapes each random floor.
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
            ",,,,,,,,,,,,#,,,,,,,,,,,,"
    };

    public static void main(String[] args) {
        //Try to retrieve any previous saved game
        GameState saveGame = null;
        // Any IOException, including a missing file or JSON that Jackson cannot parse, leaves
        // saveGame null, so the title screen is told no save exists.
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            // Field visibility ANY lets Jackson read and write private fields directly. The save
            // path below configures the mapper the same way, so files it writes can be read back
            // here.
            objectMapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            objectMapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
            saveGame = objectMapper.readValue(new File("./savegame.json"), GameState.class);
        } catch (IOException ie) {
        }

        //Ask the player what they want to do
        GameWindow window = new GameWindow(31, 69);
        window.setUpGameWindow("The Thirty One Lieutenants of Sorcerer Bedsui");
        // run returns the chosen mode as a string. Only these three literals start a mode; any
        // other value falls through and main returns.
        String gameMode = new TitleScreenUI(window).run(null != saveGame);
        if (gameMode.equals("New Campaign")) {
            campaignMode(window, null);
        } else if (gameMode.equals("Resume Campaign")) {
            campaignMode(window, saveGame);
        } else if (gameMode.equals("Tactics")) {
            tacticsMode(window);
        }
    }

    /**
     * A null saveGame starts at challenge 1 with a fresh roster and inventory. Otherwise it starts
     * at the saved challenge with the saved lists. Either way teamFactory and equipment are
     * changed in place across all challenges and are what a later save writes.
     */
    public static void campaignMode(GameWindow window, GameState saveGame) {
        //Load up armies
        List<UnitFactory> teamFactory;
        List<EquipableWealth> equipment;
        if (saveGame == null) {
            //Start a new campaign
            teamFactory = initialTeam();
            equipment = initialEquipment();
        } else {
            //Resume a previous campaign
            teamFactory = saveGame.getRoster();
            equipment = saveGame.getInventory();
        }
        //Go through each challenge
        for (int challenge = saveGame == null ? 1 : saveGame.getChallenge(); challenge <= 32; challenge++) {
            //Establish the battle location
            LocationLayout layout = blankLocation();
            // "Main" is the only room blankLocation registers, so this lookup matches that name.
            LocationRoom room = layout.getRoom("Main");
            // Challenge 32 gets the fixed throne floor; every earlier challenge gets a newly
            // solved random floor.
            if (challenge == 32) {
                loadTopFloor(room);
            } else {
                buildFloor(room);
            }
            //Select an enemy team
            List<UnitFactory> enemyFactory;
            // Only the challenge the save was made on reuses the stored enemies, so resuming
            // replays the same fight. Every later challenge rolls a new team.
            if (saveGame != null && saveGame.getChallenge() == challenge) {
                enemyFactory = saveGame.getEnemy();
            } else {
                // Example: challenge 7 gives crForChallenge 14/3 = 4, and chooseRanks splits that
                // into three descending ranks for the leader and the two lower tiers.
                enemyFactory = chooseEnemyUnits(crForChallenge(challenge));
            }
            // Index 0 is the leader, since chooseEnemyUnits adds it first, so the title names the
            // leader's kind.
            String title = "Lieutenant " + challenge + "! Challenge of the " + enemyFactory.get(0).getShortDescription();
            if (challenge == 32) {
                // On the final challenge the leader is replaced by Bedsui before the units are
                // built, and the title is rebuilt so it names Bedsui's description.
                enemyFactory.set(0, new Bedsui(true));
                title = "The Final Battle! Challenge of the " + enemyFactory.get(0).getShortDescription();
            }
            // The splash text reads units 0, 1 and 4, so the enemy list needs at least five
            // entries; chooseEnemyUnits always returns seven.
            List<Unit> enemyUnits = enemyFactory.stream().map(UnitFactory::build).collect(Collectors.toList());

            //Splash screen
            splashScreen(
                    window,
                    title,
                    "You ascend the tower, encountering an entourage of enemies before you. To the left you see " +
                            enemyUnits.get(1).getLongDescription().toLowerCase() + "." +
                            " To the right " + enemyUnits.get(4).getLongDescription().toLowerCase() + "." +
                            " Leading the pack is " + enemyUnits.get(0).getLongDescription().toLowerCase() + ". " +
                            "You ready your weapons!",
                    enemyUnits
            );

            //Equip the team
            RosterUI equipTeamUI = new RosterUI(
                    window,
                    "Challenge of the " + enemyUnits.get(0).getShortDescription() + " : Battle Preparation",
                    teamFactory, equipment);
            // Only the "Save" choice is acted on here; any other returned value goes straight to
            // combat.
            String playerChoice = equipTeamUI.equipTeam();
            // Saving ends the program straight away; resuming comes back to this same challenge
            // with the same roster, inventory and enemies. A save that fails is reported on the
            // console and the challenge goes on.
            if ("Save".equals(playerChoice)) {
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    objectMapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
                    objectMapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
                    objectMapper.writeValue(new File("./savegame.json"), new GameState(
                            challenge,
                            teamFactory,
                            equipment,
                            enemyFactory
                    ));
                    System.exit(0);
                } catch (IOException ie) {
                    System.err.println("The game could not be saved: " + ie.getMessage());
                }
            }

            //Generate units
            List<Unit> teamUnits = teamFactory.stream().map(UnitFactory::build).collect(Collectors.toList());
            //Place units on the map
            SetUpUtilities.placeTeamOne(teamUnits, layout);
            SetUpUtilities.placeTeamTwo(enemyUnits, layout);
            //Launch the scenario
            CombatUI ui = new CombatUI(window, title);
            CombatScenario combat = new FullCombatScenario();
            // fightOut gets copies of the unit lists, so teamUnits and enemyUnits keep every unit,
            // dead or alive, in the same order as their factories. The aftermath below pairs units
            // with factories by index and depends on that.
            CombatScenario.Outcome result = combat.fightOut(layout, ui, new MinMaxAI(), new ArrayList<>(teamUnits), new ArrayList<>(enemyUnits), ui);
            //Process the aftermath
            if (result == CombatScenario.Outcome.TEAM_ONE_WIN) {
                //Remove dead party members; they're gone for good!
                for (int index = 0; index < teamUnits.size(); index++) {
                    // Removing at the same index from both lists keeps them aligned. Stepping
                    // index back rechecks the slot the next unit slid into: with [A, B, C] and B
                    // dead, index 1 is removed, then index returns to 1 to test C.
                    if (teamUnits.get(index).isDead()) {
                        teamFactory.remove(index);
                        teamUnits.remove(index);
                        index--;
                    }
                }
                //Brainwashed enemies might join the team
                for (int index = 0; index < enemyUnits.size(); index++){
                    // Survivors are tried in list order, each with a 15% chance, and only while
                    // the roster is below seven. The break limits each win to one recruit. Enemy
                    // lists are never shortened, so enemyFactory.get(index) is the survivor's own
                    // factory, which joins the roster as is.
                    if (!enemyUnits.get(index).isDead() && Math.random() < 0.15 && teamFactory.size() < 7) {
                        teamFactory.add(enemyFactory.get(index));
                        splashScreen(
                                window,
                                "A New Compatriot! " +
                                        enemyFactory.get(index).getName() + " Joins the Team",
                                "The lieutenant dead, " +
                                        "Bedsui's minions shake off the fog controlling their minds. With mind freed, " +
                                        enemyFactory.get(index).getName() + " agrees to assist you against the sorcerer.",
                                teamFactory.stream().map(UnitFactory::build).collect(Collectors.toList())
                        );
                        break;
                    }
                }
                //Equipment drops! Not the best loot
                EquipableWealth loot = WealthFactory.rollLoot(Math.max(1, Math.min(5, challenge/6 + 1)));
                equipment.add(loot);
                splashScreen(
                        window,
                        "New Equipment!",
                        "Rummaging the battlefield, you discover " + loot.getName(),
                        teamFactory.stream().map(UnitFactory::build).collect(Collectors.toList())
                );
                //Leaders get a proficiency bonus every 5
                if (challenge%5 == 0) {
                    // On challenges 5, 10, 15, 20, 25 and 30, every factory whose isLeader is true
                    // gains one proficiency bonus. The change is made on the factory, so it lasts
                    // into later challenges and into saves.
                    teamFactory.forEach(unitFactory -> {
                        if (unitFactory.isLeader()) {
                            unitFactory.setProficiencyBonus(unitFactory.getProficiencyBonus() + 1);
                        }
                    });
                }

            } else {
                //Process Death
                gameOverScreen(window, enemyFactory.stream().map(UnitFactory::build).collect(Collectors.toList()));
                // A loss ends the process after the game-over card. Nothing is written, so any
                // earlier save file stays as it was.
                System.exit(0);
            }
        }
        // Reached only after challenge 32 is won, since every loss exits the process above.
        victoryScreen(window, teamFactory.stream().map(UnitFactory::build).collect(Collectors.toList()));
    }

    /**
     * Shows the defeat card with whatever units the caller passes; campaignMode passes newly built
     * enemy units.
     */
    public static void gameOverScreen(GameWindow window, List<Unit> units) {
        splashScreen(
                window,
                "Closing in from all sides, Bedsui's hordes relentlessly attack. Strange forces assault your mind, horrifying noises and sights; you falter, lowering your defense...",
                "Kalor, Cedarwood, and Freja have all died. Game over!",
                units
        );
    }

    /**
     * Shows the closing card, drawing the units passed in; campaignMode passes a fresh build of
     * the final roster.
     */
    public static void victoryScreen(GameWindow window, List<Unit> units) {
        splashScreen(
                window,
                "Bedsui lies crumpled before you, mortally wounded. As he draws his final breath, the" +
                        " walls of the tower fade away and disappear.",
                "With the sorcerer dead, his magic is broken." +
                        " Slowly, the world can recover and move on. You win!",
                units
        );
    }

    /**
     * Drawing slots on the 11 by 11 splash buffer, each pair read as {column, row}. List index
     * picks the slot, so unit 0, such as the enemy leader, sits at the centre (5,5) and the rest
     * ring around it. There are nine slots.
     */
    private static int[][] unitDrawCoor = {
            {5,5},
            {4,3},
            {6,7},
            {7,4},
            {3,6},
            {6,3},
            {4,7},
            {7,6},
            {3,4},
    };

    public static void splashScreen(GameWindow window, String name, String description, List<Unit> units) {
        ParagraphElement one = new ParagraphElement();
        one.addText(name, 7, 0);
        ParagraphElement two = new ParagraphElement();
        two.addText(description, 7, 0);
        MultiParagraphText announcement = new MultiParagraphText();
        announcement.addParagraph(one);
        announcement.addParagraph(two);

        //Draw the units
        DisplayBuffer buffer = new DisplayBuffer(11, 11);
        // Unit index i uses slot i. For example the second unit lands at column 4, row 3.
        for (int index = 0; index < units.size(); index++) {
            Unit unit = units.get(index);
            int col = unitDrawCoor[index][0];
            int row = unitDrawCoor[index][1];
            // writeChar takes the row before the column, which is why the pair's second value is
            // passed first.
            buffer.writeChar(unit.getSymbol(), row, col, unit.getColorCode(), 0);
        }
        //Display
        new TitleCard(window, announcement, buffer).display();
    }

    /**
     * Builds the starting four-hero roster in a fixed order, which sets their draw slots and their
     * positions in the index-paired lists. Each hero gets its own equipment slots, proficiencies
     * and, for Cedarwood and Good Boy, an innate feature. The boolean is true for the first three
     * and false for Good Boy.
     */
    public static List<UnitFactory> initialTeam() {
        //Set up the initial heroes
        List<UnitFactory> team = new LinkedList<>();
        team.add(new UnitFactory("Kalor", "Thieving Brute", "A sullen eyed man, distrustful of magic; he places his trust in a good sword", true, 1, 14, '@',
                new EquipmentLoadOut()
                        .addSlot(EquipmentSlot.Head)
                        .addSlot(EquipmentSlot.Neck)
                        .addSlot(EquipmentSlot.Cloak)
                        .addSlot(EquipmentSlot.GoodHand)
                        .addSlot(EquipmentSlot.OffHand)
                        .addSlot(EquipmentSlot.Ring))
        .proficiency(UnitProficiencies.MeleeSave)
        .proficiency(UnitProficiencies.PoisonSave)
        .proficiency(UnitProficiencies.OneHanded)
        .proficiency(UnitProficiencies.TwoHanded)
        .proficiency(UnitProficiencies.Thrown));
        team.add(new UnitFactory("Cedarwood", "Elven Druid", "Inscrutable", true, 1, 2, 'u',
                new EquipmentLoadOut()
                        .addSlot(EquipmentSlot.Neck)
                        .addSlot(EquipmentSlot.Cloak)
                        .addSlot(EquipmentSlot.GoodHand)
                        .addSlot(EquipmentSlot.OffHand)
                        .addSlot(EquipmentSlot.Ring))
                .proficiency(UnitProficiencies.LightningSave)
                .proficiency(UnitProficiencies.Bows)
                .proficiency(UnitProficiencies.LightningSpells)
                .innateFeature(new AddLightningBolt(4, 5)));
        team.add(new UnitFactory("Freja", "Dwarf Fighter", "Often drunk; she's ever ready to fight evil", true, 1, 11, 'h',
                new EquipmentLoadOut()
                        .addSlot(EquipmentSlot.Head)
                        .addSlot(EquipmentSlot.Neck)
                        .addSlot(EquipmentSlot.Cloak)
                        .addSlot(EquipmentSlot.Body)
                        .addSlot(EquipmentSlot.GoodHand)
                        .addSlot(EquipmentSlot.OffHand)
                        .addSlot(EquipmentSlot.Memory))
                .proficiency(UnitProficiencies.FireSave)
                .proficiency(UnitProficiencies.AcidSave)
                .proficiency(UnitProficiencies.OneHanded)
                .proficiency(UnitProficiencies.Thrown)
                .proficiency(UnitProficiencies.FireSpells));
        team.add(new UnitFactory("Good Boy", "Loyal Companion","A dire wolf from the far north; Cedarwood raised him from a pup", false, 3, 15, 'd',
                new EquipmentLoadOut()
                        .addSlot(EquipmentSlot.Neck))
                .proficiency(UnitProficiencies.MeleeSave)
                .proficiency(UnitProficiencies.OneHanded)
                .innateFeature(new PoisonWeapon(8, UnitProficiencies.OneHanded, new StabThreat())));
        return team;
    }

    /**
     * Starting inventory of ten tier-1 items: six random weapons, then one each of armor, shield,
     * scroll and defensive magic item.
     */
    public static List<EquipableWealth> initialEquipment() {
        //Starting equipment
        LinkedList<EquipableWealth> equipment = new LinkedList<>();
        equipment.add(WeaponFactory.rollRandomWeapon(1));
        equipment.add(WeaponFactory.rollRandomWeapon(1));
        equipment.add(WeaponFactory.rollRandomWeapon(1));
        equipment.add(WeaponFactory.rollRandomWeapon(1));
        equipment.add(WeaponFactory.rollRandomWeapon(1));
        equipment.add(WeaponFactory.rollRandomWeapon(1));
        equipment.add(ArmorFactory.rollArmor(1));
        equipment.add(ShieldFactory.rollArmor(1));
        equipment.add(ScrollFactory.rollScroll(1));
        equipment.add(DefensiveMagicItem.rollItem(1));
        return equipment;
    }

    /**
     * The room is 12 rows by 24 columns to match the templates, and is stored under "Main", the
     * name campaignMode looks up.
     */
    public static LocationLayout blankLocation() {
        LocationRoom courtyard = new LocationRoom(12, 24);
        LocationLayout layout = new LocationLayout();
        layout.addRoom("Main", courtyard);
        return layout;
    }

    /**
     * Copies bedsuisFloor cell by cell into the room, choosing the tile type by character. The
     * loops need 12 rows of at least 24 characters each. '/' and '<' are handled but do not occur
     * in this template.
     */
    public static void loadTopFloor(LocationRoom room) {
        for (int row = 0; row < 12; row++) {
            for (int col =0; col < 24; col++) {
                switch (bedsuisFloor[row].charAt(col)) {
                    case '#':
                        room.setTile(new TowerWall(row, col));
                        break;
                    case '.':
                        room.setTile(new FloorTile(row, col));
                        break;
                    case '~':
                        room.setTile(new AirTile(row, col));
                        break;
                    case '?':
                        room.setTile(new WindowTile(row, col));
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

    /**
     * Builds a random floor inside the tower outline. MapSkin maps '#' to 2, ',' and '.' to 1, and
     * '[' to 3. map7 is converted to those codes and cut into overlap tiles, which become the
     * solver's archetypes. The solver then fills a 12 by 24 grid of codes.
     */
    public static void buildFloor(LocationRoom room) {
        TilingSolver floor;
        MapSkin skin;
        skin = new MapSkin()
                .skin('#', 2)
                .skin(',', 1)
                .skin('.', 1)
                .skin('[', 3);
        // The codes given weights, 2 and 1, are the ones the skin assigns to walls and open
        // ground.
        floor = new TilingSolver(12, 24, new FeatureFrequency().setWeight(2,10).setWeight(1,10));
        List<OverlapTile> rooms = skin.makeTiles(skin.convert(map7));
        // Going through a HashSet registers each distinct tile once, as OverlapTile equality
        // defines it, rather than once per occurrence in the sample.
        new HashSet<>(rooms).forEach(floor::archetype);

        int[][] solution = floor.solution();
        for (int row = 0; row < 12; row++) {
            for (int col =0; col < 24; col++) {
                switch (wallTemplate[row].charAt(col)) {
                    case '#':
                        room.setTile(new TowerWall(row, col));
                        break;
                    case '.':
                        // Only template '.' cells look at the solution: code 1 becomes floor, and
                        // any other code becomes an inner WallTile. The tower rim, windows, air
                        // and stairs always come from the template.
                        if (solution[row][col] == 1) {
                            room.setTile(new FloorTile(row, col));
                        } else {
                            room.setTile(new WallTile(row, col));
                        }
                        break;
                    case '~':
                        room.setTile(new AirTile(row, col));
                        break;
                    case '?':
                        room.setTile(new WindowTile(row, col));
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

    /**
     * Builds seven enemy factories: a leader at ranks[0], two units at ranks[1] and four at
     * ranks[2]. Each tier draws one roll from 0 to 99 that all its members share, so units in the
     * same tier use the same roll. Only the leader call passes true.
     */
    public static List<UnitFactory> chooseEnemyUnits(int cr) {
        List<UnitFactory> enemyUnits = new LinkedList<>();
        int[] ranks = chooseRanks(cr);
        int lordiness = (int)(Math.random()*100);
        int toughness = (int)(Math.random()*100);
        int mookness = (int)(Math.random()*100);
        enemyUnits.add(UnitTable.unitAtCr(ranks[0], lordiness, true));
        enemyUnits.add(UnitTable.unitAtCr(ranks[1], toughness, false));
        enemyUnits.add(UnitTable.unitAtCr(ranks[1], toughness, false));
        enemyUnits.add(UnitTable.unitAtCr(ranks[2], mookness, false));
        enemyUnits.add(UnitTable.unitAtCr(ranks[2], mookness, false));
        enemyUnits.add(UnitTable.unitAtCr(ranks[2], mookness, false));
        enemyUnits.add(UnitTable.unitAtCr(ranks[2], mookness, false));
        return enemyUnits;
    }

    /**
     * Integer math runs left to right: challenge 1 gives 2/3 = 0, raised to 1. Challenge 7 gives
     * 14/3 = 4, 31 gives 20 and 32 gives 21.
     */
    public static int crForChallenge(int challenge) {
        return Math.max(1, challenge * 2/3);
    }

    /**
     * Splits the rating into random parts of 0 to 7, each capped at what is left. A 0 part uses up
     * nothing but still counts as an entry. A split is kept only if it has at least three parts
     * and its three smallest sum to more than 70% of the rating. The result lists those three from
     * largest to smallest.
     */
    public static int[] chooseRanks(int challengeRating) {
        List<Integer> results = null;
        boolean done = false;
        while (!done) {
            results = new LinkedList<>();
            int cr = challengeRating;
            while (cr > 0) {
                int rank = (int)(Math.random()*8);
                rank = rank > cr ? cr : rank;
                results.add(rank);
                cr -= rank;
            }
            Collections.sort(results);
            // Example for rating 4: parts 3 and 1 are only two, so it retries. Parts 2, 1, 1 sort
            // to [1, 1, 2], which sums to 4 > 2.8, giving {2, 1, 1}. For rating 1, parts such as
            // 0, 0, 1 pass with 1 > 0.7 and give {1, 0, 0}.
            if (results.size() >= 3 && results.get(2) + results.get(1) + results.get(0) > challengeRating * 0.7) {
                done = true;
            }
        }
        return new int[]{results.get(2), results.get(1), results.get(0)};
    }

    /**
     * Endless puzzle loop with no exit; it runs until the process ends. The pool starts with an
     * easy and a medium puzzle, and each round adds one hard puzzle after taking one. The player
     * plays a duplicate, so puzzleBase keeps its starting state for the replay of the computed
     * solution.
     */
    public static void tacticsMode(GameWindow window) {
        TacticsPuzzle.startPool();
        TacticsPuzzle.queuePuzzle(new EasyPuzzle());
        TacticsPuzzle.queuePuzzle(new MediumPuzzle());
        int currentStreak = 0;
        int bestStreak = 0;
        while (true) {
            //Get the next puzzle
            TacticsPuzzle puzzleBase = TacticsPuzzle.nextPuzzle();
            TacticsPuzzle.queuePuzzle(new HardPuzzle());
            //Make a living copy we can use
            TacticsPuzzle puzzle = puzzleBase.duplicate();

            //Run it
            CombatUI ui = new CombatUI(window, "Tactics Training : Problem " + (currentStreak + 1));
            PuzzleCombatScenario combat = new PuzzleCombatScenario();
            // The puzzle's win table is passed where the campaign passes an AI.
            CombatScenario.Outcome outcome = combat.fightOut(puzzle.getLayout(), ui, puzzle.getWinTable(), puzzle.getStartState().getTeamOneUnits(), puzzle.getStartState().getTeamTwoUnits(), ui);

            // Only TEAM_TWO_WIN counts as a failed puzzle; any other outcome extends the streak.
            if (outcome == CombatScenario.Outcome.TEAM_TWO_WIN) {
                //Check what the AI could have done
                ProduceSolutionScenario puzzleSolution = new ProduceSolutionScenario();
                // Replays the untouched base puzzle with PuzzleOffenseAI on the player's side. It
                // uses the silent log, so only the recorded states and moves are shown afterwards.
                puzzleSolution.fightOut(
                        puzzleBase.getLayout(),
                        new PuzzleOffenseAI(puzzleBase.getWinTable()),
                        puzzleBase.getWinTable(),
                        puzzleBase.getStartState().getTeamOneUnits(),
                        puzzleBase.getStartState().getTeamTwoUnits(),
                        MonteCarloNode.silentLog
                );
                //Let the player review what AI did
                new ReviewSolutionUI(window).run(
                        puzzleSolution.getPostMoveStates(),
                        puzzleSolution.getMovesPlayed(),
                        currentStreak,
                        bestStreak
                );
                // The streak is reset only after the review, so the review screen shows the streak
                // the player had just reached.
                currentStreak = 0;
            } else {
                //The player won!
                currentStreak++;
                //Update best streak?
                if (currentStreak > bestStreak) {
                    bestStreak = currentStreak;
                }
            }
        }
    }
}
