/*
 * Stand-in for com.quavonor.tui, the author's character-grid Swing library, which is published
 * nowhere. Written from its callers in this repository; only the members they call.
 */
package com.quavonor.tui;

import com.quavonor.tui.grids.FixedGrid;
import com.quavonor.tui.grids.Grid;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import javax.swing.JPanel;

/**
 * Paints a grid of characters, each in its text colour on its highlight colour.
 */
public class TextPanel extends JPanel {

    private final ColorPalette palette;
    private final Font font;
    private final int rows;
    private final int columns;
    private final Grid grid;
    private final int baseLine;

    private char[][] text;
    private int[][] textColor;
    private int[][] highlightColor;

    public TextPanel(ColorPalette palette, Font font, int rows, int columns, int blockHeight, int blockWidth, int baseLine) {
        this(palette, font, rows, columns, new FixedGrid(blockWidth, blockHeight), baseLine);
    }

    public TextPanel(ColorPalette palette, Font font, int rows, int columns, Grid grid, int baseLine) {
        this.palette = palette;
        this.font = font;
        this.rows = rows;
        this.columns = columns;
        this.grid = grid;
        this.baseLine = baseLine;
        setPreferredSize(new Dimension(grid.left(columns), grid.top(rows)));
        setBackground(palette.color(0));
    }

    public void update(char[][] text, int[][] textColor, int[][] highlightColor) {
        this.text = text;
        this.textColor = textColor;
        this.highlightColor = highlightColor;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (text == null) {
            return;
        }
        g.setFont(font);
        for (int row = 0; row < Math.min(rows, text.length); row++) {
            for (int column = 0; column < Math.min(columns, text[row].length); column++) {
                int x = grid.left(column);
                int y = grid.top(row);
                g.setColor(palette.color(highlightColor[row][column]));
                g.fillRect(x, y, grid.left(column + 1) - x, grid.top(row + 1) - y);
                g.setColor(palette.color(textColor[row][column]));
                g.drawString(String.valueOf(text[row][column]), x, grid.top(row + 1) - baseLine);
            }
        }
    }
}
