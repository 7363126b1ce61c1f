/*
 * Forwards each StandardManager operation to a wrapped TVEAdobePass and routes the results back to
 * the caller's listeners. Each request method first registers one of the private pass-level
 * adapters on adobePass and then starts the operation. When a result arrives, the adapter forwards
 * it to the standard listener stored in this object at that moment. Sign-out also clears the token
 * held in the international pass environment.
 */
package com.quadafen.android.tveauthcomponent.pass.international;

import com.quadafen.android.tveauthcomponent.component.TVEPass;
import com.quadafen.android.tveauthcomponent.error.LoginException;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.mrss.MrssFullObject;
import com.quadafen.android.tveauthcomponent.pass.adobe.TVEAdobePass;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullStandardCheckStatusListener;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullStandardInitializationListener;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullStandardLoginListener;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullStandardLogoutListener;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullStandardUserIdListener;

/**
 * IntAdobeManager
 * Delegates authentication and authorization checks to the Adobe pass, flushes tokens on sign out.
 */

public class IntAdobeManager implements StandardManager {

    private static final String LOG_TAG = "IntAdobeManager";

    /**
     * Used only in signOut, to reach the environment whose token is cleared.
     */
    private final TVEInternationalPass internationalPass;
    private final TVEAdobePass adobePass;
    /**
     * All listener fields start null and are only stored by the setters. They are read through the
     * getStandard...Listener methods each time a callback fires.
     */
    private StandardManager.StandardInitializationListener initializationListener = null;
    private StandardManager.StandardLoginListener mLoginListener = null;
    private StandardManager.StandardLogoutListener mLogoutListener = null;
    private StandardManager.StandardCheckStatusListener mCheckStatusListener = null;
    private StandardManager.StandardUserIdListener mUserIdListener = null;

    /**
     * Looks up the standard listener when the callback arrives, not when initialize was called. A
     * listener set in between therefore still gets the result.
     */
    private TVEPass.PassInitializationListener passInitializationListener = new TVEPass.PassInitializationListener() {
        @Override
        public void onInitialized() {
            getStandardInitializationListener().onInitialized();
        }

        @Override
        public void onInitializationError(TVEException error) {
            getStandardInitializationListener().onInitializationError(error);
        }
    };

    private TVEPass.PassLogoutListener mPassLogoutListener = new TVEPass.PassLogoutListener() {
        @Override
        public void onLogoutSuccess() {
            getStandardLogoutListener().onLogoutSuccess();
        }

        @Override
        public void onLogoutError(TVEException error) {
            getStandardLogoutListener().onLogoutError(error);
        }
    };

    private TVEPass.PassCheckStatusListener mPassCheckStatusListener = new TVEPass.PassCheckStatusListener() {
        @Override
        public void onCheckStatusSuccess(boolean authorized) {
            getStandardCheckStatusListener().onCheckStatusSuccess(authorized);
        }

        @Override
        public void onCheckStatusError(TVEException error) {
            getStandardCheckStatusListener().onCheckStatusError(error);
        }
    };

    private TVEPass.PassLoginListener mPassLoginListener = new TVEPass.PassLoginListener() {
        @Override
        public void onLoginSuccess() {
            getStandardLoginListener().onLoginSuccess();
        }

        @Override
        public void onLoginError(LoginException error) {
            getStandardLoginListener().onLoginError(error);
        }
    };

    TVEPass.PassUserIdListener mPassUserIdListener = new TVEPass.PassUserIdListener() {
        @Override
        public void onUserIdReceived(String userInfo) {
            getStandardUserIdListener().onUserIdReceived(userInfo);
        }

        @Override
        public void onUserIdRequestFailed() {
            getStandardUserIdListener().onUserIdRequestFailed();
        }
    };

    IntAdobeManager(TVEInternationalPass internationalPass, final TVEAdobePass adobePass) {
        this.internationalPass = internationalPass;
        this.adobePass = adobePass;

    }

