/*
 * Picks the first listed font whose cells fit a minimum grid into a pixel area, keeping it and the
 * grid it yields.
 */
package com.quavonor.hoardandhold.ui.windowing;

public class SizeReckoner {

  private FontInfo chosenFont;
  private int chosenRows;
  private int chosenColumns;

  public SizeReckoner(FontInfo[] fontInfo, int minRows, int minColumns, int heightInPixels, int widthInPixels) {
    reckon(fontInfo, minRows, minColumns, heightInPixels, widthInPixels);
  }

  private void reckon(FontInfo[] fontInfo, int minRows, int minColumns, int heightInPixels, int widthInPixels) {
    // E.g. 720 by 1280 pixels, minimum 30 by 100: the 21 metrics give 30 rows but only 91 columns;
    // the 18 metrics give 36 by 106 and win.
    for (FontInfo font : fontInfo) {
      int rows = heightInPixels / font.getRowSize();
      int columns = widthInPixels / font.getColumnSize();
      if (rows >= minRows && columns >= minColumns) {
        chosenFont = font;
        chosenRows = rows;
        chosenColumns = columns;
        return;
      }
    }

    // No fit falls back to the 18 metrics at exactly the minimum grid.
    chosenFont = new FontInfo(18,20,12,5);
    chosenRows = minRows;
    chosenColumns = minColumns;
  }

  public FontInfo getChosenFont() {
    return chosenFont;
  }

  public int getChosenRows() {
    return chosenRows;
  }

  public int getChosenColumns() {
    return chosenColumns;
  }
}
