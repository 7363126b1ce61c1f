/*
 * Extends the default WebView setup for login pages. After the base settings it turns off caching
 * and gives tablets a fixed mobile user-agent string. It then runs the subclass's configureWebView
 * hook last, so the hook can override anything set earlier.
 */
package com.quadafen.android.tveauthcomponent.pass.tve;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.quadafen.android.tveauthcomponent.utils.DeviceType;

public abstract class LoginWebViewFactory extends DefaultWebViewFactory {

    private final DeviceType deviceType;


    public LoginWebViewFactory(Context context, DeviceType deviceType) {
        super(context);
        this.deviceType = deviceType;
    }


    @Override
    public WebView createWebView() {
        WebView webView = super.createWebView();
        WebSettings webSettings = webView.getSettings();
        configureWebViewInternal(webSettings);
        configureWebView(webSettings);
        return webView;
    }

    /**
     * Runs on each creation, and LOAD_NO_CACHE makes every load go to the network instead of
     * reusing cached pages.
     */
    private void configureWebViewInternal(WebSettings webSettings) {
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (deviceType.isTablet()) {
            String smallerUserAgent =
                    "Mozilla/5.0 (Linux; Android 4.4.2; Nexus 5 Build/KOT49H) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36";
            webSettings.setUserAgentString(smallerUserAgent);
        }
    }

    protected abstract void configureWebView(WebSettings settings);
}
