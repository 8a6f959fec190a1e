/*
 * Builds and maintains the Swing window that shows a fixed grid of characters and collects
 * keyboard and mouse input. setUpGameWindow must run before getJournal, updatePanel or closeFrame,
 * because it creates the frame, panel and journal they use. Swing work is handed to the AWT event
 * thread with invokeAndWait, so callers block until it finishes. The latest arrays passed to
 * updatePanel are kept, so a font-size change made with Ctrl plus or minus inside the journal can
 * rebuild the panel and redraw the same content.
 */
package com.quavonor.hoardandhold.ui;

import com.quavonor.tui.ColorPalette;
import com.quavonor.tui.TextPanel;
import com.quavonor.tui.input.InputJournal;
import com.quavonor.tui.input.InputSnapshot;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * The <em>GameWindow</em> class has the tasks of initializing all of the user
 * input and displays interfaces, and maintaining them.
 */

public class GameWindow {
	private JFrame frame;
	private TextPanel panel;
	private InputJournal journal;
	/**
	 * These hold the last arrays given to updatePanel and stay null until the first call.
	 * resizeWindow redraws them onto the replacement panel.
	 */
	private char[][] cachedText;
	private int[][] cachedTextColor;
	private int[][] cachedHighlightColor;

	/**
	 * Current font size. The lookup tables below know only 12, 18, 24, 30, 36, 48 and 60.
	 */
	private int fontSize;
	private int rows;
	private int columns;

	public GameWindow(final int rows, final int columns) {
		this.rows = rows;
		this.columns = columns;
	}

	public boolean setUpGameWindow() {
		return setUpGameWindow("Hoard and Hold : Riches of Preborea");
	}

	/**
	 * Returns false when the wait is interrupted or the setup throws. In that case the fields it
	 * would have set may still be null.
	 */
	public boolean setUpGameWindow(String title) {
		// make our windowing objects
		try {
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					// Setup GUI on the AWT thread
					fontSize = 18;
					frame = new JFrame(title);
					frame.setResizable(false);
					frame.setBackground(Color.black);
					frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

					// use the icon from the resources
					frame.setIconImage(loadIconFromResources().getImage());

					// put the panel that is the outputs into the frame
					panel = new TextPanel(new ColorPalette(), loadFontFromResources(fontSize), rows, columns,
							blockHeight(fontSize), blockWidth(fontSize), baseLine(fontSize));
					frame.add(panel);
					frame.pack();

					// The override swallows Ctrl with '+' or '-' on key release, resizes the
					// window and returns null. Callers already treat null like a poll that found
					// no input.
					journal = new InputJournal(blockHeight(fontSize), blockWidth(fontSize)) {
						@Override
						public InputSnapshot updateInput(final int millisecondWait) {
							final InputSnapshot raw = super.updateInput(millisecondWait);
							// Ctrl with '+' or '-' changes the font size instead of reaching the caller
							if ((null != raw) && (InputSnapshot.KEY_RELEASE == raw.getInputEventType()) && raw.isKeyDown("Ctrl")) {
								if ('+' == raw.getTypedCharacter()) {
									fontSize = nextSizeUp(fontSize);
									resizeWindow();
									return null;
								} else if ('-' == raw.getTypedCharacter()) {
									fontSize = nextSizeDown(fontSize);
									resizeWindow();
									return null;
								}
								return raw;
							} else {
								return raw;
							}
						}
					};
					// Mouse events come from the panel, so resizeWindow must register the journal
					// again on each new panel. Keys come from the frame, which is kept.
					panel.addMouseListener(journal);
					panel.addMouseMotionListener(journal);

					frame.addKeyListener(journal);
					frame.setVisible(true);
				}
			});
		} catch (InvocationTargetException | InterruptedException e) {
			// log error
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * If reading or parsing the bundled font fails, it falls back to the logical monospaced bold
	 * font at the same size.
	 */
	private Font loadFontFromResources(final int size) {
		Font font;
		try (InputStream fontFile = GameWindow.class.getResourceAsStream("visual/DejaVuSansMono-Bold.ttf")) {
			font = Font.createFont(Font.TRUETYPE_FONT, fontFile);
			font = font.deriveFont((float) size);
		} catch (IOException | FontFormatException e) {
			font = new Font(Font.MONOSPACED, Font.BOLD, size);
		}
		return font;
	}

	private ImageIcon loadIconFromResources() {
		return new ImageIcon(GameWindow.class.getClassLoader().getResource("visual/icon.png"));
	}

	public InputJournal getJournal() {
		return journal;
	}

	/**
	 * If the hand-off to the event thread fails, the frame is disposed directly on the calling
	 * thread instead.
	 */
	public void closeFrame() {
		try {
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					// dispose on the AWT thread
					frame.dispose();
				}
			});
		} catch (InvocationTargetException | InterruptedException ignored) {
			frame.dispose();
		}
	}

	/**
	 * The arrays are cached by reference, not copied, so a later resize redraws whatever they hold
	 * at that time. MainMenu and PaginatedUI build a new buffer for each refresh.
	 */
	public void updatePanel(final char[][] text, final int[][] textColor, final int[][] highlightColor) {
		try {
			EventQueue.invokeAndWait(() -> {
				// update GUI on the AWT thread
				cachedText = text;
				cachedTextColor = textColor;
				cachedHighlightColor = highlightColor;
				panel.update(text, textColor, highlightColor);
				panel.repaint();
			});
		} catch (InvocationTargetException | InterruptedException e) {
			// log error
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the panel instead of changing its font. It removes the old panel, builds a new one
	 * for the current size, fills it from the cache and packs the frame to fit. Then it attaches
	 * the listeners and passes the new cell size to the journal.
	 */
	private void resizeWindow() {
		try {
			EventQueue.invokeAndWait(() -> {
				// Setup GUI on the AWT thread
				frame.remove(panel);
				panel = new TextPanel(new ColorPalette(), loadFontFromResources(fontSize), rows, columns,
						blockHeight(fontSize), blockWidth(fontSize), baseLine(fontSize));
				panel.update(cachedText, cachedTextColor, cachedHighlightColor);
				panel.repaint();
				frame.add(panel);
				frame.pack();
				panel.addMouseListener(journal);
				panel.addMouseMotionListener(journal);
				journal.updateRowColumnSize(blockHeight(fontSize), blockWidth(fontSize));
			});
		} catch (InvocationTargetException | InterruptedException e) {
			// log error
			e.printStackTrace();
		}
	}

	/**
	 * Gives the cell height for each supported size. blockWidth and baseLine use the same keys, so
	 * 18 yields a cell 20 high and 12 wide with baseline 5. Any other size gives 0.
	 */
	private int blockHeight(final int fontSize) {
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

	private int blockWidth(final int fontSize) {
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

	private int baseLine(final int currentSize) {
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
	 * Steps through 12, 18, 24, 30, 36, 48 and 60 and stays at 60. An unknown size resets to 18,
	 * the size setup starts with.
	 */
	private int nextSizeUp(final int currentSize) {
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
	 * Mirrors nextSizeUp, so 48 goes to 36 and 12 stays at 12. An unknown size also resets to 18.
	 */
	private int nextSizeDown(final int currentSize) {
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
