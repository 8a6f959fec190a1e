/*
 * Draws a 28x69 world map in a terminal panel with a command prompt under it, and runs a command
 * loop until a command ends it. updateMaps stores the world data that run and every drawing method
 * read, so it has to be called before run. run registers each command name in a CommandMatcher and
 * its effect in a map keyed by the same string. It then draws the current map type and polls key
 * input, and on Enter it fires the effect of the best-fitting command. The setMapFor methods fill
 * the shared map buffer from the province grid, and refreshUI combines it with the toolbars and
 * prompt and hands the result to the game window.
 */
package com.quavonor.hoardandhold.ui;

import com.quavonor.hoardandhold.ui.elements.ToolBar;
import com.quavonor.hoardandhold.world.CultureType;
import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.ProvinceChart;
import com.quavonor.hoardandhold.world.StoryCharacter;
import com.quavonor.hoardandhold.world.VassalageChart;
import com.quavonor.hoardandhold.world.geography.ClimateTypes;
import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.elements.TextInputElement;
import com.quavonor.tui.input.InputJournal;
import com.quavonor.tui.input.InputSnapshot;

import java.util.HashMap;
import java.util.Map;

public class WorldMapInterface {
  private GameWindow gameWindow;
  private ClimateTypes[][] climateMap;
  private VassalageChart politicsMap;
  /**
   * Grid of province index plus one per map cell; any cell holding zero or less is drawn as water
   * or glacier by every map view.
   */
  private int[][] provinces;
  private NationChart cultureMap;
  private ProvinceChart provinceMap;
  /**
   * Copied from the player at the start of run and used by refreshUI to place the '@' marker;
   * TravelTo changes the character, not this field.
   */
  private int playerLocation;
  private enum MapType { Climate, Empires, Nations, Provinces };
  /**
   * Kept across calls, so each map view or key list overwrites it in place, and the '@' marker
   * stays in it until the next redraw.
   */
  private DisplayBuffer map = new DisplayBuffer(28,69);
  /**
   * Survives between run calls, so reopening the screen shows the map type chosen last.
   */
  private MapType currentMapType = MapType.Climate;

  public void updateMaps(GameWindow gameWindow,
      ClimateTypes[][] climateMap,
      VassalageChart politicsMap,
      int[][] provinces,
      NationChart cultureMap,
      ProvinceChart provinceMap) {
    this.gameWindow = gameWindow;
    this.climateMap = climateMap;
    this.politicsMap = politicsMap;
    this.provinces = provinces;
    this.cultureMap = cultureMap;
    this.provinceMap = provinceMap;
  }