    @Override
    public void initialize() {

        // The adapter is registered before the call, so any callback the call fires finds it
        // already in place.
        adobePass.setInitializationListener(passInitializationListener);
        adobePass.initialize();
    }

    @Override
    public void checkAuthentication() {

        adobePass.setCheckStatusListener(mPassCheckStatusListener);
        adobePass.checkAuthentication();
    }

    @Override
    public void checkAuthenticationAndAuthorization() {

        // Authorization is checked by asking for a media token. The outcome arrives through the
        // same check status adapter as checkAuthentication, so one listener receives both kinds of
        // answer.
        adobePass.setCheckStatusListener(mPassCheckStatusListener);
        adobePass.getMediaToken();
    }

    @Override
    public void checkAuthenticationAndAuthorization(MrssFullObject mrssFullObject) {

        adobePass.setCheckStatusListener(mPassCheckStatusListener);
        // Same as the no-argument version, but the media token request is built from the given
        // MRSS object.
        adobePass.getMediaToken(mrssFullObject);
    }

    @Override
    public void getAuthorization() {

        // The result of this request comes back through the login adapter, not the check status
        // one.
        adobePass.setLoginListener(mPassLoginListener);
        adobePass.getAuthorization();
    }

    @Override
    public void setSelectedProvider(MvpdExt mvpd) {

        // Only the provider id is passed on. A null mvpd throws a NullPointerException here.
        adobePass.setSelectedProvider(mvpd.getId());
    }

    /**
     * No listener is registered here, so any result goes to whatever listeners adobePass already
     * holds.
     */
    public void getAuthenticationToken() {

        adobePass.getAuthenticationToken();
    }

    @Override
    public void signOut() {

        // The local token is cleared before the sign-out starts. It stays cleared whatever outcome
        // is later reported to the logout listener.
        internationalPass.environment.setToken(null);
        adobePass.setLogoutListener(mPassLogoutListener);
        adobePass.signOut();
    }

    @Override
    public void retrieveUserId() {

        adobePass.setUserIdListener(mPassUserIdListener);
        adobePass.retrieveUserId();
    }

    /**
     * A plain pass-through that registers no listener.
     */
    public void resetFlow() {

        adobePass.resetFlow();
    }

    /**
     * A plain pass-through that registers no listener.
     */
    public void returnToPicker() {

        adobePass.returnToPicker();
    }

    @Override
    public void setInitializationListener(StandardManager.StandardInitializationListener initializationListener) {

        // The setters only store the listener. A change takes effect on the next callback,
        // including one for a request that is already running.
        this.initializationListener = initializationListener;
    }

    @Override
    public void setLogoutListener(StandardManager.StandardLogoutListener logoutListener) {

        mLogoutListener = logoutListener;
    }

    @Override
    public void setCheckStatusListener(StandardManager.StandardCheckStatusListener checkStatusListener) {

        mCheckStatusListener = checkStatusListener;
    }

    @Override
    public void setLoginListener(StandardManager.StandardLoginListener loginListener) {

        mLoginListener = loginListener;
    }

    @Override
    public void setUserIdListener(StandardManager.StandardUserIdListener userIdListener) {

        mUserIdListener = userIdListener;
    }

    /**
     * A new wrapper is built on every call around the current field value, which may still be
     * null.
     */
    public StandardManager.StandardInitializationListener getStandardInitializationListener() {

        return new NullStandardInitializationListener(initializationListener);
    }

    public StandardManager.StandardLoginListener getStandardLoginListener() {

        return new NullStandardLoginListener(mLoginListener);
    }

    public StandardManager.StandardLogoutListener getStandardLogoutListener() {

        return new NullStandardLogoutListener(mLogoutListener);
    }

    public StandardManager.StandardCheckStatusListener getStandardCheckStatusListener() {

        return new NullStandardCheckStatusListener(mCheckStatusListener);
    }

    public StandardManager.StandardUserIdListener getStandardUserIdListener() {

        return new NullStandardUserIdListener(mUserIdListener);
    }

}
