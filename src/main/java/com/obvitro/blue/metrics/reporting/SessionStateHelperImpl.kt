/*
 * Persists the last page name, page channel, crash type and session length as app preferences.
 * Each getter reads the stored value and swaps a sentinel ("unknown" for text, Integer.MIN_VALUE
 * for length) for a default of "None" or 0. Setters write values through unchanged, and the crash
 * type is write-only, saved by its enum name.
 */
package com.obvitro.blue.metrics.reporting

import com.obvitro.blue.metrics.crashes.CrashType
import com.obvitro.olmec.common.support.NickSharedPrefManager

class SessionStateHelperImpl(
    private val nickSharedPrefManager: NickSharedPrefManager
) : SessionStateHelper {

    override var pageName: String
        get() {
            // The unchecked cast only fixes the generic type; no default is passed, so the result
            // for an unset key depends on the pref manager.
            var pageName = nickSharedPrefManager.getAppPreference<String>(LAST_PAGE_NAME_REPORTED, String::class.java as Class<String>)

            // Only "unknown" becomes "None"; any other value, including an empty string, is
            // returned as read.
            if (PAGE_NAME_INITIAL == pageName) {
                pageName = PAGE_NAME_DEFAULT_INITIAL_DEAD_VALUE
            }

            return pageName
        }
        set(pageName) = nickSharedPrefManager.setAppPreference(LAST_PAGE_NAME_REPORTED, pageName)

    override var pageChannel: String
        get() {
            var pageChannel = nickSharedPrefManager.getAppPreference<String>(LAST_PAGE_CHANNEL_REPORTED, String::class.java as Class<String>)

            if (PAGE_CHANNEL_INITIAL == pageChannel) {
                pageChannel = PAGE_CHANNEL_DEFAULT_INITIAL_DEAD_VALUE
            }

            return pageChannel
        }
        set(pageChannel) = nickSharedPrefManager.setAppPreference(LAST_PAGE_CHANNEL_REPORTED, pageChannel)

    override fun setCrashType(crashType: CrashType) {
        // Stores crashType.name; this class has no getter that reads it back.
        nickSharedPrefManager.setAppPreference(LAST_CRASH_TYPE_REPORTED, crashType.name)
    }

    override var sessionLength: Int
        get() {
            var sessionLength = nickSharedPrefManager.getAppPreference<Int>(LAST_SESSION_LENGTH, Integer::class.java as Class<Int>)

            // Integer.MIN_VALUE maps to 0, so storing MIN_VALUE through the setter also reads back
            // as 0.
            if (SESSION_LENGTH_INITIAL == sessionLength) {
                sessionLength = SESSION_LENGTH_DEFAULT_INITIAL_DEAD_VALUE
            }

            return sessionLength
        }
        set(sessionLengthMillis) = nickSharedPrefManager.setAppPreference(LAST_SESSION_LENGTH, sessionLengthMillis)

    companion object {
        private val LAST_PAGE_NAME_REPORTED = "appStateManager.lastPrevPageName"
        private val LAST_PAGE_CHANNEL_REPORTED = "appStateManager.lastPrevPageChannel"
        private val LAST_CRASH_TYPE_REPORTED = "appStateManager.crashType"
        // This key holds the session length integer, and changing its text would leave values
        // stored under the old key unread.
        private val LAST_SESSION_LENGTH = "appStateManager.lastPreviousSessionName"

        private val SESSION_LENGTH_INITIAL = Integer.MIN_VALUE
        private val SESSION_LENGTH_DEFAULT_INITIAL_DEAD_VALUE = 0

        private val PAGE_NAME_INITIAL = "unknown"
        private val PAGE_NAME_DEFAULT_INITIAL_DEAD_VALUE = "None"

        private val PAGE_CHANNEL_INITIAL = "unknown"
        private val PAGE_CHANNEL_DEFAULT_INITIAL_DEAD_VALUE = "None"
    }
}
