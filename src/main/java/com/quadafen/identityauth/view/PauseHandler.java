/*
 * Defers message handling while paused. When paused, handleMessage copies each message the
 * subclass accepts into a list; otherwise it passes the message to processMessage. resume re-sends
 * the stored copies in arrival order.
 */
package com.quadafen.identityauth.view;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * A Handler that keeps the messages it gets while paused (those that storeMessage accepts) and
 * processes them when resumed.
 */
public abstract class PauseHandler extends Handler {

    private final List<Message> queue = new ArrayList<>();
    private boolean paused;

    public final void resume() {
        paused = false;
        // Each copy goes back through the message queue and reaches handleMessage later; if paused
        // again before then, it is checked and stored again.
        while (!queue.isEmpty()) {
            Message message = queue.remove(0);
            sendMessage(message);
        }
    }

    public final void pause() {
        paused = true;
    }

    protected abstract boolean storeMessage(Message message);

    protected abstract void processMessage(Message message);

    @Override
    public final void handleMessage(Message message) {
        if (paused) {
            if (storeMessage(message)) {
                // The Looper recycles the original Message once handleMessage returns, so a copy
                // is kept instead.
                Message copy = new Message();
                copy.copyFrom(message);
                queue.add(copy);
            }
        } else {
            processMessage(message);
        }
    }
}
