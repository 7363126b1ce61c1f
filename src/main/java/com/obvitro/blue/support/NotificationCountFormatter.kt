package com.obvitro.blue.support

import android.support.v4.math.MathUtils
import java.text.NumberFormat

/**
 * Formats the notification count clamped to 0..99 with the default locale's number format.
 */
fun formatNotificationCount(notificationCount: Int): String {
    // For example, -3 shows as "0" and 150 as "99". Below 100 no grouping separator appears, but
    // digits still follow the locale.
    return NumberFormat.getInstance().format(MathUtils.clamp(notificationCount, 0, 99)).toString()
}
