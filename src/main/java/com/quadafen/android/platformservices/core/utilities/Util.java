/*
 * Sends debug log lines to PLog under the given tag.
 */
package com.quadafen.android.platformservices.core.utilities;

import com.quadafen.log.PLog;

public final class Util {
    public static void Log(final String tag, final String msg) {
        PLog.d(tag, msg);
    }

    private Util() {}
}
