/*
 * Supplies wall-clock time as milliseconds since the Unix epoch.
 */
package com.quadafen.android.tveauthcomponent.utils.time;

public class CurrentTimeProvider extends AbstractTimeProvider {

    @Override
    public long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
