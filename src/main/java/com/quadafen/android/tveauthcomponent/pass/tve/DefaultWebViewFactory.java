/*
 * Creates a fresh WebView on each call from the stored Context, with JavaScript on, script-opened
 * windows allowed and, from API 21, mixed-content compatibility mode.
 */
package com.quadafen.android.tveauthcomponent.pass.tve;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class DefaultWebViewFactory implements WebViewFactory {

    private Context context;

    public DefaultWebViewFactory(Context context) {
        this.context = context;
    }

    @Override
    public WebView createWebView() {
        WebView webView = new WebView(context);
        configureWebView(webView.getSettings());
        return webView;
    }

    /**
     * This method is private, so a subclass method with the same name does not replace it, and
     * createWebView always applies these settings.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }
}
