/*
 * Contract for keeping one current WebView: read it, replace it from a factory, or release it.
 */
package com.quadafen.android.tveauthcomponent.pass.tve;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebView;

public interface WebViewHolder {

    @Nullable
    WebView getExistingWebView();

    @NonNull
    WebView createWebViewAndGet(WebViewFactory factory);

    void resetWebView();
}
