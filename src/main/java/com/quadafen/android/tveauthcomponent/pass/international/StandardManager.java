/*
 * Defines the calls that each authentication standard of the international pass has to support,
 * along with one listener interface per kind of result. Requests return nothing, and each outcome
 * goes to the listener set for that kind of call. SUPPORTED_STANDARDS lists the standard names as
 * plain strings.
 */
package com.quadafen.android.tveauthcomponent.pass.international;

import com.quadafen.android.tveauthcomponent.error.LoginException;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.mrss.MrssFullObject;

import java.util.Arrays;
import java.util.List;

/**
 * One authentication standard of the international pass. Results arrive through the listeners.
 */
public interface StandardManager {

    /**
     * The auth standards that the international pass can sign in with.
     */
    List<String> SUPPORTED_STANDARDS = Arrays.asList("AdobeIntl", "OAuth2.0", "foxtel_auth", "toolbox_auth");

    void initialize();

    void checkAuthentication();

    /**
     * Authorization of the configured resource, on top of authentication. OAuthManager runs it
     * with OAuthGetMediaTokenChain.
     */
    void checkAuthenticationAndAuthorization();

    /**
     * The item form lets a standard authorize a single item. OAuthManager ignores the item and
     * checks the resource as a whole.
     */
    void checkAuthenticationAndAuthorization(MrssFullObject mrssFullObject);

    /**
     * In OAuthManager this only brings up the picker or recalls a provider; the login runs later,
     * from setSelectedProvider.
     */
    void getAuthorization();

    void setSelectedProvider(MvpdExt mvpd);

    void signOut();

    void retrieveUserId();

    void setInitializationListener(StandardInitializationListener initializationListener);

    void setLoginListener(StandardLoginListener loginListener);

    void setLogoutListener(StandardLogoutListener logoutListener);

    void setCheckStatusListener(StandardCheckStatusListener checkStatusListener);

    void setUserIdListener(StandardUserIdListener userIdListener);

    /**
     * Each listener pairs one success callback with one failure callback. The OAuth flow builds a
     * new wrapper around the current listener for each request.
     */
    interface StandardInitializationListener {
        void onInitialized();

        void onInitializationError(TVEException exception);
    }

    interface StandardLoginListener {
        void onLoginSuccess();

        void onLoginError(LoginException exception);
    }

    interface StandardLogoutListener {
        void onLogoutSuccess();

        void onLogoutError(TVEException exception);
    }

    interface StandardCheckStatusListener {
        /**
         * The flag carries the result of the check. The OAuth chains choose whether it means
         * authentication alone or authorization.
         */
        void onCheckStatusSuccess(boolean isLoggedIn);

        void onCheckStatusError(TVEException exception);
    }

    interface StandardUserIdListener {
        void onUserIdReceived(String userId);

        void onUserIdRequestFailed();
    }
}
