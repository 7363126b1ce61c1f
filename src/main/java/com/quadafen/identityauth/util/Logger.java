/*
 * Forwards messages to android.util.Log under the caller's tag, but only when the fixed library
 * tag is loggable at that level, so one log level setting for that tag switches the whole
 * library's output on or off.
 */
package com.quadafen.identityauth.util;

import android.annotation.SuppressLint;
import android.util.Log;

/**
 * Utility class that wraps {@link android.util.Log} API.
 */
@SuppressLint("LogTagMismatch")
public class Logger {
    /**
     * Log Tag
     */
    private static final String VIP_TAG = "VMNIdentityAuth";

    /**
     * The check uses the fixed tag, not the caller's tag; by default isLoggable allows INFO and
     * above, so d prints nothing unless DEBUG is enabled.
     */
    public static void d(String tag, String message) {
        if (Log.isLoggable(VIP_TAG, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (Log.isLoggable(VIP_TAG, Log.INFO)) {
            Log.i(tag, message);
        }
    }

    public static void w(String tag, String message) {
        if (Log.isLoggable(VIP_TAG, Log.WARN)) {
            Log.w(tag, message);
        }
    }

    public static void d(String tag, String message, Throwable tr) {
        if (Log.isLoggable(VIP_TAG, Log.DEBUG)) {
            Log.d(tag, message, tr);
        }
    }
}
