package com.quadafen.player;

import com.quadafen.concurrent.BasicSignal;
import com.quadafen.concurrent.Signal;
import com.quadafen.functional.Consumer;
import com.quadafen.mgmt.SafeCloseable;

import java.util.LinkedList;

/**
 * A stack of reasons to show or hide the loading spinner. After each change the listeners get the
 * top node, or an ACTIVE node when the stack is empty. Listeners are held weakly, as in
 * BasicSignal, so callers keep their own reference.
 */
public class SpinnerController implements Signal<SpinnerController.Node>, SafeCloseable {

    public enum State { ACTIVE, BUSY }

    private static final Node EMPTY = new Node(State.ACTIVE, "empty");

    private final LinkedList<Node> stack = new LinkedList<>();
    private final BasicSignal<Node> changed = new BasicSignal<>();

    /**
     * Puts the node on top, moving it there if it is already on the stack.
     */
    public void push(final Node node) {
        final Node top;
        synchronized (stack) {
            stack.remove(node);
            stack.push(node);
            top = node;
        }
        changed.raise(top);
    }

    /**
     * Removes the node, or an equal one, and returns whether it was on the stack.
     */
    public boolean discard(final Node node) {
        final Node top;
        synchronized (stack) {
            if (!stack.remove(node)) return false;
            top = stack.isEmpty() ? EMPTY : stack.peek();
        }
        changed.raise(top);
        return true;
    }

    @Override
    public Signal<Node> notify(final Consumer<Node> callback) {
        changed.notify(callback);
        return this;
    }

    @Override
    public void close() {
        synchronized (stack) {
            stack.clear();
        }
    }

    /**
     * Nodes are equal when state and name are.
     */
    public static final class Node {
        public final State state;
        private final String name;

        public Node(final State state, final String name) {
            this.state = state;
            this.name = name;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (!(o instanceof Node)) return false;
            final Node that = (Node) o;
            return state == that.state && name.equals(that.name);
        }

        @Override
        public int hashCode() {
            return state.hashCode() * 31 + name.hashCode();
        }

        @Override
        public String toString() {
            return state + ":" + name;
        }
    }
}
