/*
 * Reads Helpshift settings from the app config and builds the SDK's install and API configs from
 * them. The install config carries only the in-app notification switch. The API config sets
 * privacy, when contact-us is offered, and custom metadata and issue fields.
 */
package com.obvitro.blue.support

import com.helpshift.InstallConfig
import com.helpshift.support.ApiConfig
import com.helpshift.support.Metadata
import com.helpshift.support.Support
import com.obvitro.blue.config.NickAppConfig
import com.obvitro.blue.support.customdata.HelpshiftCustomDataCollector

open class NickHelpshiftConfigProvider(
    private val appConfig: NickAppConfig,
    private val customDataCollector: HelpshiftCustomDataCollector) {

    val isHelpshiftEnabled: Boolean
        get() = appConfig.isHelpshiftEnabled

    fun apiKey(): String {
        return appConfig.helpshiftApiKey
    }

    fun domain(): String {
        return appConfig.helpshiftDomain
    }

    fun appId(): String {
        return appConfig.helpshiftAppId
    }

    fun notificationPollingSeconds(): Int {
        return appConfig.helpshiftNotificationPollingSeconds
    }

    /**
     * Builds a fresh builder on each call, so the custom metadata and issue fields are collected
     * again for every conversation opened.
     */
    fun apiConfig(): ApiConfig {
        return withApiConfigBuilder().build()
    }

    fun installConfig(): InstallConfig {
        return InstallConfig.Builder()
            .setEnableInAppNotification(appConfig.isHelpshiftEnableInAppNotifications)
            .build()
    }

    /**
     * Custom metadata and issue fields both come from customDataCollector at the moment the
     * builder is created.
     */
    private fun withApiConfigBuilder(): ApiConfig.Builder {
        return ApiConfig.Builder()
            .setEnableFullPrivacy(appConfig.isHelpshiftEnableFullPrivacy)
            .setEnableContactUs(getEnableContactUsType())
            .setCustomMetadata(Metadata(customDataCollector.collectMetadata()))
            .setCustomIssueFields(customDataCollector.collectCustomIssueFields())
    }

    /**
     * Contact-us is offered only after an answer is marked unhelpful, or never when the config
     * turns that off.
     */
    private fun getEnableContactUsType(): Int {
        return if (appConfig.isHelpshiftEnableContactUsAfterMarkingAnswerUnhelpful) {
            Support.EnableContactUs.AFTER_MARKING_ANSWER_UNHELPFUL
        } else {
            Support.EnableContactUs.NEVER
        }
    }
}
