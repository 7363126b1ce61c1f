/*
 * Callback contract for events from the TV-provider authentication component. It spans the
 * component's lifecycle from setup and status checks through login and logout. It also covers
 * failures, messages meant for display, user id changes and UI events.
 */
package com.obvitro.blue.tve;

import android.support.v4.app.Fragment;

import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.error.TVEMessage;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;

public interface TVEEventListener {
    void onUserIdChanged(String userId);
    void initializationCompleted(TVESubscriber subscriber);
    void loginFormPrepared(Fragment loginFormFragment);
    void onDisplayMessage(TVEMessage message);
    void errorHappened(TVEException error);
    void checkStatusCompleted(TVESubscriber subscriber);
    void loginCompleted(TVESubscriber subscriber);
    void logoutCompleted();
    void watchNowButtonClicked();
}
