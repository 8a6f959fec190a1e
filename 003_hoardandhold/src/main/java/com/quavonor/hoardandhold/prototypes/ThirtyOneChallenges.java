/*
 * Runs a campaign of 32 tower battles in a text game window. It shows a title card first. Each
 * challenge then loads a floor from a character template, scatters random walls and columns over
 * it, rolls a seven-unit enemy group from a challenge rating, shows a splash card, lets the player
 * equip the team and fights against a min-max AI. The team's unit factories and the shared
 * equipment list carry over between challenges, while units are rebuilt from factories whenever
 * they are needed. A win removes dead members, may recruit one surviving enemy, adds rolled loot
 * and every fifth challenge raises leaders' proficiency bonus; any other outcome shows the
 * game-over card and exits, so the victory card follows only 32 wins.
 */
package com.quavonor.hoardandhold.prototypes;

import com.quavonor.hoardandhold.combat.CombatScenario;
import com.quavonor.hoardandhold.combat.FullCombatScenario;
import com.quavonor.hoardandhold.combat.SetUpUtilities;
import com.quavonor.hoardandhold.combat.ai.MinMaxAI;
import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.layout.LocationRoom;
import com.quavonor.hoardandhold.combat.tile.AirTile;
import com.quavonor.hoardandhold.combat.tile.ColumnTile;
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
import com.quavonor.hoardandhold.ui.ColumnarTitleCard;
import com.quavonor.hoardandhold.ui.CombatUI;
import com.quavonor.hoardandhold.ui.GameWindow;
import com.quavonor.hoardandhold.ui.RosterUI;
import com.quavonor.hoardandhold.ui.TitleCard;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

