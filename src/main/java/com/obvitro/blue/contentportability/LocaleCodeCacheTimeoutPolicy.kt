package com.obvitro.blue.contentportability

/**
 * Locale Code cache timeout policy helps us determine when it has been long enough for us to refresh the cache.
 *
 */
interface LocaleCodeCacheTimeoutPolicy {

    fun isTimedOut(): Boolean

    /**
     * Implementations record the time that isTimedOut measures from.
     */
    fun onRefresh()
}
