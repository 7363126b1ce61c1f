/*
 * Each tracker keeps its own queue behind that queue's lock. One daemon thread runs both the timed
 * flush over every tracker and the early flush that a full queue asks for, so posts go out one at
 * a time and never on the caller's thread. The tracker list is copy-on-write, so a flush can walk
 * it while newTracker adds to it. The constructor starts the timed flush with the default
 * configuration, and setConfiguration replaces it.
 */
package com.quadafen.android.megabeacon.component;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quadafen.android.megabeacon.model.Beacon;
import com.quadafen.android.megabeacon.model.MegaBeaconConfiguration;
import com.quadafen.android.megabeacon.tracker.ITracker;
import com.quadafen.android.util.NetworkUtil;
import com.quadafen.log.PLog;
import com.quadafen.net.HttpService;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide beacon sender. Each tracker queues its beacons; every flush period, or as soon as a
 * queue holds {@link MegaBeaconConfiguration#MAX_QUEUED_BEACONS}, the queue is posted to the
 * tracker's collector as {"events":[...]} at {@code <collectorUrl>?__t=<accountId>}. While the
 * trackers are disabled, beacons are dropped.
 */
public class MegaBeacon {

    /**
     * Serves as both the log tag and the name of the flush thread.
     */
    private static final String TAG = MegaBeacon.class.getSimpleName();
    /**
     * Made lazily, under the class lock, by getInstance.
     */
    private static MegaBeacon instance;

    private final Gson gson = new Gson();
    /**
     * Copy-on-write, so the flush loop and setAllTrackersEnabled walk a snapshot and need no lock
     * while newTracker adds.
     */
    private final List<Tracker> trackers = new CopyOnWriteArrayList<>();
    /**
     * A single thread runs periodic and early flushes one after another, never two at once. It is
     * a daemon, so it does not keep the process alive.
     */
    private final ScheduledExecutorService flushExecutor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        final Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Read and replaced only inside the synchronized setConfiguration.
     */
    private ScheduledFuture<?> periodicFlush;
    /**
     * Volatile, so trackBeacon on any thread sees a disable without taking a lock.
     */
    private volatile boolean allTrackersEnabled = true;

    private MegaBeacon() {
        // The builder's default gives a 60-second period.
        setConfiguration(new MegaBeaconConfiguration.Builder().build());
    }

    public static synchronized MegaBeacon getInstance(final Context context) {
        if (instance == null) {
            instance = new MegaBeacon();
        }
        return instance;
    }

    /**
     * Restarts the periodic flush with the new period; the first flush comes one period from now.
     */
    public synchronized void setConfiguration(final MegaBeaconConfiguration configuration) {
        if (periodicFlush != null) {
            // With false, a flush that is already running finishes; only the later runs are
            // stopped.
            periodicFlush.cancel(false);
        }
        final long period = configuration.getFlushPeriodSeconds();
        // The first run comes after one period, then one every period. With 60, flushes run at 60
        // s, 120 s, 180 s. A period of zero or less makes scheduleAtFixedRate throw
        // IllegalArgumentException.
        periodicFlush = flushExecutor.scheduleAtFixedRate(() -> {
            for (final Tracker tracker : trackers) {
                tracker.flush();
            }
        }, period, period, TimeUnit.SECONDS);
    }

    /**
     * Disabling also drops what the trackers have queued.
     */
    public void setAllTrackersEnabled(final boolean enabled) {
        // The flag is set first, so new trackBeacon calls return early while the queues are
        // emptied.
        allTrackersEnabled = enabled;
        if (!enabled) {
            for (final Tracker tracker : trackers) {
                tracker.clear();
            }
        }
    }

    /**
     * The new tracker joins the periodic flush at once. A null collectorUrl fails each flush at
     * contains; the error is logged and that batch is dropped.
     */
    public ITracker newTracker(final String accountId, final String collectorUrl) {
        final Tracker tracker = new Tracker(accountId, collectorUrl);
        trackers.add(tracker);
        return tracker;
    }

    /**
     * An inner class, so it shares the outer gson, flush thread and enabled flag.
     */
    private class Tracker implements ITracker {
        private final String accountId;
        private final String collectorUrl;
        /**
         * ArrayList is not thread-safe, so every access locks on the list itself.
         */
        private final List<Beacon> queue = new ArrayList<>();

        Tracker(final String accountId, final String collectorUrl) {
            this.accountId = accountId;
            this.collectorUrl = collectorUrl;
        }

        @Override
        public void trackBeacon(final Beacon beacon) {
            // Null beacons are ignored.
            if (!allTrackersEnabled || beacon == null) {
                return;
            }
            final boolean full;
            synchronized (queue) {
                queue.add(beacon);
                // The check is made under the lock, but the flush is queued after the lock is
                // released. With the limit at 20, the 20th beacon asks for a flush. The 21st, if
                // it comes before that flush runs, asks again, and the second flush finds the
                // queue empty and returns.
                full = queue.size() >= MegaBeaconConfiguration.MAX_QUEUED_BEACONS;
            }
            if (full) {
                flushExecutor.execute(this::flush);
            }
        }

        void clear() {
            synchronized (queue) {
                queue.clear();
            }
        }

        void flush() {
            final List<Beacon> batch;
            // The queue is copied and cleared under the lock, so callers can go on queuing while
            // the post runs without holding it.
            synchronized (queue) {
                if (queue.isEmpty()) {
                    return;
                }
                batch = new ArrayList<>(queue);
                queue.clear();
            }
            try {
                final JsonObject body = new JsonObject();
                body.add("events", gson.toJsonTree(batch));
                // A URL that already has a query gets "&": "/c?a=1" becomes "/c?a=1&__t=…".
                // URLEncoder turns an account id "a b" into "a+b".
                final String separator = collectorUrl.contains("?") ? "&" : "?";
                // URI.create throws IllegalArgumentException on a malformed URL; the catch below
                // logs it like any failed post.
                final HttpService.Request request = NetworkUtil.getHttpService().post(
                        URI.create(collectorUrl + separator + "__t=" + URLEncoder.encode(accountId, "UTF-8")));
                request.header("Content-Type", "application/json");
                request.body(new ByteArrayInputStream(gson.toJson(body).getBytes(Charset.forName("UTF-8"))));
                // Posted on the flush thread; the answer's body is not needed.
                request.asString();
            } catch (UnsupportedEncodingException | RuntimeException e) {
                // A failed post is logged and its beacons are dropped.
                PLog.e(TAG, "Failed to post " + batch.size() + " beacons", e);
            }
        }
    }
}
