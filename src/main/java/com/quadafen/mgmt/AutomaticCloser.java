/*
 * Closes Closeable objects once the holder handed out for them becomes unreachable. hold() wraps
 * each object in a Holder and maps a phantom reference to that holder onto the object. update()
 * drains the reference queue and closes the matching objects. close() closes every object still
 * held, and after it hold() closes its argument at once.
 */
package com.quadafen.mgmt;

import com.quadafen.log.PLog;
import com.quadafen.util.Generics;
import com.quadafen.util.Utils;

import java.io.Closeable;
import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Helps to eliminate resource leaks by automatically closing objects
 * that still hold resources when they become eligible for garbage
 * collection.
 */
public class AutomaticCloser implements SafeCloseable, Updatable {

    /**
     * Values are held strongly, so only the holder can be collected, never the object itself; the
     * keys also keep each PhantomReference reachable so it can be enqueued.
     */
    private final Map<Reference<?>, Closeable> monitoredObjects = Collections.synchronizedMap(new HashMap<>());
    private final ReferenceQueue<? super Object> monitorQueue = new ReferenceQueue<>();

    private boolean closed;

    private final String TAG = Utils.generateTagFor(this);

    @Override
    public void update() {
        if (closed) {
            return;
        }

        for (; ; ) {
            final Reference<?> reference = monitorQueue.poll();
            if (reference == null) return;
            final Closeable entry = monitoredObjects.remove(reference);
            closeEntry(entry);
        }
    }

    private void closeEntry(final Closeable entry) {
        Generics.withHandler(entry::close, e -> PLog.e(TAG, "Failed to autoclose " + entry, e));
    }

    public <T extends Closeable> Holder<T> hold(final T object) {
        if (closed) {
            PLog.w(TAG, "Closing " + object + " immediately", new RuntimeException("Already closed"));
            closeEntry(object);
            return () -> object;
        }
        final Holder<T> holder = () -> object;
        // The reference tracks the holder, so callers must keep the returned Holder for as long as
        // they use the object.
        monitoredObjects.put(new PhantomReference<>(holder, monitorQueue), object);
        return holder;
    }

    public void close() {
        closed = true;
        synchronized (monitoredObjects) {
            for (final Map.Entry<Reference<?>, Closeable> entry : monitoredObjects.entrySet()) {
                closeEntry(entry.getValue());
            }
            monitoredObjects.clear();
        }
    }

    public interface Holder<T> {
        T get();
    }

}
