/*
 * Decides whether the cache is stale by comparing the current time with a last-refresh timestamp
 * kept in app preferences. Both times are compared in whole minutes against the configured
 * timeout.
 */
package com.obvitro.blue.contentportability

import com.obvitro.blue.config.NickAppConfig
import com.obvitro.olmec.common.support.NickSharedPrefManager

import java.util.concurrent.TimeUnit

/**
 * This class is responsible for determining if we should refresh our cache.
 *
 */
class NickSharedPreferencesLocaleCodeCacheTimoutPolicy(private val nickAppConfig: NickAppConfig, private val nickSharedPrefManager: NickSharedPrefManager) : LocaleCodeCacheTimeoutPolicy {

    override fun isTimedOut(): Boolean {
        // If no timestamp is stored yet, this records the current time and reports not timed out,
        // so the timeout starts counting from the first check.
        if (!nickSharedPrefManager.containsAppPreference("timeout.cache.last.refresh")) {
            onRefresh()
            return false
        }
        val currentTime = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis())
        val lastCacheRefreshTime = TimeUnit.MILLISECONDS.toMinutes(
                nickSharedPrefManager.getAppPreference("timeout.cache.last.refresh", Long::class.javaObjectType))
        // Example: a refresh at minute 1000 with a timeout of 30 counts as timed out from minute
        // 1030 onward.
        return (currentTime >= (lastCacheRefreshTime + nickAppConfig.contentPortabilityTimeout()))
    }

    override fun onRefresh() {
        nickSharedPrefManager.setAppPreference("timeout.cache.last.refresh", System.currentTimeMillis())
    }
}
