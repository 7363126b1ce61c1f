package com.quadafen.concurrent;

import java.util.concurrent.Executor;

public final class Concurrency {

    /**
     * Restores the thread's interrupt flag and returns an unchecked exception for the caller to
     * throw.
     */
    public static ConcurrentException uncheckedFor(final InterruptedException e) {
        Thread.currentThread().interrupt();
        return new ConcurrentException(e);
    }

    /**
     * Runs each task at once on the thread that hands it in.
     */
    public static Executor sameThreadExecutor() {
        return Runnable::run;
    }

    private Concurrency() {}
}
