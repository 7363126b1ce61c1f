package com.quadafen.android.tveauthcomponent.component;

import android.support.v4.app.Fragment;

import com.quadafen.android.tveauthcomponent.callback.TVECheckStatusCallback;
import com.quadafen.android.tveauthcomponent.callback.TVEErrorHappenedCallback;
import com.quadafen.android.tveauthcomponent.callback.TVEInitializationCallback;
import com.quadafen.android.tveauthcomponent.callback.TVELoginCallback;
import com.quadafen.android.tveauthcomponent.error.TVEMessage;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;

/**
 * Delegate callback interface for Host.
 */
public interface TVEComponentDelegate extends
        TVEInitializationCallback,
        TVELoginCallback,
        TVECheckStatusCallback,
        TVEErrorHappenedCallback {

    /**
     * Callback invoked when TVE API prepared the login form.
     */
    void loginFormPrepared(Fragment loginForm);

    /**
     * Callback invoked when TVE API has a message to display.
     */
    void onDisplayMessage(TVEMessage message);

    /**
     * The callback which will be called if user clicked on "Watch Now" button
     */
    void watchNowButtonClicked();

    /**
     * @deprecated
     * Callback invoked when the user id changes.
     */
    @Deprecated
    void onUserIdChange(String userId);

    /**
     * @deprecated
     * Callback called after we check status.
     */
    @Override
    @Deprecated
    void checkStatusCompleted(final TVESubscriber user);

    /**
     * @deprecated
     * Callback called after successful logout.
     */
    @Deprecated
    void logoutCompleted();

}
