/*
 * Gives every TVEEventListener callback an empty body, so a subclass overrides only the events it
 * needs. Any event it does not override is silently ignored.
 */
package com.obvitro.blue.tve;

import android.support.v4.app.Fragment;

import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.error.TVEMessage;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;

/**
 * Declared abstract with no abstract methods, so instances can only come from subclasses.
 */
public abstract class TVEEventListenerWrapper implements TVEEventListener {

    @Override
    public void initializationCompleted(TVESubscriber subscriber) {
    }

    @Override
    public void loginFormPrepared(Fragment loginFormFragment) {
    }

    @Override
    public void onDisplayMessage(TVEMessage message) {
    }

    @Override
    public void errorHappened(TVEException error) {
    }

    @Override
    public void checkStatusCompleted(TVESubscriber subscriber) {
    }

    @Override
    public void loginCompleted(TVESubscriber subscriber) {
    }

    @Override
    public void logoutCompleted() {
    }

    @Override
    public void onUserIdChanged(String userId) {
    }

    @Override
    public void watchNowButtonClicked() {
    }
}
