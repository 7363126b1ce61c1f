package com.quadafen.util;

import com.quadafen.functional.Supplier;
import com.quadafen.mgmt.Owned;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the providers: keeps one instance per key. The instances are owned, so a subclass that
 * closes itself through a ReflectiveCloser closes them too.
 */
public abstract class Provider {

    @Owned private final Map<Object, Object> singletons = new HashMap<>();

    /**
     * Returns the instance kept for the key, building it with the factory on first use. The
     * factory runs outside the lock, so it may ask for other singletons; if two threads build the
     * same key at once, the first one stored wins.
     */
    @SuppressWarnings("unchecked")
    protected <T> T singleton(final Object key, final Supplier<T> factory) {
        synchronized (singletons) {
            if (singletons.containsKey(key)) return (T) singletons.get(key);
        }
        final T created = factory.get();
        synchronized (singletons) {
            if (!singletons.containsKey(key)) singletons.put(key, created);
            return (T) singletons.get(key);
        }
    }
}
