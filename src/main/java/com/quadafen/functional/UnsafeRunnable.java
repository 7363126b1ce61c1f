package com.quadafen.functional;

/**
 * A Runnable that may throw a checked exception.
 */
public interface UnsafeRunnable<E extends Exception> {
    void run() throws E;
}
