/*
 * Declares a source for an optional Bundle used by the deeplink splash screen.
 */
package com.obvitro.blue.ui.deeplink.mvp

import android.os.Bundle

interface DeeplinkSplashScreenBundleProvider {

    fun bundle(): Bundle?
}
