/*
 * Turns a URI's query parameters into a deeplink that has no auth intent.
 */
package com.obvitro.blue.common.deeplinks

import android.net.Uri

internal class CustomDeeplink(val uri: Uri) : Deeplink {
    override val authIntent: Nothing? = null
    /**
     * Parsed on first read, not when the object is built.
     */
    override val route: Route by lazy { getRoute(uri.getQueryParameter("type"), uri.getQueryParameter("itemId")) }
    override val xrs: String? by lazy { uri.getQueryParameter("xrs") }
}
