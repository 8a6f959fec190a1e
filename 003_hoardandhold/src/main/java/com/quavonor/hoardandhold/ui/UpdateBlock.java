/*
 * Computes a state machine's next state from one input snapshot.
 */
package com.quavonor.hoardandhold.ui;

import com.quavonor.tui.input.InputSnapshot;

public interface UpdateBlock<State> {
    State update(InputSnapshot snapshot);
}
