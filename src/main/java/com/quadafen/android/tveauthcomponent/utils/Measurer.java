/*
 * Times named operations for the whole process. startMeasuringOperation records the current
 * wall-clock time for an Operation. stopMeasuringOperation removes that record, logs the elapsed
 * milliseconds and returns them. Only one start time is kept per Operation, so starting an
 * operation again before stopping it restarts its timer.
 */
package com.quadafen.android.tveauthcomponent.utils;

import android.util.Log;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

public class Measurer {

    public enum Operation {
        CHECK_AUTH_Z,
        CHECK_AUTH_N,

        INITIALIZATION,
        INITIALIZATION_CONFIGURATION,
        INITIALIZATION_TEXTS,
        INITIALIZATION_WHITELIST,
        INITIALIZATION_FEATURELIST,
        INITIALIZATION_FP,
        INITIALIZATION_ELVIS,
        INITIALIZATION_MVPD_DB,
        INITIALIZATION_ACCESSENABLER,
        INITIALIZATION_INIT_CHECK,

        LOGOUT
    }

    private static final String TAG = Measurer.class.getSimpleName();

    /**
     * The holder class delays creating the singleton until getInstance first touches it, and JVM
     * class initialization creates it once.
     */
    private static class InstanceHolder {
        public static final Measurer MEASURER = new Measurer();
    }

    /**
     * Holds at most one start time per Operation.
     */
    private Map<Operation, Long> mMeasuredOperations = new EnumMap<>(Operation.class);

    private Measurer() {
    }

    public static Measurer getInstance() {
        return InstanceHolder.MEASURER;
    }

    public void startMeasuringOperation(Operation operation) {
        if (operation != null) {
            mMeasuredOperations.put(operation, System.currentTimeMillis());
        }
    }

    /**
     * Returns -1 when the operation was never started or was already stopped. A null operation
     * also returns -1, because EnumMap.get returns null for a null key.
     */
    public long stopMeasuringOperation(Operation operation) {
        Long startTime = mMeasuredOperations.get(operation);
        mMeasuredOperations.remove(operation);
        if (startTime != null) {
            String message = String.format(Locale.ENGLISH, "%s operation took %dms to complete", operation.toString(), System.currentTimeMillis() - startTime);
            Log.i(TAG, message);
            return System.currentTimeMillis() - startTime;
        } else {
            return -1;
        }
    }

}