public class ThirtyOneChallenges
   {
   
   /**
    * Twenty rows of 35 characters drawn from '#' and ','; loadTemplate reads only the first 16
    * rows and 31 columns of any template it is given.
    */
   public static String[] map3 = new String[]
      {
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
    * Template for challenges 1 to 31: 16 rows of exactly 31 characters, matching the fixed loop
    * bounds in loadTemplate, with '~' air, '?' windows, '#' tower wall, '.' floor, '>' down stairs
    * on the left and '<' up stairs on the right. The interior is open floor, which buildFloor then
    * fills with random walls.
    */
   public static String[] wallTemplate = new String[]
      {
      "~~~~~~~#################~~~~~~~",
      "~~~~#?##...............##?#~~~~",
      "~~#?#.....................#?#~~",
      "~##.........................##~",
      "##...........................##",
      "##...........................##",
      "##...........................##",
      "##>..........................##",
      "##..........................<##",
      "##...........................##",
      "##...........................##",
      "##...........................##",
      "~##..........................##",
      "~~#?#......................#?#~",
      "~~~~#?##................##?#~~~",
      "~~~~~~~##################~~~~~~"
      };
   
   /**
    * Template for the final challenge only, with the same 16 by 31 shape and fixed interior walls,
    * plus the cells '/' doorway, '$' sigil and '&' throne that loadTemplate also maps. buildFloor
    * still runs on it, so random walls are added on top of this layout.
    */
   public static String[] bedsuisFloor = new String[]
      {
      "~~~~~~~#################~~~~~~~",
      "~~~~####.....#.........####~~~~",
      "~~###........#............###~~",
      "~##....###.....#######......##~",
      "##..#..#.................##..##",
      "##../..#....##..#.##......#..##",
      "##..#..#....#$....$#...#..#..##",
      "##>.#.........#.&......#.....##",
      "##..#....#....#..#.....#.....##",
      "##..#.#..#..#$....$#...####..##",
      "##../....#..##.#..##.........##",
      "##..#....#.........#.....#...##",
      "~##....###............#......##",
      "~~###........??????...#....###~",
      "~~~~####................####~~~",
      "~~~~~~~#####?......?#####~~~~~~"
      
      };
   
   /**
    * Drives the whole campaign; the loop runs challenges 1 to 32, where 32 is the final fight, and
    * each pass rebuilds the layout, the enemy group and both unit lists from scratch.
    */
   public static void main(String[] args)
      {  
      
      // Create the game window and display 
      GameWindow window = new GameWindow(31, 69);
      window.setUpGameWindow("The Thirty One Lieutenants of Sorcerer Bedsui");
      
      titleScreen(window);
            
      // Factories rather than units persist across challenges, so every battle starts from freshly
      // built units; the list is a LinkedList, and main removes from it by index and appends
      // recruits to it.
      List<UnitFactory> teamFactory = initialTeam();
      
      // Shared pool handed to the roster screen each challenge and grown by one loot item per win.
      List<EquipableWealth> equipment = initialEquipment();
      
      // Play through the challenges 
      for (int i = 1; i <= 32; i++)
         {

         // Build the level 
         
         LocationLayout layout = loadTemplate(i == 32 ? bedsuisFloor : wallTemplate);
         
         // The layout came from wallTemplate, or from bedsuisFloor when i is 32; buildFloor
         // changes its "Main" room in place, the room name that loadTemplate registers.
         buildFloor(layout.getRoom("Main"));
         
         // The rating grows with the challenge number, e.g. challenge 9 gives 6 and challenge 31
         // gives 20, and the returned list always holds seven factories with the leader first.
         List<UnitFactory> enemyFactory = chooseEnemyUnits(crForChallenge(i));
         
         // Index 0 is the leader, so the title names the leader's short description.
         String title = "Lieutenant " + i + "! Challenge of the " + enemyFactory.get(0).getShortDescription();

         if (i == 32)
            {
            // For the last challenge the rolled leader is swapped for Bedsui before units are
            // built, which keeps factory and unit indexes aligned for the recruit step below.
            enemyFactory.set(0, new Bedsui(true));
            title = "The Final Battle! Challenge of the " + enemyFactory.get(0).getShortDescription();
            }
         
         // Built in list order, so enemyUnits.get(j) comes from enemyFactory.get(j): 0 is the
         // leader, 1 and 2 the middle-rank pair, and 3 to 6 the four lowest-rank units.
         List<Unit> enemyUnits = enemyFactory.stream().map(UnitFactory::build).collect(Collectors.toList());
         
         // The text reads units 1 and 4 and the leader, which needs at least five enemies;
         // chooseEnemyUnits always supplies seven, which fits within the nine drawing slots of
         // splashScreen.
         splashScreen(window, title, 
               "You ascend the tower, encountering an entourage of enemies before you. " +
               "To the left you see " + enemyUnits.get(1).getLongDescription().toLowerCase() + ". " +
               "To the right "+ enemyUnits.get(4).getLongDescription().toLowerCase() + ". " +
               "Leading the pack is " + enemyUnits.get(0).getLongDescription().toLowerCase() + ". " +
               "You ready your weapons!", 
                enemyUnits);
         
         
         RosterUI rosterEdit = new RosterUI(window);
         
         // The roster step comes before the team units are built on the next line, and teamUnits
         // is rebuilt from teamFactory every challenge, so no unit object carries over between
         // fights.
         rosterEdit.equipTeam("Challenge of the " + enemyUnits.get(0).getShortDescription() + " : Battle Preparation", teamFactory, equipment);

         List<Unit> teamUnits = teamFactory.stream().map(UnitFactory::build).collect(Collectors.toList());
         
         // Both teams are placed on the same layout before fightOut receives it.
         SetUpUtilities.placeTeamOne(teamUnits, layout);
         SetUpUtilities.placeTeamTwo(enemyUnits, layout);
         
         CombatUI ui = new CombatUI(title, window);
         
         // fightOut gets new ArrayList copies, so teamUnits and enemyUnits keep every member
         // whatever is done to those copies, and they can be checked with isDead afterward; the
         // same CombatUI object is passed twice.
         CombatScenario.Outcome result = 
            new FullCombatScenario().fightOut(layout, 
                  ui,
                  new MinMaxAI(),
                  new ArrayList<>(teamUnits),
                  new ArrayList<>(enemyUnits),
                  ui);
         
         // Only TEAM_ONE_WIN continues the campaign; every other outcome falls to the game-over
         // branch.
         if (result == CombatScenario.Outcome.TEAM_ONE_WIN)
            {
            // teamFactory and teamUnits are index-aligned, so the same index is removed from both,
            // and n-- re-checks the slot the next entry shifted into. Example: with [dead A, B,
            // C], A is removed at n 0, n becomes -1 and then 0, and B is checked next.
            for (int n = 0; n < teamUnits.size(); n++)
               {
               if (teamUnits.get(n).isDead())
                  {
                  teamFactory.remove(n);
                  teamUnits.remove(n);
                  n--;
                  }
               }
            // Each surviving enemy, in list order, gets a 15% roll, but only while the team has
            // fewer than seven members. The break stops after the first recruit, so at most one
            // enemy joins per challenge and the team never exceeds seven.
            for (int j = 0; j < enemyUnits.size(); j ++)
               {
               if (!enemyUnits.get(j).isDead())
                  {
                  if (Math.random() < 0.15 && teamFactory.size() < 7)
                     {
                     // The enemy's factory joins rather than its built unit, so the recruit is
                     // built fresh like any other team member in later challenges.
                     teamFactory.add(enemyFactory.get(j));
                     splashScreen(window, 
                           "A New Compatriot! " + enemyFactory.get(j).getName() + " Joins the Team",
                           "The lieutenant dead, Bedsui's minions shake off the fog controlling their minds. With mind freed, " + 
                           enemyFactory.get(j).getName() + " agrees to assist you against the sorcerer." , 
                                                                        
                           teamFactory.stream().map(fact -> fact.build()).collect(Collectors.toList()));
                     break;
                     }
                  
                  }
               }
            
            
            // The level passed is i/6+1 clamped to 1..5: challenges 1 to 5 give 1, 6 to 11 give 2,
            // and 24 onward give 5 (challenge 30 computes 6 and is capped).
            EquipableWealth loot = WealthFactory.rollLoot(Math.max(1, Math.min(5,i / 6 + 1)));
            
            equipment.add(loot);
            
            // The loot goes into the shared pool only; it reaches a unit when the player equips it
            // in the next roster step.
            splashScreen(window, "New Equipment!", "Rummaging the battlefield, you discover " + loot.getName(), 
                  teamFactory.stream().map(fact -> fact.build()).collect(Collectors.toList()));
            
            // Every fifth challenge, raise the leaders' proficiency bonus
            
            if (i % 5 == 0)
               {
               // Runs after challenges 5, 10, 15, 20, 25 and 30. Only factories reporting isLeader
               // gain one point, and because factories persist, the increase carries into every
               // later build.
               teamFactory.forEach(unitFactory ->
                  {
                  if (unitFactory.isLeader())
                     unitFactory.setProficiencyBonus(unitFactory.getProficiencyBonus() + 1);
                  });
               }  
            }
         else
            {
            // Shows the enemy group freshly built from its factories, then System.exit(0) ends the
            // program, so neither the loop nor victoryScreen is reached after a loss.
            gameOverScreen(window, enemyFactory.stream().map(UnitFactory::build).collect(Collectors.toList()));
            
            System.exit(0);
            }
         }
      
      // Reached only after all 32 challenges returned TEAM_ONE_WIN.
      victoryScreen(window, teamFactory.stream().map(UnitFactory::build).collect(Collectors.toList()));

      }
   
   
   /**
    * Here splashScreen's first paragraph holds the narrative and the second the game-over line;
    * units are drawn through unitDrawCoor, so the list must hold at most nine.
    */
   public static void gameOverScreen(GameWindow window, List<Unit> units)
      {
      splashScreen(window,
            "Closing in from all sides, Bedsui's hordes relentlessly attack. " +
            "Strange forces assault your mind, horrifying noises and sights; you falter, lowering your defense...",
            "Kalor, Cedarwood, and Freja have all died. Game over!",
            units);
      }
   
   /**
    * Uses the same card layout as the game-over screen; main passes the surviving team, which is
    * at most seven units.
    */
   public static void victoryScreen(GameWindow window, List<Unit> units)
      {
      splashScreen(window,
            "Bedsui lies crumpled before you, mortally wounded. As he draws his final breath, the walls of the tower fade away and disappear.",
            "With the sorcerer dead, his magic is broken. Slowly, the world can recover and move on. You win!",
            units);
      }
   
   /**
    * Joins three story paragraphs into one MultiParagraphText and shows it on a ColumnarTitleCard;
    * display is called once, after all paragraphs are added.
    */
   public static void titleScreen(GameWindow window)
      {

      ParagraphElement one = new ParagraphElement();
      one.addText("Chaos blankets the world. From his tower in the southern marches, " +
                  "the illusionist Bedsui manipulates the minds of many great Kings and Emperors, " +
                  "sowing war and discord.", 7, 0);
      
      ParagraphElement two = new ParagraphElement();
      two.addText("But soon the madness ends! Steeling their resolve, a band of adventurers prepares to " +
                  "storm the tower and defeat the sorcerer. However, between them and their goal " +
                  "await Bedsui's many servants...", 7, 0);
      
      ParagraphElement three = new ParagraphElement();
      three.addText("Fight your way through the tower, defeating first Bedsui's lieutenants and then him",14,0);
      
      MultiParagraphText announcement = new MultiParagraphText();
      announcement.addParagraph(one);
      announcement.addParagraph(two);
      announcement.addParagraph(three);
      
      
      DisplayBuffer buffer = new DisplayBuffer(11,11);
      buffer.writeFill(' ', 0, 0);

      
      buffer.writeChar('@', 5, 5, 9, 0);
      
      ColumnarTitleCard card = new ColumnarTitleCard(window, announcement);
      card.display();
      }
   
   /**
    * Nine column-and-row pairs on the 11 by 11 splash buffer, the first at the centre (5,5) and
    * the rest around it. splashScreen indexes this table by each unit's position in its list, so a
    * list of more than nine units would run past the end of the table.
    */
   private static int[][] unitDrawCoor = new int[][]
      {
         { 5,5 },
         { 4,3 },
         { 6,7 },
         { 7,4 },
         { 3,6 },
         { 6,3 },
         { 4,7 },
         { 7,6 },
         { 3,4 }
      };
   
   /**
    * Builds the card from two paragraphs (the name, then the description) and an 11 by 11 buffer
    * of unit symbols in their colours.
    */
   public static void splashScreen(GameWindow window, String name, String description, List<Unit> units)
      {
      
      ParagraphElement one = new ParagraphElement();
      one.addText(name, 7, 0);
      
      ParagraphElement two = new ParagraphElement();
      two.addText(description, 7, 0);
      
      MultiParagraphText announcement = new MultiParagraphText();
      announcement.addParagraph(one);
      announcement.addParagraph(two);
      
      
      DisplayBuffer buffer = new DisplayBuffer(11,11);

      for (int i = 0; i < units.size(); i++)
         {
         Unit local = units.get(i);
                     
         // Each pair stores the column first and the row second, while writeChar takes the row
         // before the column. Example: the second unit uses {4,3}, so its symbol goes at row 3,
         // column 4.
         int col = unitDrawCoor[i][0];
         int row = unitDrawCoor[i][1];
         buffer.writeChar(local.getSymbol(), row, col, local.getColorCode(), 0);
         }
      
      TitleCard enemyCard = new TitleCard(window, announcement, buffer);
      enemyCard.display();
      
      }
   
   /**
    * Returns four unit factories, each configured through chained calls that add equipment slots
    * and proficiencies after construction.
    */
   public static List<UnitFactory> initialTeam()
      {
      List<UnitFactory> team = new LinkedList<>();
      
      team.add(new UnitFactory("Kalor",
                               "Thieving Brute",
                               "A sullen eyed man, distrustful of magic; he places his trust in a good sword",
                                true,
                                1,
                                14, 
                                '@', 
                                (new EquipmentLoadOut()).addSlot(EquipmentSlot.Head)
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
      
      
      team.add(new UnitFactory("Cedarwood",
            "Elven Druid",
            "Inscrutable",
             true,
             1,
             2, 
             'u', 
             (new EquipmentLoadOut()).addSlot(EquipmentSlot.Neck)
                                     .addSlot(EquipmentSlot.Cloak)
                                     .addSlot(EquipmentSlot.GoodHand)
                                     .addSlot(EquipmentSlot.OffHand)
                                     .addSlot(EquipmentSlot.Ring)
                                     .addSlot(EquipmentSlot.Memory))
                                     .proficiency(UnitProficiencies.LightningSave)
                                     .proficiency(UnitProficiencies.Bows)
                                     .proficiency(UnitProficiencies.LightningSpells)
                                     .innateFeature(new AddLightningBolt(4,5)));
      
      team.add(new UnitFactory("Freja",
            "Dwarf Fighter",
            "Often drunk; she's ever ready to fight evil",
             true,
             1,
             11, 
             'h', 
            (new EquipmentLoadOut()).addSlot(EquipmentSlot.Head)
            .addSlot(EquipmentSlot.Neck)
            .addSlot(EquipmentSlot.Cloak)
            .addSlot(EquipmentSlot.Body)
            .addSlot(EquipmentSlot.GoodHand)
            .addSlot(EquipmentSlot.OffHand)
            .addSlot(EquipmentSlot.Ring))
            .proficiency(UnitProficiencies.FireSave)
            .proficiency(UnitProficiencies.AcidSave)
            .proficiency(UnitProficiencies.OneHanded)
            .proficiency(UnitProficiencies.Thrown)
            .proficiency(UnitProficiencies.FireSpells));
      
      // The only starting member built with false as its fourth argument and with a single Neck
      // slot; its PoisonWeapon comes as an innate feature rather than as equipment.
      team.add(new UnitFactory("Good Boy",
            "Loyal Companion",
            "A dire wolf from the far north; Cedarwood raised him from a pup",
             false,
             3,
             15, 
             'd', 
            (new EquipmentLoadOut()).addSlot(EquipmentSlot.Neck))
            .proficiency(UnitProficiencies.MeleeSave)
            .proficiency(UnitProficiencies.OneHanded).innateFeature(new PoisonWeapon(8, UnitProficiencies.OneHanded, new StabThreat())));
      
      return team;
      
      }
   
   /**
    * Ten items: six random weapons, one armor, one shield, one scroll and one defensive magic
    * item, each rolled with 1 as its argument.
    */
   public static List<EquipableWealth> initialEquipment()
      {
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
    * Reads exactly 16 rows by 31 columns, so every template needs at least that many rows, and
    * that many characters per row, or charAt throws. Each cell becomes one tile chosen by its
    * character.
    */
   public static LocationLayout loadTemplate(String[] template)
      {
      LocationRoom courtyard = new LocationRoom(16, 31);
      
      
      for (int r = 0; r < 16; r++)
         {
         for (int c = 0; c < 31; c++)
            {
            // A character not listed in these nine cases sets no tile at that cell.
            switch(template[r].charAt(c))
            {
            case '~' :
               courtyard.setTile(new AirTile(r,c));
               break;
            case '?':
               courtyard.setTile(new WindowTile(r, c));
               break;
            case '#' :
               courtyard.setTile(new TowerWall(r, c));
               break;
            case '>' :
               courtyard.setTile(new DownStairsTile(r,c));
               break;
            case '<' :
               courtyard.setTile(new UpStairsTile(r,c));
               break;
            case '.' :
               courtyard.setTile(new FloorTile(r, c));
               break;
            case '/' :
               courtyard.setTile(new DoorWayTile(r, c));
               break;
            case '$' :
               courtyard.setTile(new SigilTile(r, c));
               break;
            case '&' :
               courtyard.setTile(new ThroneTile(r, c));
               break;
            }
            }
         }
      
      // The room is registered as "Main", the name main passes to getRoom before calling
      // buildFloor.
      LocationLayout layout = new LocationLayout();
      layout.addRoom("Main", courtyard);
      
      return layout;    
      }
   
   /**
    * Carves 19 random wall paths into the room, then places up to three columns; it writes only
    * inside rows 1 to 15 and columns 2 to 29 of the 16 by 31 room.
    */
   public static void buildFloor(LocationRoom floor)
      {
      // Chosen once per floor, so every path on this floor bends the same way: rows first when
      // true, columns first when false.
      boolean overOrUnder = Math.random() > 0.5;
      
      for (int w  = 0; w < 19; w++)
         {
         // The start row is 2 to 9 and the start column 3 to 23, and each stop lies 2 to 5 cells
         // further down and further right. Paths therefore stay in rows 2 to 14 and columns 3 to
         // 28, and their 3 by 3 neighbourhoods stay inside the room.
         int startRow = (int)(Math.random() * 8) + 2;
         int startColumn = (int)(Math.random() * (31 - 8 - 2)) + 3;
         
         int stopRow = startRow + (int)(Math.random() * 4) + 2; 
         int stopCol = startColumn + (int)(Math.random() * 4) + 2;
         
         int row = startRow;
         int column = startColumn;
         
         // Walks one cell per step in an L shape and ends on reaching the stop cell, which itself
         // is never changed. Example: start (4,10) and stop (6,13), rows first, puts walls on
         // (4,10), (5,10), (6,10), (6,11) and (6,12).
         while (row != stopRow || column != stopCol)
            {
            // Where the path meets a tile that blocks movement, tiles named "Wall" in the
            // surrounding 3 by 3 block become floor, which opens a gap where paths cross;
            // otherwise the cell becomes a wall.
            if (floor.getTile(row, column).isObstructMovement())
               {
               for (int r = row - 1; r <= row + 1; r++)
                  {
                  for (int c = column - 1; c <= column + 1; c++)
                     {
                     if (floor.getTile(r,c).getTileName().equals("Wall"))
                        {
                        floor.setTile(new FloorTile(r, c));
                        }
                     
                     }
                  }
               }
            else
               {
               floor.setTile(new WallTile(row, column));
               }
            
            if (overOrUnder)
               {
               if (row > stopRow)
                  {
                  row--;
                  }
               else if (row < stopRow)
                  {
                  row++;
                  }
               else if (column > stopCol)
                  {
                  column--;
                  }
               else if (column < stopCol)
                  {
                  column++;
                  }
               }
            else
               {
               if (column > stopCol)
                  {
                  column--;
                  }
               else if (column < stopCol)
                  {
                  column++;
                  }
               else if (row > stopRow)
                  {
                  row--;
                  }
               else if (row < stopRow)
                  {
                  row++;
                  }
               }
            
            }
         }
      
      // Three attempts, each picking a row from 2 to 13 and a column from 3 to 27; an attempt
      // places nothing unless the picked tile is named "Wall" or "Floor".
      for (int i = 0; i < 3; i++)
         {
         int row = (int)(Math.random() * 12) + 2;
         int column = (int)(Math.random() * (31 - 4 - 2)) + 3;
         
         if (floor.getTile(row,column).getTileName().equals("Wall") || floor.getTile(row, column).getTileName().equals("Floor"))
            {
            // Any "Wall" tiles in the 3 by 3 block become floor first, so the column set afterward
            // replaces the centre cell and has no walls next to it.
            for (int r = row - 1; r <= row + 1; r++)
               {
               for (int c = column - 1; c <= column + 1; c++)
                  {
                  if (floor.getTile(r,c).getTileName().equals("Wall"))
                     {
                     floor.setTile(new FloorTile(r, c));
                     }
                  
                  }
               }
            
            floor.setTile(new ColumnTile(row, column));
            
            }
         }
      }
   
   /**
    * Returns seven factories in fixed order: one leader at the highest rank from chooseRanks, two
    * at the middle rank and four at the lowest.
    */
   public static List<UnitFactory> chooseEnemyUnits(int cr)
      {
      List<UnitFactory> enemyUnits = new LinkedList<>();
      
      int[] ranks = chooseRanks(cr);
      
      // One roll per tier: both middle-rank units share toughRoll and all four low-rank units
      // share mookRoll, so each group is requested with identical arguments.
      int leaderRoll = (int)(Math.random() * 100);
      int toughRoll = (int)(Math.random() * 100);
      int mookRoll = (int)(Math.random() * 100);
      
      // Only the leader is requested with true as the third argument.
      enemyUnits.add(UnitTable.unitAtCr(ranks[0], leaderRoll, true));
      enemyUnits.add(UnitTable.unitAtCr(ranks[1], toughRoll, false));
      enemyUnits.add(UnitTable.unitAtCr(ranks[1], toughRoll, false));
      enemyUnits.add(UnitTable.unitAtCr(ranks[2], mookRoll, false));
      enemyUnits.add(UnitTable.unitAtCr(ranks[2], mookRoll, false));
      enemyUnits.add(UnitTable.unitAtCr(ranks[2], mookRoll, false));
      enemyUnits.add(UnitTable.unitAtCr(ranks[2], mookRoll, false));
      
      return enemyUnits;
      }
   
   public static int crForChallenge(int challenge)
      {
      // Uses integer division: challenge 1 gives 0, which max raises to 1; challenge 3 gives 2,
      // and challenge 32 gives 21.
      return Math.max(1, (challenge * 2) / 3 );
      }
   
   /**
    * Returns three ranks in descending order, taken from a random split of challengeRating and
    * retried until a split qualifies.
    */
   public static int[] chooseRanks(int challengeRating)
      {
      List<Integer> results = null;
      
      boolean done = false;
      
      while (!done)
         {
         results = new LinkedList<>();
         
         int remainingCr = challengeRating;
         
         while (remainingCr > 0)
            {
            // Each part is 0 to 7 and is capped at what remains; a 0 adds a part without reducing
            // remainingCr, so a split can contain several zeros.
            int rank = (int)(Math.random() * 8);
            
            rank = rank > remainingCr ? remainingCr : rank;
            
            remainingCr -= rank;
            
            results.add(rank);
            }
         
         Collections.sort(results);
         
         // Accepts a split only if it has at least three parts and its three smallest parts sum to
         // more than 70% of the rating. Example: rating 6 split as [0,2,4] sums to 6 and is
         // accepted, while [0,0,1,5] gives 1 and is retried. Three parts total at most 21, so a
         // rating of 30 or more can never be accepted; main's largest rating is 21.
         if (results.size() >= 3 && results.get(2) + results.get(1) + results.get(0) > 0.7 * challengeRating)
            done = true;
         
         } // while
      
      // The list is sorted ascending, so index 2 holds the largest of the three smallest parts and
      // comes first: [0,2,4] returns {4,2,0}.
      return new int[] { results.get(2), results.get(1), results.get(0) };
      }

   }
