package com.quadafen.mgmt;

import com.quadafen.concurrent.Concurrency;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.concurrent.SignallingExecutors;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.functional.Supplier;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * This class is responsible for not running the same request multiple times for the same key.
 *
 * Requests are executed exactly once, while {@link #requestsInProgress requestInProgress} contains
 * exactly the requests that are currently being executed, on which the caller can wait.
 *
 * Once the requests are completed, its results are stored in {@link #completedRequests completedRequests}.
 * This is necessary, because there might be other consumers of the result that are simply not fast enough
 * to grab the value while {@link #requestsInProgress requestInProgress} still contains
 * the request.
 */
public class Deduplicator<K,V> implements SafeCloseable {

    private final SignallingExecutor executor;
    private final Object mutex = new Object();
    /**
     * WeakHashMap keys compare by equals and drop their entry once the key is no longer reachable
     * elsewhere.
     */
    private final Map<K,SignallingFuture<V>> requestsInProgress = new WeakHashMap<K, SignallingFuture<V>>();
    /**
     * Results are held weakly, so a finished result is reused only while some caller still holds
     * it.
     */
    private final Map<K,WeakReference<V>> completedRequests = new WeakHashMap<K, WeakReference<V>>();

    public Deduplicator(final SignallingExecutor executor) {
        this.executor = executor;
    }

    public Deduplicator() {
        this(SignallingExecutors.signallingExecutor(Concurrency.sameThreadExecutor()));
    }

    public SignallingFuture<V> deduplicate(final K key, final Supplier<V> requestSupplier) {
        synchronized (mutex) {
            final SignallingFuture<V> typeSignallingFuture = requestsInProgress.get(key);
            if (typeSignallingFuture != null) {
                return typeSignallingFuture;
            }

            // A cleared reference falls through and runs the request again.
            if (completedRequests.containsKey(key)) {
                final WeakReference<V> reference = completedRequests.get(key);
                if (reference.get() != null) {
                    return SignallingExecutors.completedFuture(reference.get());
                }
            }

            // With the default same-thread executor the request runs here, inside the lock,
            // blocking every other key until it ends.
            final SignallingFuture<V> future = executor.submit(requestSupplier::get);
            // Put before registering the callback, so a callback that runs at once on a finished
            // future removes it again.
            requestsInProgress.put(key, future);

            future.notify(doneSupplier -> {
                synchronized (mutex) {
                    requestsInProgress.remove(key);
                    // If reading the result throws, nothing is cached and the next call for this
                    // key runs the request again.
                    try {
                        completedRequests.put(key, new WeakReference<V>(doneSupplier.get()));
                    } catch (RuntimeException ignore) {
                        // just means that we didn't store the result for reuse.
                    }
                }
            });
            return future;
        }
    }

    @Override
    public void close() {
        synchronized (mutex) {
            requestsInProgress.clear();
            completedRequests.clear();
        }
    }

}
