/*
 * Declares scheduling a splash screen after a timeout and closing it.
 */
package com.obvitro.blue.ui.deeplink.mvp

import java.util.concurrent.TimeUnit

interface DeeplinkSplashScreenHelper {

    fun showSplashScreenAfter(timeout: Long, timeoutUnit: TimeUnit)

    fun closeSplashScreen()
}
