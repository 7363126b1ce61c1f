/*
 * Shared Consumer that closes each InstrumentationSession given to it through the SafeCloseable
 * interface.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.functional.Consumer;
import com.quadafen.mgmt.SafeCloseable;

final class SessionCloser implements Consumer {
    /**
     * A single instance serves all callers because the class captures nothing.
     */
    private static final SessionCloser instance = new SessionCloser();

    private SessionCloser() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object arg) {
        ((SafeCloseable) ((InstrumentationSession) arg)).close();
    }
}
