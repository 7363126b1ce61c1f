package com.quadafen.android.tveauthcomponent.pass.international;

import android.webkit.WebView;

import com.quadafen.android.tveauthcomponent.pass.tve.LoginWebViewClient;
import com.quadafen.android.tveauthcomponent.pass.tve.WebViewResultCallback;

/**
 * Client of the hidden login page that renews an implicit-flow token: the provider's session
 * redirects at once to vmn://tve.com with a new token; a page that stays means no session, which
 * is reported as login data without a token.
 */
class OAuthRefreshTokenWebViewClient extends LoginWebViewClient {

    private static final String FINAL_REDIRECT = "vmn://tve.com";

    private final WebViewResultCallback<OAuthLoginData> callback;
    private boolean isResultSent;

    OAuthRefreshTokenWebViewClient(WebViewResultCallback<OAuthLoginData> callback) {
        this.callback = callback;
    }

    @Override
    protected boolean isFinalRedirectUrl(String url) {
        return url.startsWith(FINAL_REDIRECT);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (isFinalRedirectUrl(url)) {
            sendResult(OAuthLoginData.fromFinalRedirectUrl(url));
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!isFinalRedirectUrl(url)) {
            sendResult(OAuthLoginData.invalidLoginData());
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (!isResultSent) {
            isResultSent = true;
            callback.onError(new Exception("Token refresh page error " + errorCode + ": " + description));
        }
    }

    private void sendResult(OAuthLoginData data) {
        if (!isResultSent) {
            isResultSent = true;
            callback.onResult(data);
        }
    }
}
