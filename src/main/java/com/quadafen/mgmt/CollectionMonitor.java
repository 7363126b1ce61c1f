package com.quadafen.mgmt;

import com.quadafen.log.PLog;
import com.quadafen.util.Utils;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Allows to track garbage collection on objects. Whenever an object is marked for GC
 * the message that was given when the object was registered for GC monitoring via
 * {@link #watch(Object, String)} will be logged.
 */
public class CollectionMonitor implements SafeCloseable {

    private final String TAG = Utils.generateTagFor(this);
    /**
     * Keeping the reference as a key keeps it reachable until its object is collected and logged.
     */
    private final Map<PhantomReference, String> messages = new HashMap<>();
    private final ReferenceQueue referenceQueue = new ReferenceQueue();
    private final Thread queueMonitorThread;
    private volatile boolean running = true;
    private final Object mutex = new Object();

    public CollectionMonitor(final long pollingPeriod, final TimeUnit unit) {
        final long pollingMs = unit.toMillis(pollingPeriod);
        queueMonitorThread = new Thread(() -> {
            while (running) {
                synchronized (mutex) {
                    // All objects collected since the last poll are handled each polling period.
                    PhantomReference reference;
                    while ((reference = (PhantomReference) referenceQueue.poll()) != null) {
                        final String message = messages.remove(reference);
                        if (message != null) {
                            PLog.v(TAG, "Object garbage collected: " + message);
                        }
                    }
                }

                try {
                    // An interrupt during sleep ends the thread; close() clears the flag and
                    // interrupts.
                    Thread.sleep(pollingMs);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }, TAG);

        queueMonitorThread.setDaemon(true);
        queueMonitorThread.start();
    }

    public CollectionMonitor() {
        this(500, TimeUnit.MILLISECONDS);
    }

    /**
     * The message is logged at VERBOSE, so it shows only if PLog's minimum level is VERBOSE.
     */
    public <T> PhantomReference<T> watch(final T object, final String message) {
        final PhantomReference<T> reference;
        synchronized (mutex) {
            reference = new PhantomReference<>(object, referenceQueue);
            messages.put(reference, message);
        }
        PLog.v(TAG, "Started monitoring GC on " + object);
        return reference;
    }

    @Override
    public void close() {
        running = false;
        queueMonitorThread.interrupt();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (running) queueMonitorThread.interrupt();
    }
}
