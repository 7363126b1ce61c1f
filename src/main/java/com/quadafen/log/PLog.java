package com.quadafen.log;

import java.util.Set;
import java.util.TreeSet;

/**
 * A tiny logging framework.
 * <p/>
 * <p>It is modelled after {@code java.util.logger.Logger} and
 * {@code android.util.Log}, but the difference is that it's
 * loggers are per-component, not per-class.To log against a
 * component, simple call one of the static logging methods,
 * and pass the name of the component in that is being logged to.
 * In order to distribute the log to listeners, you need to
 * call {@link #setComponentLogHandler(int, LogHandler)} to register your handler.
 */
public final class PLog {
    /**
     * Levels use android.util.Log's ascending constants, so with the INFO default, v() and d()
     * calls are dropped.
     */
    private static int minimumLevel = android.util.Log.INFO;
    /**
     * One slot per component index, so setComponentLogHandler accepts only 0 to 2. Every non-null
     * slot receives each accepted message.
     */
    private static final LogHandler[] logHandlers = new LogHandler[3];
    private static final Set<String> suppressedTags = new TreeSet<String>();

    /**
     * Replaces whatever handler held this slot, and passing null turns the slot off. An index
     * outside 0..2 throws ArrayIndexOutOfBoundsException.
     */
    public static void setComponentLogHandler(final int component, final LogHandler handler) {
        logHandlers[component] = handler;
    }

    /**
     * Log to the specified component, with the given exception.
     *
     * @param level     The {@link android.util.Log} level to log to.
     * @param component The component that should be logged under.
     * @param message   The message that should be logged.
     * @param e         Throwable to log.
     */
    public static void log(final int level, final String component, final String message, final Throwable e) {
        // Drops messages below minimumLevel, e.g. DEBUG (3) when the minimum is INFO (4).
        if (minimumLevel > level) {
            return;
        }
        if (!isActiveFor(component)) {
            return;
        }
        // Handlers run in slot order on the caller's thread, and one that throws stops the
        // remaining ones.
        for (final LogHandler h : logHandlers) {
            if (h != null) {
                h.log(level, component, message, e);
            }
        }
    }

    /**
     * Log to the specified component.
     *
     * @param level     The {@link android.util.Log} level to log to.
     * @param component The component that should be logged under.
     * @param message   The message that should be logged.
     */
    public static void log(int level, final String component, final String message) {
        // Passes a null Throwable, so handlers must accept one.
        log(level, component, message, null);
    }

    /**
     * Log to the specified component with level {@code android.util.Log.VERBOSE}.
     */
    public static void v(final String component, final String message) {
        log(android.util.Log.VERBOSE, component, message);
    }

    /**
     * Log to the specified component with level {@code android.util.Log.VERBOSE}, includes the exception.
     */
    public static void v(final String tag, final String message, final Throwable e) {
        log(android.util.Log.VERBOSE, tag, message, e);
    }

    /**
     * Log to the specified component with level {@code android.util.Log.DEBUG}.
     */
    public static void d(final String component, final String message) {
        log(android.util.Log.DEBUG, component, message);
    }

    /**
     * Log to the specified component with level {@code android.util.Log.DEBUG}, includes the exception.
     */
    public static void d(final String component, final String message, final Throwable e) {
        log(android.util.Log.DEBUG, component, message, e);
    }

    /**
     * Log to the specified component with level {@code android.util.Log.INFO}.
     */
    public static void i(final String component, final String message) {
        log(android.util.Log.INFO, component, message);
    }

    /**
     * Log to the specified component with level {@code android.util.Log.INFO}, includes the exception.
     */
    public static void i(final String component, final String message, final Throwable e) {
        log(android.util.Log.INFO, component, message, e);
    }

    /**
     * Log to the specified component with level {@code android.util.Log.WARN}.
     */
    public static void w(final String component, final String message) {
        log(android.util.Log.WARN, component, message);
    }

    /**
     * Log to the specified component with level {@code android.util.Log.WARN}, includes the exception.
     */
    public static void w(final String component, final String message, final Throwable e) {
        log(android.util.Log.WARN, component, message, e);
    }

    /**
     * Log to the specified component with level {@code android.util.Log.ERROR}.
     */
    public static void e(final String component, final String message) {
        log(android.util.Log.ERROR, component, message);
    }

    /**
     * Log to the specified component with level {@code android.util.Log.ERROR}, includes the exception.
     */
    public static void e(final String component, final String message, final Throwable e) {
        log(android.util.Log.ERROR, component, message, e);
    }

    /**
     * Log to the specified component with level {@code android.util.Log.ASSERT}, aka WTF.
     */
    public static void wtf(final String component, final String message, final Throwable e) {
        // wtf only has a Throwable form, so pass null when there is none.
        log(android.util.Log.ASSERT, component, message, e);
    }

    /**
     * Only the part before the first '@' is matched against the suppressed set, so "Player@3f2a"
     * is silenced by suppressing "Player". A null component throws NullPointerException.
     */
    public static boolean isActiveFor(final String component) {
        final int atIndex = component.indexOf('@');
        return !suppressedTags.contains(atIndex != -1 ? component.substring(0, atIndex) : component);
    }
}
