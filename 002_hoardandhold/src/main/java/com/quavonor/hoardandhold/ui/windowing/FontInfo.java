/*
 * Read-only metrics for one font size: pixel height of a row, pixel width of a column and a
 * baseline value, used to turn pixel areas into grid sizes.
 */
package com.quavonor.hoardandhold.ui.windowing;

public class FontInfo {
  private int fontSize;
  private int rowSize;
  private int columnSize;
  private int baseLine;

  public FontInfo(int fontSize, int rowSize, int columnSize, int baseLine) {
    this.fontSize = fontSize;
    this.rowSize = rowSize;
    this.columnSize = columnSize;
    this.baseLine = baseLine;
  }

  public int getFontSize() {
    return fontSize;
  }

  public int getRowSize() {
    return rowSize;
  }

  public int getColumnSize() {
    return columnSize;
  }

  public int getBaseLine() {
    return baseLine;
  }
}
