/*
 * Creates the Swing frame that holds a fixed grid of text cells and routes keyboard and mouse
 * input into an InputJournal that callers poll. Setup, drawing and resizing run on the event
 * dispatch thread through invokeAndWait, so callers block until each change is done. updatePanel
 * caches the last frame it was given. When Ctrl with plus or minus changes the font size, the
 * rebuilt panel is repainted from that cache without the caller drawing again. Cell height, cell
 * width and baseline come from tables that know only the sizes 12, 18, 24, 30, 36, 48 and 60.
 */
package com.quavonor.hoardandhold.ui;

import com.quavonor.tui.ColorPalette;
import com.quavonor.tui.TextPanel;
import com.quavonor.tui.input.InputJournal;
import com.quavonor.tui.input.InputSnapshot;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * <p>Contains and allows manipulation of the game Window.</p>
 */
public class GameWindow {

    /**
     * The panel is replaced on every resize; only the frame and the journal last for the window's
     * life.
     */
    private JFrame frame;
    private TextPanel panel;
    private InputJournal journal;

    /**
     * These hold the references from the last updatePanel call so that resizeWindow can repaint a
     * new panel. They are null until the first update.
     */
    private char[][] cachedText;
    private int[][] cachedTextColor;
    private int[][] cachedHighlightColor;

    /**
     * Once setUpGameWindow has run, this is one of the seven sizes the tables know; any other
     * value makes the cell sizes 0.
     */
    private int fontSize;
    private int rows;
    private int columns;

    /**
     * <p>Store the size of the internal panel.</p>
     *
     * @param rows    - number of rows in window
     * @param columns - number of columns in window
     */
    public GameWindow(int rows, int columns) {
        // Only stores the grid size. No Swing objects exist, and getJournal returns null, until
        // setUpGameWindow runs.
        this.rows = rows;
        this.columns = columns;
    }


    /**
     * <p>Simple sets up game window with default parameters that will fit any screen size.</p>
     *
     * @return true iff JFrame editing was successful.
     */
    public boolean setUpGameWindow() {
        return setUpGameWindow("Hoard and Hold : Riches of Preborea");
    }

