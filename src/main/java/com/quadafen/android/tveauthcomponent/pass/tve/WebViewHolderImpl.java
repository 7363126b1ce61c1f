/*
 * Holds one WebView and a Handler made with it, and creating a new view first resets the old one.
 * Reset clears both fields at once, then posts the old view's teardown to that Handler: the client
 * is removed, loading stops, and the view is destroyed only if it is detached from a window.
 */
package com.quadafen.android.tveauthcomponent.pass.tve;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.webkit.WebView;

public class WebViewHolderImpl implements WebViewHolder {

    private WebView webView;
    private Handler handler;

    @Nullable
    @Override
    public WebView getExistingWebView() {
        return webView;
    }

    @NonNull
    @Override
    public WebView createWebViewAndGet(WebViewFactory factory) {
        resetWebView();

        webView = factory.createWebView();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one.
        handler = new Handler();
        return webView;
    }

    @Override
    public void resetWebView() {
        final WebView localWebView = webView;
        Handler localHandler = handler;

        webView = null;
        handler = null;

        if (localHandler != null) {
            localHandler.post(() -> {
                if (localWebView != null) {
                    localWebView.setWebViewClient(null);
                    localWebView.stopLoading();
                    if (!ViewCompat.isAttachedToWindow(localWebView)) {
                        localWebView.destroy();
                    }
                }
            });
        }

    }
}
