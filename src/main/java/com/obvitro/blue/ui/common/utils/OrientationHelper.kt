/*
 * Forces portrait orientation on phones and leaves other devices' orientation requests untouched.
 */
package com.obvitro.blue.ui.common.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import com.nickappintl.android.nickjr.R

open class OrientationHelper {
    open fun changeToPortraitOnPhones(activity: Activity) {
        // Devices whose is_phone resource is false keep whatever orientation they already
        // requested.
        if (activity.resources.getBoolean(R.bool.is_phone)) {
            activity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