  public void run(StoryCharacter player) {
    CommandMatcher commandNames = new CommandMatcher();
    Map<String,CommandEffect> commandEffects = new HashMap<>();
    TextInputElement commandText = new TextInputElement(30,2,31);
    commandText.setTextColors(14, 0);
    commandText.setCursorColors(0, 15);
    ToolBar mapTypes = new ToolBar(8,7);
    mapTypes.setDisplayBounds(new DisplayBounds(29,0,1,69));
    mapTypes
        .addTab("Climate")
        .addTab("Empires")
        .addTab("Nations")
        .addTab("Provinces");

    // Help Command
    commandNames.command("help");
    // There is not a command effect for help yet.

    // Map Commands
    commandNames.command("climate map");
    // Each map command records the type, highlights the matching tab and redraws the map,
    // returning false so the prompt stays open.
    commandEffects.put("climate map",()->{
      currentMapType = MapType.Climate;
      mapTypes.highlight("Climate");
      setMapForClimate();
      return false;
    });
    commandNames.command("empire map");
    commandEffects.put("empire map",()->{
      currentMapType = MapType.Empires;
      mapTypes.highlight("Empires");
      setMapForEmpires();
      return false;
    });
    commandNames.command("nation map");
    commandEffects.put("nation map",()->{
      currentMapType = MapType.Nations;
      mapTypes.highlight("Nations");
      setMapForNations();
      return false;
    });
    commandNames.command("province map");
    commandEffects.put("province map",()->{
      currentMapType = MapType.Provinces;
      mapTypes.highlight("Provinces");
      setMapForProvinces();
      return false;
    });

    // List Commands
    commandNames.command("climate list");
    commandNames.command("empire list");
    // List commands highlight the tab of the same data but replace the map buffer with a key; the
    // key stays until another command redraws the map.
    commandEffects.put("empire list",()->{
      currentMapType = MapType.Empires;
      mapTypes.highlight("Empires");
      setMapForEmpireKey();
      return false;
    });
    commandNames.command("nation list");
    commandEffects.put("nation list",()->{
      currentMapType = MapType.Nations;
      mapTypes.highlight("Nations");
      setMapForNationKey();
      return false;
    });
    commandNames.command("province list");
    commandEffects.put("province list",()->{
      currentMapType = MapType.Provinces;
      mapTypes.highlight("Provinces");
      setMapForProvinceKey();
      return false;
    });

    // Discription Commands
    commandNames.command("alpine info");
    commandNames.command("desert info");
    commandNames.command("semiarid info");
    commandNames.command("jungle info");
    commandNames.command("grass info");
    commandNames.command("maritime info");
    commandNames.command("boreal info");
    commandNames.command("glacier info");

    // Time control commands
    commandNames.command("wait");
    // Returning true ends the input loop without changing any state.
    commandEffects.put("wait",()->{
      return true;
    });

    for(int nation : cultureMap.currentNations()) {
      // Each nation's command uses the word "people" pseudo-translated into that nation's
      // language.
      String commandName = "nation " + cultureMap.languageForNation(nation).pseudoTranslate("people") + " info";
      commandNames.command(commandName);
      commandEffects.put(commandName,new NationInfo(nation));
    }

    for(int sovereign : politicsMap.sovereign()) {
      String commandLong = "empire " + provinceMap.provinceName(sovereign) + " info";
      // The short form uses the same symbol the maps draw, the character at the index's offset
      // from space; for example, index 33 gives ' ' (32) + 33 = 65, which is 'A'.
      String commandShort = "empire " + (char)(' '+sovereign) + " info";
      commandNames.command(commandLong);
      commandNames.command(commandShort);
      commandEffects.put(commandLong,new EmpireInfo(sovereign));
      commandEffects.put(commandShort,new EmpireInfo(sovereign));
    }

    // Provinces are fixed at indices 0 to 95 here and in setMapForProvinceKey; if two provinces
    // share a name, the later put replaces the earlier effect.
    for(int province = 0; province<96; province++) {
      String commandLong = "province " + provinceMap.provinceName(province) + " info";
      String commandShort = "province " + (char)(' '+province) + " info";
      commandNames.command(commandLong);
      commandNames.command(commandShort);
      commandEffects.put(commandLong,new ProvinceInfo(province));
      commandEffects.put(commandShort,new ProvinceInfo(province));
    }

    // Province travel commands
    playerLocation = player.getInProvince();
    // Travel options are built once from the starting province; because travel ends the loop, the
    // next run call rebuilds them from the new location.
    for(int travelOption: provinceMap.adjacentProvinces(playerLocation)) {
      String commandLong = "travel " + provinceMap.provinceName(travelOption);
      String commandShort = "travel " + (char)(' '+travelOption);
      commandNames.command(commandLong);
      commandNames.command(commandShort);
      commandEffects.put(commandLong,new TravelTo(travelOption, player));
      commandEffects.put(commandShort,new TravelTo(travelOption, player));
    }


    // Set up this report as the map of the proper type
    if(currentMapType == MapType.Climate) {
      setMapForClimate();
      mapTypes.highlight("Climate");
    } else if (currentMapType == MapType.Empires) {
      setMapForEmpires();
      mapTypes.highlight("Empires");
    } else if (currentMapType == MapType.Nations) {
      setMapForNations();
      mapTypes.highlight("Nations");
    } else if (currentMapType == MapType.Provinces) {
      setMapForProvinces();
      mapTypes.highlight("Provinces");
    }
    refreshUI(commandText, mapTypes, commandNames);

    InputJournal journal = gameWindow.getJournal();
    boolean finished = false;
    while(!finished) {
      InputSnapshot snapshot = journal.updateInput(50);
      // A null snapshot or a non-key-down event skips the redraw, and the loop keeps polling.
      if(snapshot != null && snapshot.getInputEventType() == InputSnapshot.KEY_DOWN) {
        if('\b' == snapshot.getTypedCharacter()) {
          commandText.backspace();
        } else if('\u007F' == snapshot.getTypedCharacter()) {
          commandText.delete();
        } else if(' '<=snapshot.getTypedCharacter() && '\u0400'>=snapshot.getTypedCharacter()){
          commandText.insertCharacter(snapshot.getTypedCharacter());
        }
        if("Left".equals(snapshot.getKeyName())) {
          commandText.moveCursorLeft();
        } else if("Right".equals(snapshot.getKeyName())) {
          commandText.moveCursorRight();
        } else if("Enter".equals(snapshot.getKeyName()) && commandText.getText().length()>0) {
          String chosenCommandName = commandNames.bestFitCommand(commandText.getText());
          // Some commands (help, climate list, climate info) have no effect yet
          CommandEffect chosenEffect = commandEffects.get(chosenCommandName);
          if(chosenEffect != null) {
            // The effect's return value alone decides whether run returns.
            finished = chosenEffect.fire();
          }
          // The prompt is cleared after every Enter, even when the matched command has no effect.
          commandText.setText("");
        }
        refreshUI(commandText, mapTypes, commandNames);
      }
    }
  }

