/*
 * A small state machine in which each state holds an ordered list of (event type, update block)
 * pairs. state() must register a state before transition() adds to it, since transition() appends
 * to that state's list. process() runs the first pair whose event type matches the snapshot and
 * reports whether one fired.
 */
package com.quavonor.hoardandhold.ui;

import com.quavonor.tui.input.InputSnapshot;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class UIStateManager<State> {
    private State state;
    private Map<State, List<Pair<Integer, UpdateBlock<State>>>> transitions;

    public UIStateManager(State state) {
        this.state = state;
        transitions = new HashMap<>();
    }

    public UIStateManager<State> state(State state) {
        // Calling this again for a registered state replaces its list and drops its earlier
        // transitions.
        transitions.put(state, new LinkedList<>());
        return this;
    }

    public UIStateManager<State> transition(State startState, int eventType, UpdateBlock<State> updateState) {
        transitions.get(startState).add(new ImmutablePair<>(eventType, updateState));
        return this;
    }

    public UIStateManager<State> transition(State startState, int eventType, State updateState) {
        // Wraps a fixed target state in a block that ignores the snapshot.
        transitions.get(startState).add(new ImmutablePair<>(eventType, (x) -> updateState));
        return this;
    }

    public boolean process(InputSnapshot snapshot) {
        // The current state must have been registered with state(), or the lookup returns null.
        for (Pair<Integer, UpdateBlock<State>> update : transitions.get(state)) {
            if (snapshot.getInputEventType() == update.getLeft()) {
                state = update.getRight().update(snapshot);
                return true;
            }
        }

        return false;
    }

    public State currentState() {
        return state;
    }
}
