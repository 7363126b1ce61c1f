/*
 * Empty implementations of both IElvisListener methods, so a subclass overrides only the callback
 * it needs.
 */
package com.quadafen.android.tveauthcomponent.component;

public abstract class ElvisListenerAdapter implements ElvisManager.IElvisListener {

    @Override
    public void onActionCompleted(AuthorizationStatus authorizationStatus) {

    }

    @Override
    public void onError() {
    }
}
