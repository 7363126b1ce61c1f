/*
 * Checks that a SpinnerController listener sees the top node after each push and after each
 * discard that matches. It also checks that discard matches nodes by state and name, not by
 * identity.
 */
package com.quadafen.player;

import com.quadafen.functional.Consumer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static com.quadafen.player.SpinnerController.State.ACTIVE;
import static com.quadafen.player.SpinnerController.State.BUSY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SpinnerControllerTest {

    @Test
    public void listenersSeeTheTopNodeAndEqualNodesCanBeDiscarded() {
        final SpinnerController spinner = new SpinnerController();
        final List<String> seen = new ArrayList<>();
        final Consumer<SpinnerController.Node> listener = node -> seen.add(node.toString());
        spinner.notify(listener);

        spinner.push(new SpinnerController.Node(BUSY, "loadingSlot"));
        spinner.push(new SpinnerController.Node(ACTIVE, "clipReady"));
        spinner.push(new SpinnerController.Node(BUSY, "loadingSlot"));
        // This discard removes both equal BUSY:loadingSlot nodes. Only then does the final discard
        // of clipReady leave an empty stack, which the listener sees as ACTIVE:empty. The
        // mismatched ACTIVE:loadingSlot returns false and adds nothing to seen. Registering the
        // listener produced no entry either.
        assertTrue(spinner.discard(new SpinnerController.Node(BUSY, "loadingSlot")));
        assertFalse(spinner.discard(new SpinnerController.Node(ACTIVE, "loadingSlot")));
        assertTrue(spinner.discard(new SpinnerController.Node(ACTIVE, "clipReady")));

        assertEquals(List.of("BUSY:loadingSlot", "ACTIVE:clipReady", "BUSY:loadingSlot", "ACTIVE:clipReady", "ACTIVE:empty"), seen);
    }
}
