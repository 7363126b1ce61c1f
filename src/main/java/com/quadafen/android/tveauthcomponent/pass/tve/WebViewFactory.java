/*
 * A single creation hook through which holders get a configured WebView.
 */
package com.quadafen.android.tveauthcomponent.pass.tve;

import android.webkit.WebView;

public interface WebViewFactory {

    WebView createWebView();
}
