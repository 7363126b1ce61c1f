/*
 * Contract for a social sign-in session. A caller initializes it, then logs in with a Facebook
 * token, a Twitter token and secret, or email. It can also report a TV user id to get a token
 * back, read the current state, and sign out. Results arrive asynchronously through the nested
 * listener and callback types, and failures carry a SocialException whose code identifies the
 * case.
 */
package com.quadafen.android.tveauthcomponent.social.session;

import android.app.Activity;

import com.quadafen.android.tveauthcomponent.social.SocialException;
import com.quadafen.identityauth.model.gson.AppConfig;

public interface ISocialSession {

    void setCountryCode(String iso3CountryCode);

    void initialize(InitializationCompleteListener initializationCompleteListener);

    void loginFB(Activity activity, String fbToken, AuthListener listener);

    void loginTwitter(Activity activity, String token, String tokenSecret, AuthListener listener);

    boolean loginEmail(Activity activity, AuthListener signIn, AuthListener signUp);

    void sendUserId(Activity activity, String userId, String userIdToken,
            TokenCallback authCallback);

    SocialSessionState getSessionState();

    void signOut();

    interface InitializationCompleteListener {

        void onCompleted();

        void onFailed();
    }

    interface AuthListener {

        void onSuccess();

        void onFail(SocialException exceptionCode);
    }

    interface TokenCallback {

        void onSuccess(String token);

        void onFail(SocialException exceptionCode);
    }

    interface AppConfigListener {

        void onSuccess(AppConfig appConfig);

        void onFail();
    }

    /**
     * Phases a session can report; implementations map their own library state onto these values.
     */
    enum SocialSessionState {
        NOT_INITIALIZED,
        READY,
        READY_HAS_AUTH_TICKET,
        AUTHENTICATING,
        USER_ID_REPORTING,
        USER_COMPLETING_ACCOUNT,
        USER_CREATING_ACCOUNT,
        AUTHENTICATED,
        SIGNED_OUT
    }
}
