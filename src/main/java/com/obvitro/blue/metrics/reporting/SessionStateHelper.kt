package com.obvitro.blue.metrics.reporting

import com.obvitro.blue.metrics.crashes.CrashType

/**
 * State of the last user session. Each getter returns the value last set, except that the
 * implementation maps the "unknown" and Integer.MIN_VALUE placeholders to "None" and 0.
 */
interface SessionStateHelper {

    /**
     * Retrieves the current page channel for the last user session.

     * @return The page channel for the current session.
     */
    /**
     * Updates the page channel for the current session.

     * @param pageChannel The given page channel.
     */
    var pageChannel: String

    /**
     * Retrieves the current page name for the last user session.

     * @return The page name for the current session.
     */
    /**
     * Updates the page name for the current session.

     * @param pageName The given page name.
     */
    var pageName: String

    /**
     * Retrieves the session length for the current session.

     * @return The session length.
     */
    /**
     * Updates the current session length.

     * @param sessionLengthMillis The session length.
     */
    var sessionLength: Int

    /**
     * Updates the last crash type that occurred.

     * @param crashType The last crash type that occurred.
     */
    fun setCrashType(crashType: CrashType)
}