  /**
   * The info effects only print the index with a label to standard output and return false, so the
   * prompt stays open.
   */
  private class EmpireInfo implements CommandEffect {
    private int empire;
    public EmpireInfo(int empire) {
      this.empire = empire;
    }
    @Override
    public boolean fire() {
      System.out.println(empire + " empire");
      return false;
    }
  }

  private class NationInfo implements CommandEffect {
    private int nation;
    public NationInfo(int nation) {
      this.nation = nation;
    }
    @Override
    public boolean fire() {
      System.out.println(nation + " nation");
      return false;
    }
  }

  private class ProvinceInfo implements CommandEffect {
    private int province;
    public ProvinceInfo(int province) {
      this.province = province;
    }
    @Override
    public boolean fire() {
      System.out.println(province + " province");
      return false;
    }
  }

  /**
   * Moves the character to the destination and returns true, which ends run's loop.
   */
  private class TravelTo implements CommandEffect {
    private int destination;
    private StoryCharacter toMove;
    public TravelTo(int destination, StoryCharacter toMove) {
      this.destination=destination;
      this.toMove = toMove;
    }
    @Override
    public boolean fire() {
      toMove.setInProvince(destination);
      return true;
    }
  }


  private void refreshUI(TextInputElement commandText, ToolBar mapTypes, CommandMatcher commandNames) {
    // Row 0 holds the chapter toolbar, rows 1 to 28 the copied map, row 29 the map-type toolbar,
    // and row 30 the prompt.
    DisplayBuffer buffer = new DisplayBuffer(31,69);

    // Draw the Command Prompt Region
    buffer.writeFill(' ', 0, 0);
    buffer.writeChar('$',30,0,6,0);
    // After '}', the command that Enter would run is shown as a live preview of the typed text.
    buffer.writeChar('}', 30, 36, 6, 0);
    if(commandText.getText().length()>0) {
      String command = commandText.getText();
      buffer.writeLine(commandNames.bestFitCommand(command),30,38,14,0);
    }
    commandText.pushToBuffer(buffer);
    mapTypes.pushToBuffer(buffer);

    // Draw the Chapter Toolbar
    ToolBar story = new ToolBar(8,7);
    story.setDisplayBounds(new DisplayBounds(1,69));
    story.addTab("Corgoth the Thief : Ch 1 First Days");
    story.pushToBuffer(buffer);

    // The marker is written into the persistent map buffer at the player's province position
    // before the copy, so it is drawn over whatever view is current.
    map.writeChar('@', provinceMap.rowForProvince(playerLocation), provinceMap.columnForProvince(playerLocation),14,0);
    // Offset by one row so the map sits below the chapter toolbar.
    map.copyToBuffer(buffer,1,0);
    gameWindow.updatePanel(buffer.getText(),buffer.getTextColor(),buffer.getHighlightColor());
  }

