/*
 * Lends reusable objects built by a PoolObjectFactory. The first batch is created lazily on the
 * first borrow, and the pool grows by ten whenever every object is lent. Free objects wait in a
 * deque and lent ones in a list, and both public methods move objects between them under the
 * pool's own lock.
 */
package com.quadafen.android.tveauthcomponent.utils.pool;

import java.util.ArrayDeque;
import java.util.ArrayList;

public class Pool<T> {

    private int poolSize;
    private volatile ArrayDeque<T> pool;
    private PoolObjectFactory<T> factory;
    private final int extendStep;
    private volatile ArrayList<T> inUse;
    private boolean isInitialized;

    public Pool(int initialSize, PoolObjectFactory<T> factory) {
        if (initialSize <= 0) throw new IllegalArgumentException("initialSize <= 0");
        if (factory == null) throw new NullPointerException("PoolObjectFactory can't be null");
        this.poolSize = initialSize;
        this.pool = new ArrayDeque<>();
        inUse = new ArrayList<>();
        this.factory = factory;
        extendStep = 10;
    }

    public T borrow() {
        synchronized (this) {
            if (!isInitialized) {
                for (int i = 0; i < poolSize; i++) {
                    pool.offerFirst(factory.create());
                }
                isInitialized = true;
            }
            // Once filled, lent plus free objects equal poolSize, so poll finds an object here.
            // With five of five lent, the pool grows to 15 and the retry succeeds.
            if (inUse.size() < poolSize) {
                T object = pool.poll();
                inUse.add(object);
                return object;
            } else {
                extendPool();
                return borrow();
            }
        }
    }

    public void returnObject(T object) {
        // The factory resets the object even if this pool never lent it; only tracked objects go
        // back to the free deque.
        factory.invalidate(object);
        synchronized (this) {
            if (inUse.contains(object)) {
                inUse.remove(object);
                pool.offerLast(object);
            }
        }
    }

    private void extendPool() {
        int startPosition = poolSize;
        poolSize += extendStep;
        for (int i = startPosition; i < poolSize; i++) {
            pool.offerLast(factory.create());
        }
    }
}
