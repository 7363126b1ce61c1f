/*
 * Attaches a WebViewJSInterface to a WebView under the given name, so page script can call
 * name.nativeCall(json) to reach processJSONMap.
 */
package com.obvitro.olmec.game.container;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.obvitro.olmec.extra.TextUtils;

import timber.log.Timber;

public final class NickWebViewJavaScriptBridgeImpl 
	extends NickGameContainerJavaScriptBridgeImpl<WebView> {

    @Override
    public void create(WebView webView, String handlerName) {
        if (null == webView) {
            throw new IllegalArgumentException("WebView cannot be null ...");
        }

        // An absent or empty name only logs a warning; no interface is added.
        if (null == handlerName || TextUtils.isEmpty(handlerName)) {
            Timber.w("Invalid Input parameters, skipping creating JS Bridge ...");
            return;
        }

        webView.addJavascriptInterface(new WebViewJSInterface(), handlerName);
    }

    protected class WebViewJSInterface extends JSInterface {

        /**
         * Only annotated methods are callable from page script, and WebView runs them on a
         * background thread.
         */
        @JavascriptInterface
        public void nativeCall(String data) {
            processJSONMap(data);
        }
    }
}
