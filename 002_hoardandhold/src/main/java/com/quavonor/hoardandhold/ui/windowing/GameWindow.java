/*
 * Owns the Swing frame that shows the game as a grid of coloured characters, and the journal that
 * collects its mouse and key input. setUpGameWindow must run first: on the dispatch thread it
 * sizes a font and grid to 80% of the screen, builds the panel, and installs a resize handler.
 * Each real resize picks a new font, layout and panel and redraws the stored view, which setView
 * replaces.
 */
package com.quavonor.hoardandhold.ui.windowing;

import com.quavonor.tui.ColorPalette;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.TextPanel;
import com.quavonor.tui.grids.DynamicGrid;
import com.quavonor.tui.grids.FixedGrid;
import com.quavonor.tui.input.InputJournal;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class GameWindow {

  private JFrame frame;
  private TextPanel panel;
  private InputJournal journal;

  /**
   * Start-up font and grid from 80% of the screen; later resizes leave these unchanged.
   */
  private FontInfo defaultFont;
  private int defaultRows;

  private int defaultColumns;
  private int minRows;
  private int minColumns;
  /**
   * Last content-pane size in pixels, both 0 at first; resize events that keep it are ignored.
   */
  private int height;
  private int width;
  private ResizableView view;
  private ComponentPositioning positioning;

  /**
   * rows and columns are the minimum grid; the real size is chosen later by setUpGameWindow.
   */
  public GameWindow(int rows, int columns) {
    this.minRows = rows;
    this.minColumns = columns;
    this.view = new BlankView();
  }

  public boolean setUpGameWindow() {
    return setUpGameWindow("Hoard and Hold : Riches of Preborea");
  }

  public boolean setUpGameWindow(final String title) {
    try {
      // invokeAndWait blocks until the frame is built, so once this returns true getJournal and
      // setView can use the new fields.
      EventQueue.invokeAndWait(new Runnable() {
        @Override
        public void run() {
          // Fills defaultFont, defaultRows and defaultColumns, which everything below reads.
          defaultFontSize(minRows, minColumns);
          positioning = new ComponentPositioning(defaultRows, defaultColumns);

          // Set up the window
          frame = new JFrame(title);
          frame.setResizable(true);
          frame.setBackground(Color.black);
          frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
          frame.setIconImage(loadIconFromResources().getImage());

          // Size and set up a text panel
          panel = new TextPanel(new ColorPalette(),
            loadFontFromResources(defaultFont.getFontSize()),
            defaultRows, defaultColumns,
            new FixedGrid(defaultFont.getColumnSize(), defaultFont.getRowSize()),
            defaultFont.getBaseLine());
          frame.add(panel);
          frame.pack();

          // Set up the input journal
          journal = new InputJournal(new FixedGrid(defaultFont.getColumnSize(),
            defaultFont.getRowSize()));
          // Mouse listeners sit on the panel, which each resize replaces, so they are re-added
          // there; the key listener sits on the frame and stays.
          panel.addMouseListener(journal);
          panel.addMouseMotionListener(journal);
          frame.addKeyListener(journal);
          frame.setVisible(true);

          // Add the listener to handle resizing
          frame.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent evt) {
              int newHeight = frame.getContentPane().getHeight();
              int newWidth = frame.getContentPane().getWidth();

              if ((height != newHeight) || (width != newWidth)) {
                // Save new size
                height = newHeight;
                width = newWidth;

                // Remove old panel
                frame.remove(panel);

                // Compute new size values
                SizeReckoner reckoner = new SizeReckoner(supportedFontSizes(),
                  minRows, minColumns, frame.getContentPane().getHeight(),
                  frame.getContentPane().getWidth());

                // Recalculate the positioning and panel size
                FontInfo fontInfo = reckoner.getChosenFont();
                // The layout must be replaced before updatePanelFromView below, which draws the
                // view with it.
                positioning = new ComponentPositioning(reckoner.getChosenRows(),
                  reckoner.getChosenColumns());

                panel = new TextPanel(new ColorPalette(),
                  loadFontFromResources(fontInfo.getFontSize()),
                  reckoner.getChosenRows(), reckoner.getChosenColumns(),
                  new DynamicGrid(reckoner.getChosenRows(), reckoner.getChosenColumns(),
                    frame.getContentPane().getHeight(), frame.getContentPane().getWidth()),
                  fontInfo.getBaseLine());

                // Update the panel with the view
                updatePanelFromView();
                panel.repaint();

                // Re-add listeners
                panel.addMouseListener(journal);
                panel.addMouseMotionListener(journal);

                journal.updateGrid(new DynamicGrid(reckoner.getChosenRows(), reckoner.getChosenColumns(),
                  frame.getContentPane().getHeight(), frame.getContentPane().getWidth()));

                // Redraw
                frame.add(panel);
                frame.pack();
              }
            }
          });
        }
      });
    } catch (InvocationTargetException | InterruptedException e) {
      e.printStackTrace();
      // false means setup on the dispatch thread threw or the wait was interrupted, which can
      // leave fields partly set.
      return false;
    }
    return true;
  }

  /**
   * Largest first, as entries of font size, row height, column width and baseline; SizeReckoner
   * takes the first fit, so it picks the largest font that fits.
   */
  private FontInfo[] supportedFontSizes() {
    return new FontInfo[]{
      new FontInfo(64,70,42,12),
      new FontInfo(56,62,37,11),
      new FontInfo(48,54,32,10),
      new FontInfo(42,48,28,9),
      new FontInfo(36,40,24,8),
      new FontInfo(32,36,21,7),
      new FontInfo(28,32,18,7),
      new FontInfo(24,28,16,6),
      new FontInfo(21,24,14,6),
      new FontInfo(18,20,12,5),
      new FontInfo(16,18,10,5),
      new FontInfo(14,16,9,4),
      new FontInfo(12,14,8,4)};
  }

  private void defaultFontSize(int minRows, int minColumns) {
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // E.g. a 1080 by 1920 screen gives 864 by 1536 pixels to fit the grid into.
    int height = (int)(screenSize.getHeight()*0.8);
    int width = (int)(screenSize.getWidth()*0.8);

    SizeReckoner reckoner = new SizeReckoner(supportedFontSizes(), minRows, minColumns, height, width);
    defaultFont = reckoner.getChosenFont();
    defaultRows = reckoner.getChosenRows();
    defaultColumns = reckoner.getChosenColumns();
  }

  private Font loadFontFromResources(int size) {
    Font font;
    // The font is read relative to this class's package and scaled to size; an IOException or
    // FontFormatException falls back to a bold monospaced font.
    try (InputStream fontFile = GameWindow.class.getResourceAsStream("visual/DejaVuSansMono-Bold.ttf")) {
      font = Font.createFont(Font.TRUETYPE_FONT, fontFile);
      font = font.deriveFont((float) size);
    } catch (IOException | FontFormatException e) {
      font = new Font(Font.MONOSPACED, Font.BOLD, size);
    }
    return font;
  }

  private ImageIcon loadIconFromResources() {
    // Unlike the font, the icon path resolves from the class-path root through the class loader.
    return new ImageIcon(GameWindow.class.getClassLoader().getResource("visual/icon.png"));
  }

  public InputJournal getJournal() {
    return journal;
  }

  public void closeFrame() {
    // If dispatching fails or is interrupted, dispose is called directly on this thread.
    try {
      EventQueue.invokeAndWait(new Runnable() {
        @Override
        public void run() {
          frame.dispose();
        }
      });
    } catch (InvocationTargetException | InterruptedException ignored) {
      frame.dispose();
    }
  }

  /**
   * Writes the arrays straight into the panel without changing the stored view, so the next resize
   * redraws the view over them.
   */
  public void updatePanel(final char[][] text, final int[][] textColor, final int[][] highlightColor) {
    try {
      EventQueue.invokeAndWait(() -> {
        panel.update(text, textColor, highlightColor);
        panel.repaint();
      });
    } catch (InvocationTargetException | InterruptedException e) {
      e.printStackTrace();
    }
  }

  /**
   * The view is stored so resizes redraw it. positioning is set by setUpGameWindow, so call that
   * first. It is drawn on the dispatch thread, where a resize cannot swap positioning and panel
   * midway.
   */
  public void setView(ResizableView view) {
    this.view = view;
    try {
      EventQueue.invokeAndWait(this::updatePanelFromView);
    } catch (InvocationTargetException | InterruptedException e) {
      e.printStackTrace();
    }
  }

  /**
   * Runs on the dispatch thread, from setView and the resize handler, drawing the view at the
   * current layout and copying its three arrays into the panel.
   */
  private void updatePanelFromView() {
    DisplayBuffer buffer = view.drawAtSize(positioning);
    panel.update(buffer.getText(), buffer.getTextColor(), buffer.getHighlightColor());
    panel.repaint();
  }

  public ComponentPositioning getPositioning() {
    return positioning;
  }
}
