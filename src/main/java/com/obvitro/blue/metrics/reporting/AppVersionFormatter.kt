/*
 * Builds a display string such as "App 1.2 (12)" from the configured app name, version name and
 * version code.
 */
package com.obvitro.blue.metrics.reporting

import com.obvitro.blue.config.NickAppConfig

open class AppVersionFormatter(private val appConfig: NickAppConfig) {

    open fun formattedAppVersion(): String {
        return "${appConfig.appName} ${appConfig.versionName} (${appConfig.versionCode})"
    }
}
