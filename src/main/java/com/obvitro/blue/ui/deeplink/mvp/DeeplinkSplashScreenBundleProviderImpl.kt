/*
 * Supplies no Bundle: bundle() returns null on every call.
 */
package com.obvitro.blue.ui.deeplink.mvp

import android.os.Bundle

class DeeplinkSplashScreenBundleProviderImpl : DeeplinkSplashScreenBundleProvider {

    override fun bundle(): Bundle? {
        return null
    }
}
