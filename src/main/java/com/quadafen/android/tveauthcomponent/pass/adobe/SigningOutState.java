/*
 * Carries out sign-out. An authenticated status asks the library to log out. A logout or
 * not-authenticated error status, or navigation to the redirect URL, counts as success. Logout
 * pages are loaded in a WebView on the main thread. Success clears the HBA status, returns to
 * ready and notifies the logout listener; any other error status returns to ready and reports a
 * generic logout error.
 */
package com.quadafen.android.tveauthcomponent.pass.adobe;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quadafen.android.tveauthcomponent.component.PassController;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.pass.tve.DefaultWebViewFactory;

import java.util.concurrent.TimeUnit;

class SigningOutState extends State {

    private static final String LOG_TAG = SigningOutState.class.getSimpleName();

    /**
     * Logout counts as finished when navigateToUrl receives exactly this URL.
     */
    private final String redirectUrl;

    SigningOutState(PassController controller, TVEAdobePass pass, String redirectUrl) {
        super(controller, pass);
        this.redirectUrl = redirectUrl;
    }

    @Override
    public void setAuthenticationStatus(int status, String error) {
        super.setAuthenticationStatus(status, error);
        switch (status) {
            case 1:
                pass.accessEnabler.logout();
                break;
            case 0:
                // An already signed-out user also counts as success. The literal-first equals
                // sends a null error to the failure branch.
                if ("Logout".equals(error)) {
                    switchToReadyStateAndReportSuccess();
                } else {
                    if ("User Not Authenticated Error".equals(error)) {
                        switchToReadyStateAndReportSuccess();
                    } else {
                        pass.switchToReadyState();
                        TVEException exception = new TVEException.Builder(TVEException.Code
                                                                                  .GENERIC_ERROR,
                                                                          "Couldn't logout user.")
                                .setLocalizedMessage(controller.getCommonMessage())
                                .build();
                        pass.getPassLogoutListener().onLogoutError(exception);
                    }
                }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void navigateToUrl(final String url) {
        Log.d(LOG_TAG, url);
        // indexOf > 0 needs "/logout" after the first character. A URL that neither contains it
        // nor equals redirectUrl is only logged.
        if (url.indexOf("/logout") > 0) {
            // WebView must be created and driven on the main thread, so the load is posted to a
            // main-looper handler.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    DefaultWebViewFactory webViewFactory = new DefaultWebViewFactory(controller.getContext());
                    WebView webView = controller.getLogoutWebViewHolder().createWebViewAndGet(webViewFactory);
                    // The logout client is an inner class of the pass, built with a 30 second
                    // timeout.
                    WebViewClient webViewClient = pass.new LogoutWebViewClient(30, TimeUnit.SECONDS);
                    webView.setWebViewClient(webViewClient);
                    webView.loadUrl(url);
                }
            };
            mainHandler.post(myRunnable);
        } else if (url.equals(redirectUrl)) {
            switchToReadyStateAndReportSuccess();
        }
    }

    private void switchToReadyStateAndReportSuccess() {
        pass.hbaStatusRepository.setHbaStatus(false);
        pass.switchToReadyState();
        pass.getPassLogoutListener().onLogoutSuccess();
    }
}
