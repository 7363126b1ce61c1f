package com.obvitro.blue.common.deeplinks

import android.content.Intent
import android.net.Uri

/**
 * Deep link built from the "params" extra of an SSO auth intent.
 *
 * It has an internal [CustomDeeplink] which is built from that extra
 * and provides the route and xrs.
 */
internal class SSODeeplink(
        override val authIntent: Intent, private val scheme: String) : Deeplink {

    override val route: Route
        get() = internalDeeplink.route

    override val xrs: String?
        get() = internalDeeplink.xrs

    /**
     * Built once on first access and reused by internalDeeplink.
     */
    val uri: Uri by lazy { buildUri(authIntent) }

    val internalDeeplink: CustomDeeplink by lazy {
        CustomDeeplink(uri)
    }

    private fun buildUri(intent: Intent): Uri {
        val parts = intent.getStringExtra("params")?.split('/').orEmpty()

        val builder = Uri.Builder()
                .scheme(scheme)

        // Only a value with exactly two slash-separated parts adds parameters. For example,
        // "show/123" gives type=show and itemId=123. Any other value yields a URI with only the
        // scheme.
        if (parts.size == 2) {
            builder.appendQueryParameter("type", parts[0])
            builder.appendQueryParameter("itemId", parts[1])
        }

        return builder.build()
    }
}
