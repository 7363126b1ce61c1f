/*
 * Reads time as milliseconds since device boot, sleep included, so wall-clock changes don't shift
 * it.
 */
package com.quadafen.android.tveauthcomponent.utils.time;

import android.os.SystemClock;

public class RealtimeProvider extends AbstractTimeProvider {

    public static final String TAG = "RealtimeProvider";

    @Override
    public long getCurrentTime() {
        return SystemClock.elapsedRealtime();
    }
}
