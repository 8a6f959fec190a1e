/*
 * Stand-in for com.quavonor.tui, the author's character-grid Swing library, which is published
 * nowhere. Written from its callers in this repository; only the members they call.
 */
package com.quavonor.tui.input;

import com.quavonor.tui.grids.FixedGrid;
import com.quavonor.tui.grids.Grid;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Hears keys and the mouse, and hands each event out in turn from updateInput.
 */
public class InputJournal implements KeyListener, MouseListener, MouseMotionListener {

    private final BlockingQueue<InputSnapshot> events = new LinkedBlockingQueue<>();
    private volatile Grid grid;

    public InputJournal(int blockHeight, int blockWidth) {
        this(new FixedGrid(blockWidth, blockHeight));
    }

    public InputJournal(Grid grid) {
        this.grid = grid;
    }

    public void updateRowColumnSize(int blockHeight, int blockWidth) {
        updateGrid(new FixedGrid(blockWidth, blockHeight));
    }

    public void updateGrid(Grid grid) {
        this.grid = grid;
    }

    /**
     * The next event, waiting up to the given time for one; null when none came.
     */
    public InputSnapshot updateInput(int millisecondWait) {
        try {
            return events.poll(millisecondWait, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    private void key(int type, KeyEvent e) {
        events.add(new InputSnapshot(type, KeyEvent.getKeyText(e.getKeyCode()), e.getKeyChar(), e.getModifiersEx(), -1, -1));
    }

    private void mouse(int type, MouseEvent e) {
        events.add(new InputSnapshot(type, "", KeyEvent.CHAR_UNDEFINED, e.getModifiersEx(), grid.rowAt(e.getY()), grid.columnAt(e.getX())));
    }

    @Override
    public void keyPressed(KeyEvent e) {
        key(InputSnapshot.KEY_DOWN, e);
    }

    @Override
    public void keyReleased(KeyEvent e) {
        key(InputSnapshot.KEY_RELEASE, e);
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
        mouse(InputSnapshot.MOUSE_CLICK, e);
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        mouse(InputSnapshot.MOUSE_MOVED, e);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    @Override
    public void mouseDragged(MouseEvent e) {
    }
}
