/*
 * Common shape for parsed deeplinks: a destination, an optional auth intent and an optional xrs
 * value.
 */
package com.obvitro.blue.common.deeplinks

import android.content.Intent

interface Deeplink {
    val route: Route
    val authIntent: Intent?
    val xrs: String?
}
