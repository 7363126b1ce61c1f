/*
 * Returns a new bundle on each call, with the shouldCloseAllDialogs flag set to false.
 */
package com.obvitro.blue.common.tve

import android.os.Bundle

class TVEMessageDialogBundleProviderImpl : TVEMessageDialogBundleProvider {
    override fun provideBundle(): Bundle {
        return Bundle().apply {
            putBoolean("NickMainBaseDialogFragment.shouldCloseAllDialogs", false)
        }
    }
}
