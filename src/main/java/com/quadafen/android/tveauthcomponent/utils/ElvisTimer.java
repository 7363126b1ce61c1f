/*
 * Countdown contract reporting remaining milliseconds on each tick and expiry to registered
 * listeners.
 */
package com.quadafen.android.tveauthcomponent.utils;

public interface ElvisTimer {

    interface ElvisTimerListener {
        void onTick(long millisRemaining);
        void onExpired();
    }

    void registerListener(ElvisTimerListener listener);
    void start();
    void stop();
}
