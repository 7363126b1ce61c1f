/*
 * Picks a deeplink type from an intent's URI, testing for the SSO parameter before the custom
 * scheme.
 */
package com.obvitro.blue.common.deeplinks

import android.content.Context
import android.content.Intent
import com.nickappintl.android.nickjr.R

open class DeeplinkFactory(context: Context) {
    private val customScheme: String = context.resources.getString(R.string.deeplink_custom_scheme)

    open fun create(intent: Intent): Deeplink {
        // Throws if the intent carries no data URI.
        val uri = intent.data!!
        when {
            // Tested first, so an SSO link that uses the custom scheme still becomes SSODeeplink.
            uri.queryParameterNames.contains("ssoprovider") -> return SSODeeplink(intent, customScheme)
            uri.scheme == customScheme -> return CustomDeeplink(uri)
            else -> throw IllegalStateException("Unsupported Deeplink")
        }
    }
}
