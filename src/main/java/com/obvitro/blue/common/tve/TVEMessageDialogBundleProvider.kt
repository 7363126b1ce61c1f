/*
 * Supplies the bundle passed along with each TVE message dialog.
 */
package com.obvitro.blue.common.tve

import android.os.Bundle

interface TVEMessageDialogBundleProvider {
    fun provideBundle(): Bundle
}
