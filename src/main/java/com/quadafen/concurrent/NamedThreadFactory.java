/*
 * Wraps another thread factory, leaving thread creation to it and only renaming each new thread
 * from one shared counter.
 */
package com.quadafen.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Threads come from the delegate and are named baseName-1, baseName-2, ...
 */
public class NamedThreadFactory implements ThreadFactory {

    private final ThreadFactory delegate;
    private final String baseName;
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(final ThreadFactory delegate, final String baseName) {
        this.delegate = delegate;
        this.baseName = baseName;
    }

    @Override
    public Thread newThread(final Runnable r) {
        final Thread thread = delegate.newThread(r);
        // incrementAndGet is atomic and starts at 1, so concurrent calls still get distinct
        // numbers; the third thread for base "io" is named io-3.
        thread.setName(baseName + "-" + count.incrementAndGet());
        return thread;
    }
}