  /**
   * Land cells get a glyph and background color from their province's climate; cells outside any
   * province consult climateMap only to tell glacier from open water.
   */
  private void setMapForClimate() {
    map.setWritingBounds(new DisplayBounds(0, 0, 28, 69));
    for(int row = 0; row<28; row++) {
      for (int column = 0; column < 69; column++) {
        // Subtracting one turns the stored value back into a province index, so a stored 0 becomes
        // -1 and is drawn as water.
        int province = provinces[row][column] - 1;
        if(province >= 0) {
          switch(provinceMap.provinceClimate(province)) {
            case ALPINE      : map.writeChar('▲', row, column, 0, 7);  break;
            case DESERT      : map.writeChar('≈', row, column, 0, 1);  break;
            case SEMIARID    : map.writeChar('~', row, column, 0, 11); break;
            case BOREAL      : map.writeChar('♣', row, column, 0, 6);  break;
            case WATER       : map.writeChar(' ', row, column, 0, 0);  break;
            case JUNGLE      : map.writeChar('Γ', row, column, 0, 2);  break;
            case MARITIME    : map.writeChar('♠', row, column, 0, 10); break;
            case GRASSLANDS  : map.writeChar('.', row, column, 0, 3);  break;
            default          : break;
          }
        } else { // For water tiles
          if(climateMap[row][column] == ClimateTypes.GLACIER) {
            map.writeChar('#', row, column, 8, 0);
          } else {
            map.writeChar(' ', row, column, 0, 0);
          }
        }
      }
    }
  }

  /**
   * Nomadic provinces are drawn as 'ϟ' whatever their lord; other provinces show their top-level
   * lord's symbol on the color holdColors gives for that province.
   */
  private void setMapForEmpires() {
    Map<Integer,Integer> holdColors = politicsMap.color(politicsMap.sovereign());
    for(int row = 0; row < 28; row++) {
      for(int column = 0; column < 69; column++) {
        int province = provinces[row][column] - 1;
        if(province >= 0) {
          if(cultureMap.cultureInTerritory(province) == CultureType.NOMADIC) {
            map.writeChar('ϟ',row,column,1,0);
          } else {
            map.writeChar((char)(' ' + politicsMap.topLevelLord(province)), row, column, 0, holdColors.get(province));
          }
        } else { // for water areas
          if(climateMap[row][column] == ClimateTypes.GLACIER) {
            map.writeChar('#',row,column,8,0);
          } else {
            map.writeChar(' ',row,column,0,0);
          }
        }
      }
    }
  }

  private void setMapForNations() {
    // Each land cell shows the culture symbol of the nation holding it, on that nation's color.
    Map<Integer,Integer> nationColors = cultureMap.mapColor(politicsMap);
    for(int row = 0; row < 28; row++) {
      for(int column = 0; column < 69; column++) {
        int province = provinces[row][column] - 1;
        if(province>=0) {
          int nationColor = nationColors.get(cultureMap.nationInTerritory(province));
          map.writeChar(cultureMap.cultureSymbol(cultureMap.nationInTerritory(province)),row,column,0,nationColor);
        } else { // for water tiles
          if(climateMap[row][column] == ClimateTypes.GLACIER) {
            map.writeChar('#',row,column,8,0);
          } else {
            map.writeChar(' ',row,column,0,0);
          }
        }
      }
    }
  }

