/*
 * Contract to start update checks from an Activity and to stop them.
 */
package com.obvitro.olmec.common.distribution;

import android.app.Activity;

public interface NickUpdateManager {
    void checkForUpdates(Activity activity);
    void stopCheckingForUpdates();
}
