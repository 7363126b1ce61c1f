/*
 * Builds login web views through LoginWebViewFactory, overriding only the settings step.
 */
package com.quadafen.android.tveauthcomponent.pass.international;

import android.content.Context;
import android.webkit.WebSettings;

import com.quadafen.android.tveauthcomponent.pass.tve.LoginWebViewFactory;
import com.quadafen.android.tveauthcomponent.utils.DeviceType;

public class InternationalWebViewFactory extends LoginWebViewFactory {

    public InternationalWebViewFactory(Context context, DeviceType deviceType) {
        super(context, deviceType);
    }

    @Override
    protected void configureWebView(WebSettings webSettings) {
        // Together these honour the page's viewport width and zoom out so the whole page fits.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

}
