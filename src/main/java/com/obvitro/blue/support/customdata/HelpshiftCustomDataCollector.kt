/*
 * Builds two snapshots of support context for Helpshift from the TVE subscriber, clock,
 * breadcrumbs, user locale and app config: a flat metadata map and a map of custom issue fields.
 * Both public methods build a new map on every call and share the private TVE helpers, so the
 * provider and login state are read again each time rather than cached.
 */
package com.obvitro.blue.support.customdata

import com.obvitro.blue.common.time.Clock
import com.obvitro.blue.config.NickAppConfig
import com.obvitro.blue.support.breadcrumbs.Breadcrumbs
import com.obvitro.blue.tve.TVEAuthManager
import com.obvitro.blue.user.NickUser

import java.text.SimpleDateFormat
import java.util.HashMap

/**
 * Gathers custom data to send to Helpshift.
 */
public class HelpshiftCustomDataCollector(
        private val tveAuthManager: TVEAuthManager,
        private val clock: Clock,
        private val breadcrumbs: Breadcrumbs,
        private val nickUser: NickUser,
        private val appConfig: NickAppConfig
) {
    /**
     * False when no subscriber is present, otherwise the subscriber's logged-in flag.
     */
    private fun isTveAuthenticated(): Boolean {
        val tveSubscriber = this.tveAuthManager.latestSubscriber
        return tveSubscriber.isPresent && tveSubscriber.get().isLoggedIn
    }

    /**
     * Falls back to "None" when there is no subscriber or its provider is null; a present provider
     * gives its display name.
     */
    private fun getTveProviderDisplayName(): String {
        var tveProviderDisplayName = "None"
        val tveSubscriber = this.tveAuthManager.latestSubscriber
        if (tveSubscriber.isPresent) {
            if (tveSubscriber.get().provider != null) {
                tveProviderDisplayName = tveSubscriber.get().provider.displayName
            }
        }
        return tveProviderDisplayName
    }

    fun collectMetadata(): Map<String, Any> {
        val metadata: MutableMap<String, Any> = HashMap()

        metadata["TVE Provider"] =  getTveProviderDisplayName()
        // Stored as the strings "True" or "False", unlike the lowercase form used in the issue
        // fields.
        metadata["TVE Authorized"] = if (isTveAuthenticated()) "True" else "False"
        metadata["Device Date"] = clock.getCurrentTimeFormatted(DATE_FORMAT)
        metadata["Device Time"] = clock.getCurrentTimeFormatted(TIME_FORMAT)
        metadata["Device Timezone"] = clock.timezoneDisplayName
        metadata["Last Content"] = breadcrumbs.lastContent
        metadata["Last Error"] = breadcrumbs.lastError

        return metadata
    }

    public fun collectCustomIssueFields(): Map<String, Array<String>> {
        val customIssueFields: MutableMap<String, Array<String>> = HashMap()

        // Each value is a two-element array holding a short tag followed by the string value; only
        // tve_authorized uses the "b" tag.
        customIssueFields["tve_provider"] = arrayOf("sl", getTveProviderDisplayName())
        // blockingGet makes the calling thread wait until the home locale is available.
        customIssueFields["location"] = arrayOf("sl", nickUser.homeLocaleCode().blockingGet().country())
        customIssueFields["tve_authorized"] = arrayOf("b", if (isTveAuthenticated()) "true" else "false")
        customIssueFields["time_zone"] = arrayOf("sl", clock.abbreviatedTimezoneDisplayName)
        customIssueFields["last_video"] = arrayOf("sl", breadcrumbs.lastContent)
        customIssueFields["error_message"] = arrayOf("sl", breadcrumbs.lastError)
        customIssueFields["appversion"] = arrayOf("sl", appConfig.versionName)
        customIssueFields["o_s"] = arrayOf("sl", appConfig.platformName)

        return customIssueFields
    }

    private companion object {
        val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd")
        val TIME_FORMAT = SimpleDateFormat("HH:mm:ss")
    }
}
