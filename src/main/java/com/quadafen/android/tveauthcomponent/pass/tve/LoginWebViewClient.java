/*
 * Base WebViewClient for login pages, whose subclasses decide which URL ends the flow.
 */
package com.quadafen.android.tveauthcomponent.pass.tve;

import android.webkit.WebViewClient;

public abstract class LoginWebViewClient extends WebViewClient {

    protected abstract boolean isFinalRedirectUrl(String url);
}