  /**
   * Each land cell shows its own province symbol on its province color, matching the short names
   * used by the province commands.
   */
  private void setMapForProvinces() {
    Map<Integer,Integer> provinceColors = provinceMap.mapColorProvinces();
    for(int row = 0; row < 28; row++) {
      for(int column = 0; column < 69; column++) {
        int province = provinces[row][column] - 1;
        if(province>=0) {
          map.writeChar((char)(' '+province),row,column,0,provinceColors.get(province));
        } else { // for water areas
          if(climateMap[row][column] == ClimateTypes.GLACIER) {
            map.writeChar('#',row,column,8,0);
          } else {
            map.writeChar(' ',row,column,0,0);
          }
        }
      }
    }
  }

  /**
   * row and column are slot indices that are turned into screen positions for the writes and back
   * again afterwards. Slot (0,0) writes the symbol at screen row 1, column 1 and the name from
   * column 3. When row reaches 26, the next empire starts slot column 1, at screen column 34.
   * Nomadic empires are left out of the key.
   */
  private void setMapForEmpireKey() {
    Map<Integer,Integer> holdColors = politicsMap.color(politicsMap.sovereign());
    map.writeFill(' ',0,0);
    int row = 0;
    int column = 0;
    for(int sovereignEmpire : politicsMap.sovereign()) {
      if(cultureMap.cultureInTerritory(sovereignEmpire) != CultureType.NOMADIC) {
        // write line
        row = row + 1;
        column = 33*column + 1;
        map.writeLine(politicsMap.polityName(sovereignEmpire, cultureMap), row, column + 2, -1, 0);
        // write color & letter
        map.writeChar((char) (' ' + politicsMap.topLevelLord(sovereignEmpire)), row, column, 0, holdColors.get(sovereignEmpire));
        row = row - 1;
        column = (column - 1)/33;
        row = row + 1;
        if(row >= 26) {
          row = 0;
          column = column + 1;
        }
      }
    }
  }

  private void setMapForNationKey() {
    Map<Integer,Integer> holdColors = cultureMap.mapColor(politicsMap);
    map.writeFill(' ',0,0);
    int row = 0;
    int column = 0;
    for(int nation : cultureMap.currentNations()) {
      // write line
      row = row + 2;
      column = 33*column + 1;
      map.writeLine(cultureMap.languageForNation(nation).pseudoTranslate("people"),row,column+2,-1,0);
      // write color & letter
      map.writeChar(cultureMap.cultureSymbol(nation),row,column,0,holdColors.get(nation));
      row = row - 2;
      column = (column-1)/33;
      row = row + 1;
      if(row>=26) {
        row = 0;
        column = column + 1;
      }
    }
  }

  /**
   * Columns are 16 wide and wrap at 24 rows, so the 96 provinces fill exactly four columns,
   * starting at screen columns 1, 17, 33 and 49, on screen rows 2 to 25.
   */
  private void setMapForProvinceKey() {
    Map<Integer,Integer> holdColors = provinceMap.mapColorProvinces();
    map.writeFill(' ',0,0);
    int row = 0;
    int column = 0;
    for(int province=0; province<96; province++) {
      // write line
      row = row + 2;
      column = 16*column + 1;
      map.writeLine(provinceMap.provinceName(province),row,column+2,-1,0);
      // write color & letter
      map.writeChar((char)(' '+province),row,column,0,holdColors.get(province));
      row = row - 2;
      column = (column-1)/16;
      row = row + 1;
      if(row>=24) {
        row = 0;
        column = column + 1;
      }
    }
  }
}
