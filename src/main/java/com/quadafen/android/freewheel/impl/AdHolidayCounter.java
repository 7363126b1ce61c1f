/*
 * Keeps a countdown of remaining ad-free time in milliseconds and stores it in a cache file. The
 * constructor restores any positive saved value, and count subtracts elapsed playback time. Every
 * change asks for a save, which goes to a TaskDeduplicator over the given executor under one
 * "save" key with a 100 ms window. close shuts the deduplicator down and then writes the current
 * value directly.
 */
package com.quadafen.android.freewheel.impl;

import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.concurrent.TaskDeduplicator;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.TimeUnit;

public class AdHolidayCounter implements SafeCloseable {

    private final String TAG = Utils.generateTagFor(this);

    private final File cacheFile;
    @Owned private final TaskDeduplicator deduplicator;
    /**
     * Remaining holiday time in milliseconds. isOnHoliday is true only while this is above zero.
     */
    private long value;

    public AdHolidayCounter(File cacheFile, @Owned SignallingExecutor deferExecutor) {
        this.cacheFile = cacheFile;
        this.deduplicator = new TaskDeduplicator(deferExecutor, 100, TimeUnit.MILLISECONDS);

        load();
    }

    /**
     * Example: with 5000 ms left, count(2000) leaves 3000. A later count(4000) clamps to 0 and
     * calls endAdHoliday, which schedules another save under the same key.
     */
    public void count(long elapsedMillis) {
        value = Math.max(0, value - elapsedMillis);
        PLog.v(TAG, String.format("Adjusted counter to %dms", value));

        save();
        if (value == 0) {
            endAdHoliday();
        }
    }

    public boolean isOnHoliday() {
        return value > 0;
    }

    /**
     * Replaces any remaining time instead of adding to it. For example, startAdHoliday(2, MINUTES)
     * sets the value to 120000.
     */
    public void startAdHoliday(long duration, TimeUnit timeUnit) {
        this.value = timeUnit.toMillis(duration);
        save();
    }

    public void endAdHoliday() {
        this.value = 0;
        save();
    }

    public void save() {
        deduplicator.scheduleUniquely("save", () -> doSave());
    }

    private void load() {
        // A null or absent cache file leaves the counter at zero.
        if (cacheFile == null || !cacheFile.isFile()) {
            return;
        }

        try {
            FileInputStream fis = new FileInputStream(cacheFile);
            ObjectInputStream ois;
            try {
                ois = new ObjectInputStream(fis);
            } catch (IOException e) {
                // The file stream is closed here because no ObjectInputStream exists yet to close
                // it.
                fis.close();
                throw e;
            }
            long savedValue;
            try {
                savedValue = ois.readLong();
            } finally {
                ois.close();
            }

            if (savedValue > 0) {
                // Restores the value through startAdHoliday, which also schedules a save of that
                // same value.
                startAdHoliday(savedValue, TimeUnit.MILLISECONDS);
            }

        } catch (IOException e) {
            PLog.e(TAG, "Failed to read AdHolidayCounter cache file", e);
        }
    }

    final void doSave() {
        if (cacheFile == null) {
            return;
        }

        try {
            // Overwrites the file with a stream header and one long, which load reads back with
            // readLong.
            ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(cacheFile));
            try {
                oos.writeLong(value);
            } finally {
                oos.close();
            }

        } catch (IOException e) {
            PLog.e(TAG, "Failed to write AdHolidayCounter cache file", e);
        }
    }

    @Override public void close() {
        // After the deduplicator is closed, the value is written on the calling thread instead of
        // being scheduled.
        deduplicator.close();
        doSave();
    }
}
