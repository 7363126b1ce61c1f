/*
 * Thin logging facade over Timber: d joins the message and each argument into one string and logs
 * it at debug level, and isEnabled reports a static flag.
 */
package com.obvitro.olmec.common.logging;

import timber.log.Timber;

public class NLog {

    private static boolean debugMode;

    public static boolean isEnabled() {
        return debugMode;
    }

    /**
     * Wrapper for {@link Timber#d(String, Object...)}
     * @param message initial message
     * @param objects arguments
     */
    public static void d(String message, Object... objects) {
        Timber.d(getLogDetail(message, objects));
    }

    private static String getLogDetail(String id, Object... args) {
        StringBuilder sb = new StringBuilder(id);
        for (Object o : args) {
            // Example: d("load", 3, null) logs "load | 3 | null"; with no arguments only the
            // message is logged.
            sb.append(String.format(" | %s", o));
        }
        return sb.toString();
    }

}
