/*
 * Implements ElvisTimer on Android's CountDownTimer. The constructor fixes the duration and tick
 * interval, start builds a new countdown from them, and the inner timer forwards every tick and
 * the finish to all registered listeners.
 */
package com.quadafen.android.tveauthcomponent.utils;

import android.os.CountDownTimer;

import java.util.HashSet;
import java.util.Set;

public class ElvisTimerImpl implements ElvisTimer {

    private CountDownTimer timer;
    private final long timeToGo;
    private final long tickInterval;
    /**
     * A set, so registering the same listener twice still delivers each event to it once; no
     * method removes a listener.
     */
    private Set<ElvisTimerListener> listeners;

    public ElvisTimerImpl(long leftTime, long tick) {
        // Zero or negative values are rejected up front, so any countdown that starts has a
        // positive duration and interval.
        if (leftTime <= 0 || tick <= 0) {
            throw new IllegalArgumentException("millsInFuture <= 0 || tickInterval <= 0");
        }
        this.timeToGo = leftTime;
        this.tickInterval = tick;
        this.listeners = new HashSet<>();
    }


    @Override
    public void start() {
        timer = new SimpleTimer(timeToGo, tickInterval);
        timer.start();
    }

    @Override
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void registerListener(ElvisTimerListener listener) {
        listeners.add(listener);
    }


    private class SimpleTimer extends CountDownTimer {

        public SimpleTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            for (ElvisTimerListener listener : listeners) {
                listener.onTick(l);
            }
        }

        @Override
        public void onFinish() {
            for (ElvisTimerListener listener : listeners) {
                listener.onExpired();
            }
        }
    }
}
