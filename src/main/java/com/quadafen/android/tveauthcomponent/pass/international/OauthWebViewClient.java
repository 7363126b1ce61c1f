/*
 * Watches the provider's OAuth login page in a WebView. A progress dialog is shown from the start
 * of each page load until it finishes or fails. The first URL that starts with the final redirect
 * is turned into OAuthLoginData and passed to the callback instead of being loaded. Page errors
 * and SSL errors reach the callback's onError.
 */
package com.quadafen.android.tveauthcomponent.pass.international;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.quadafen.android.tveauthcomponent.pass.tve.LoginWebViewClient;
import com.quadafen.android.tveauthcomponent.pass.tve.WebViewResultCallback;
import com.quadafen.android.tveauthcomponent.utils.ProgressDialogUtils;

import javax.net.ssl.SSLException;

/**
 * Client of the provider's OAuth login page: shows progress while a page loads, and hands on the
 * parameters of the final redirect to vmn://tve.com, or the error that ended the page.
 */
class OauthWebViewClient extends LoginWebViewClient {

    private static final String FINAL_REDIRECT = "vmn://tve.com";

    private final ProgressDialogUtils progressDialogUtils;
    private final WebViewResultCallback<OAuthLoginData> callback;

    OauthWebViewClient(ProgressDialogUtils progressDialogUtils, WebViewResultCallback<OAuthLoginData> callback) {
        this.progressDialogUtils = progressDialogUtils;
        this.callback = callback;
    }

    @Override
    protected boolean isFinalRedirectUrl(String url) {
        // This is a prefix match, so the redirect with any query or fragment appended still
        // counts.
        return url.startsWith(FINAL_REDIRECT);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The redirect uses a custom scheme the WebView can't load. Returning true stops the load,
        // and the progress is hidden before the result goes out.
        if (isFinalRedirectUrl(url)) {
            progressDialogUtils.hideWebViewProgressDialog();
            callback.onResult(OAuthLoginData.fromFinalRedirectUrl(url));
            return true;
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The dialog is shown again for every page of the provider's redirect chain, and each
        // onPageFinished hides it.
        progressDialogUtils.showWebViewProgressDialog();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        progressDialogUtils.hideWebViewProgressDialog();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        progressDialogUtils.hideWebViewProgressDialog();
        // The failing URL is part of the message, so the page that broke can be found from the
        // exception alone.
        callback.onError(new Exception("Login page error " + errorCode + ": " + description + " for " + failingUrl));
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the load of the page with the certificate error, and the failure is
        // then reported as an SSLException.
        handler.cancel();
        progressDialogUtils.hideWebViewProgressDialog();
        callback.onError(new SSLException("SSL error for url: " + error.getUrl()));
    }
}
