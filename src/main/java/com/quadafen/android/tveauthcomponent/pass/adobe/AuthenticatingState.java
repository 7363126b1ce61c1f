/*
 * Drives the sign-in part of the Adobe login flow from AccessEnabler's callbacks. The provider
 * list is merged into the shared whitelist and picker list once, and then a provider is recalled
 * or the picker is shown. Each login URL is either the final redirect, which requests the
 * authentication token at once, or a page loaded into a new login WebView on the main thread. That
 * WebView watches for the same redirect. Status 1 moves to AuthenticatedState before authorization
 * is checked, and status 0 becomes a LoginException.
 */
package com.quadafen.android.tveauthcomponent.pass.adobe;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.quadafen.android.tveauthcomponent.component.PassController;
import com.quadafen.android.tveauthcomponent.component.SharedEnvironment;
import com.quadafen.android.tveauthcomponent.error.LoginException;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.pass.tve.DefaultWebViewFactory;
import com.quadafen.android.tveauthcomponent.utils.ProviderUtils;

import java.util.ArrayList;

/**
 * State of the login flow until the user is authenticated: the provider picker (AccessEnabler's
 * providers merged once into the whitelist), then the provider's login page, whose redirect to
 * redirectUrl ends the authentication. Status 1 goes on to the authorization check.
 */
class AuthenticatingState extends State {

    private final String redirectUrl;

    AuthenticatingState(PassController controller, TVEAdobePass pass, String redirectUrl) {
        super(controller, pass);
        this.redirectUrl = redirectUrl;
    }

    @Override
    public void displayProviderDialog(ArrayList<Mvpd> providers) {
        super.displayProviderDialog(providers);
        // The flag lives on the pass, so it carries over between state objects. A later picker
        // display reuses the lists that were merged the first time instead of merging them again.
        if (!pass.isWhitelistMerged) {
            SharedEnvironment environment = pass.environment;
            environment.setWhitelist(ProviderUtils.mergeLists(providers, environment.getWhitelist(),
                    pass.isElvisFeatureActive));
            environment.setPickerList(ProviderUtils.mergePickerLists(providers, environment.getPickerList(),
                    environment.getSecondaryList(), pass.isElvisFeatureActive));
            pass.isWhitelistMerged = true;
        }
        // This runs on every display, whether or not a merge happened just before.
        controller.recallMvpdOrDisplayPicker(true);
    }

    /**
     * The redirect itself means the provider signed the user in without a page. Any other URL is
     * the login page, loaded on the main thread into the login WebView and opened without the
     * progress that the provider's selection showed.
     */
    @Override
    public void navigateToUrl(final String url) {
        super.navigateToUrl(url);
        if (url.startsWith(redirectUrl)) {
            pass.getAuthenticationToken();
            return;
        }
        // The provider id is read now, on the calling thread, so the login screen opened later by
        // the posted task names the provider that was current at this call.
        final String mvpdId = pass.environment.getCurrentMvpdId();
        // WebView objects must be created and used on the main thread, so everything that touches
        // the page is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                WebView webView = controller.getLoginWebViewHolder()
                        .createWebViewAndGet(new DefaultWebViewFactory(controller.getContext()));
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String loadingUrl) {
                        // When the page redirects, the WebView is reset and the token is
                        // requested. Returning true stops the WebView from loading the redirect
                        // URL itself.
                        if (loadingUrl.startsWith(redirectUrl)) {
                            controller.getLoginWebViewHolder().resetWebView();
                            pass.getAuthenticationToken();
                            return true;
                        }
                        return false;
                    }
                });
                webView.loadUrl(url);
                // The page takes the screen: the progress shown since the provider was picked goes.
                controller.hideProgress();
                pass.tveLoginFlowUiController.openLoginScreen(mvpdId);
            }
        });
    }

    @Override
    public void setAuthenticationStatus(int status, String error) {
        super.setAuthenticationStatus(status, error);
        switch (status) {
            case 1:
                // The state is switched before checkAuthorization runs, so setToken or
                // tokenRequestFailed is handled by AuthenticatedState. The resource comes from the
                // config.
                pass.switchToAuthenticatedState();
                pass.accessEnabler.checkAuthorization(controller.getConfig().getResourceId());
                break;
            // Any status other than 1 or 0 does nothing beyond the superclass call, and the flow
            // stays in this state.
            case 0:
                LoginException.ErrorCode code;
                String localizedMessage;
                // The error text picks the code and the message. "Provider not Selected Error"
                // gives PROVIDER_NOT_SELECTED_ERROR, and any other text gives
                // GENERIC_AUTHENTICATION_ERROR, with a specific message only for "User Not
                // Authenticated Error".
                if ("Provider not Selected Error".equals(error)) {
                    code = LoginException.ErrorCode.PROVIDER_NOT_SELECTED_ERROR;
                    localizedMessage = controller.getProviderNotSupportedMessage();
                } else if ("User Not Authenticated Error".equals(error)) {
                    code = LoginException.ErrorCode.GENERIC_AUTHENTICATION_ERROR;
                    localizedMessage = controller.getNotAuthenticatedMessage();
                } else {
                    code = LoginException.ErrorCode.GENERIC_AUTHENTICATION_ERROR;
                    localizedMessage = controller.getCommonMessage();
                }
                TVEException exception = new TVEException.Builder(TVEException.Code.GENERIC_ERROR,
                        "Authentication failed: " + error)
                        .setLocalizedMessage(localizedMessage)
                        .setMvpd(pass.environment.getCurrentMvpd())
                        .build();
                pass.getPassLoginListener().onLoginError(new LoginException(code, exception));
                break;
        }
    }
}
