/*
 * Holds one generated puzzle: its layout, its start state and a table from state descriptions to
 * numbers. It also runs a shared background producer of puzzles through static queues. Callers add
 * generators with queuePuzzle, the single worker started by startPool turns each generator into a
 * puzzle on puzzleQueue, nextPuzzle hands puzzles out in the order they finish, and killPool stops
 * the worker.
 */
package com.quavonor.hoardandhold.combat.tactics;

import com.quavonor.hoardandhold.combat.layout.LocationLayout;
import com.quavonor.hoardandhold.combat.revamp.CombatState;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class TacticsPuzzle {

    private LocationLayout layout;
    private CombatState startState;
    private Map<String, Integer> winTable;

    public TacticsPuzzle(LocationLayout layout, CombatState startState, Map<String, Integer> winTable){
        this.layout = layout;
        this.startState = startState;
        this.winTable = winTable;
    }

    /**
     * Only the start state is copied; the copy shares the layout and the win table with this
     * puzzle.
     */
    public TacticsPuzzle duplicate(){
        return new TacticsPuzzle(this.layout, this.startState.duplicate(), this.winTable);
    }

    public LocationLayout getLayout() {
        return layout;
    }

    public CombatState getStartState() {
        return startState;
    }

    public Map<String, Integer> getWinTable() {
        return winTable;
    }

    private static BlockingQueue<TacticsPuzzle> puzzleQueue = new LinkedBlockingQueue<>();
    private static BlockingQueue<TacticsPuzzleGenerator> generatorQueue = new LinkedBlockingQueue<>();
    private static Thread pool;

    public static void startPool(){
        // One worker thread runs generators one at a time in queue order. The 2 second poll
        // timeout only bounds each wait, and an interrupt ends the worker.
        pool = new Thread(){
            @Override
            public void run() {
                while(true){
                    try {
                        while (true) {
                            TacticsPuzzleGenerator generator = generatorQueue.poll(2, TimeUnit.SECONDS);
                            if (null != generator) {
                                // An interrupt that arrives during generate() is not lost: the
                                // flag stays set and the next poll throws.
                                puzzleQueue.add(generator.generate());
                            }
                        }
                    }catch(InterruptedException e){ return; }
                }
            }
        };
        pool.start();
    }

    public static void queuePuzzle(TacticsPuzzleGenerator generator){
        generatorQueue.add(generator);
    }

    /**
     * Blocks until a puzzle is ready, polling every 100 ms and ignoring interrupts, so it waits
     * indefinitely unless a generator has been queued and the pool is running.
     */
    public static TacticsPuzzle nextPuzzle(){
        while(true) {
            try {
                TacticsPuzzle fetched = null;
                while (null == fetched) {
                    fetched = puzzleQueue.poll(100, TimeUnit.MILLISECONDS);
                }
                return fetched;
            } catch (InterruptedException e) {}
        }
    }

    /**
     * pool is assigned only in startPool, so startPool must have run first.
     */
    public static void killPool(){
        try {
            pool.interrupt();
            pool.join();
        }catch(InterruptedException e){}
    }
}