    /**
     * <p>Set up JFrame.</p>
     *
     * @return true iff JFrame editing was successful.
     */
    public boolean setUpGameWindow(String title) {
        try {
            // invokeAndWait builds everything on the event dispatch thread and returns only
            // afterwards, so panel and journal are set by the time this method returns true.
            EventQueue.invokeAndWait(new Runnable() {
                public void run() {
                    // This must run before the panel is built, because the font and the cell sizes
                    // below all read fontSize.
                    defaultFontSize();

                    frame = new JFrame(title);
                    frame.setResizable(false);
                    frame.setBackground(Color.black);
                    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

                    frame.setIconImage(loadIconFromResources().getImage());

                    panel = new TextPanel(new ColorPalette(),
                            loadFontFromResources(fontSize),
                            rows,
                            columns,
                            blockHeight(fontSize),
                            blockWidth(fontSize),
                            baseLine(fontSize));
                    frame.add(panel);
                    // pack sizes the frame to the panel. With resizing disabled, the window size
                    // changes only through resizeWindow.
                    frame.pack();

                    // Ctrl with '+' or '-' steps the font size and rebuilds the panel, and that key
                    // is swallowed as null.
                    journal = new InputJournal(blockHeight(fontSize), blockWidth(fontSize)) {
                        public InputSnapshot updateInput(int millisecondWait) {
                            InputSnapshot raw = super.updateInput(millisecondWait);

                            if (raw != null && (InputSnapshot.KEY_RELEASE == raw.getInputEventType()) && (raw.isKeyDown("Ctrl"))) {
                                if ('+' == raw.getTypedCharacter()) {
                                    fontSize = nextSizeUp(fontSize);
                                    resizeWindow();
                                    return null;
                                } else if ('-' == raw.getTypedCharacter()) {
                                    fontSize = nextSizeDown(fontSize);
                                    resizeWindow();
                                    return null;
                                }
                            }
                            return raw;
                        }
                    };
                    // Mouse listeners go on the panel, so positions are relative to the text grid.
                    // Keys are heard on the frame, which is never replaced.
                    panel.addMouseListener(journal);
                    panel.addMouseMotionListener(journal);
                    frame.addKeyListener(journal);

                    frame.setVisible(true);
                }
            });
        } catch (InvocationTargetException | InterruptedException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void defaultFontSize() {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Picks a font whose cells fit 31 rows into 80% of the smaller screen side. On a 1920 by
        // 1080 screen, 1080 * 0.8 / 31 is about 27.9, which falls under 30 and gives size 24, with
        // 28-pixel rows.
        double heightPerBlock = Math.min(screenSize.getHeight(), screenSize.getWidth()) * 0.8 / 31;

        if (heightPerBlock < 18) {
            fontSize = 12;
        } else if (heightPerBlock < 24) {
            fontSize = 18;
        } else if (heightPerBlock < 30) {
            fontSize = 24;
        } else if (heightPerBlock < 36) {
            fontSize = 30;
        } else if (heightPerBlock < 48) {
            fontSize = 36;
        } else if (heightPerBlock < 60) {
            fontSize = 48;
        } else {
            fontSize = 60;
        }
    }

    private Font loadFontFromResources(int size) {
        Font font;

        // This name is resolved relative to this class's package. The icon's name, by contrast, is
        // resolved by the class loader from the root of the class path.
        try (InputStream fontFile = GameWindow.class.getResourceAsStream("visual/DejaVuSansMono-Bold.ttf")) {
            font = Font.createFont(Font.TRUETYPE_FONT, fontFile);
            font = font.deriveFont((float) size);
        } catch (IOException | FontFormatException e) {
            // If the bundled font cannot be read or parsed, the platform's monospaced bold font of
            // the same size is used instead.
            font = new Font(Font.MONOSPACED, Font.BOLD, size);
        }

        return font;
    }

    private ImageIcon loadIconFromResources() {
        return new ImageIcon(GameWindow.class.getClassLoader().getResource("visual/icon.png"));
    }


    /**
     * <p>Return input journal.</p>
     *
     * @return InputJournal associated with current game window
     */
    public InputJournal getJournal() {
        return journal;
    }


    /**
     * <p>Close frame and free resources.</p>
     */
    public void closeFrame() {
        try {
            EventQueue.invokeAndWait(new Runnable() {
                public void run() {
                    frame.dispose();
                }
            });
        } catch (InvocationTargetException | InterruptedException e) {
            // If waiting fails, the frame is disposed directly from the calling thread.
            frame.dispose();
        }
    }

    /**
     * <p>Update the text portion of the panel and then repaint it.</p>
     *
     * @param text The new text
     */
    public void updatePanel(final char[][] text, final int[][] textColor, final int[][] highlightColor) {
        try {
            EventQueue.invokeAndWait(() -> {
                // The cache is filled on the event dispatch thread together with the update.
                // resizeWindow also runs there, so it sees the three arrays as a matching set.
                cachedText = text;
                cachedTextColor = textColor;
                cachedHighlightColor = highlightColor;
                panel.update(text, textColor, highlightColor);
                panel.repaint();
            });

        } catch (InvocationTargetException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * <p>Rebuilds the panel at the current font size.</p>
     */
    private void resizeWindow() {
        try {
            EventQueue.invokeAndWait(() -> {
                // The old panel is removed and a new one is built at the new cell size. The new
                // panel is then filled from the cache, so the last frame reappears at once.
                frame.remove(panel);

                panel = new TextPanel(new ColorPalette(),
                        loadFontFromResources(fontSize),
                        rows,
                        columns,
                        blockHeight(fontSize),
                        blockWidth(fontSize),
                        baseLine(fontSize));
                panel.update(cachedText, cachedTextColor, cachedHighlightColor);
                panel.repaint();

                frame.add(panel);
                frame.pack();

                // The new panel needs the journal's mouse listeners again; the key listener sits
                // on the frame and survives. Updating the journal's cell size keeps mouse
                // positions mapped to the right rows and columns.
                panel.addMouseListener(journal);
                panel.addMouseMotionListener(journal);
                journal.updateRowColumnSize(blockHeight(fontSize), blockWidth(fontSize));
            });
        } catch (InvocationTargetException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cell height in pixels for each supported font size. Together with blockWidth and baseLine it
     * must cover the same seven sizes, and unknown sizes give 0.
     */
    private int blockHeight(int fontSize) {
        switch (fontSize) {
            case 12:
                return 14;
            case 18:
                return 20;
            case 24:
                return 28;
            case 30:
                return 34;
            case 36:
                return 40;
            case 48:
                return 54;
            case 60:
                return 66;
            default:
                return 0;
        }
    }

    private int blockWidth(int fontSize) {
        switch (fontSize) {
            case 12:
                return 8;
            case 18:
                return 12;
            case 24:
                return 16;
            case 30:
                return 20;
            case 36:
                return 24;
            case 48:
                return 32;
            case 60:
                return 40;
            default:
                return 0;
        }
    }

    private int baseLine(int currentSize) {
        switch (currentSize) {
            case 12:
                return 4;
            case 18:
                return 5;
            case 24:
                return 6;
            case 30:
                return 7;
            case 36:
                return 8;
            case 48:
                return 10;
            case 60:
                return 12;
            default:
                return 0;
        }
    }

    /**
     * Steps through the same seven sizes and stays at 60 at the top. An unknown size jumps to 18.
     */
    private int nextSizeUp(int currentSize) {
        switch (currentSize) {
            case 12:
                return 18;
            case 18:
                return 24;
            case 24:
                return 30;
            case 30:
                return 36;
            case 36:
                return 48;
            case 48:
                return 60;
            case 60:
                return 60;
            default:
                return 18;
        }
    }

    /**
     * Mirrors nextSizeUp, staying at 12 at the bottom. An unknown size also becomes 18.
     */
    private int nextSizeDown(int currentSize) {
        switch (currentSize) {
            case 12:
                return 12;
            case 18:
                return 12;
            case 24:
                return 18;
            case 30:
                return 24;
            case 36:
                return 30;
            case 48:
                return 36;
            case 60:
                return 48;
            default:
                return 18;
        }
    }
}
