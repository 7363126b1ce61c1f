/*
 * Contract for crash handling: check for crashes, save a caught exception with a message, and
 * notify a listener when crashes are found.
 */
package com.obvitro.olmec.common.distribution;

import android.content.Context;

public interface NickCrashManager {

    interface OnCrashesFoundListener {
        void onCrashesFound();
    }

    void checkForCrashes(Context context);
    void saveCaughtException(Exception e, String message);
    void setOnCrashesFoundListener(OnCrashesFoundListener listener);

}
