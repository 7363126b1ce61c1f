package com.quadafen.android.tveauthcomponent.callback;

import com.quadafen.android.tveauthcomponent.model.TVESubscriber;

/**
 * Callback for when the {@link TVEAuthManager} initializes.
 */
public interface TVEInitializationCallback extends TVEErrorHappenedCallback {

    /**
     * The action completes and the {@link TVEAuthManager} is initialized. The user's authorization state
     * is returned in the given {@link TVESubscriber}
     *
     * @param subscriber The user's {@link TVESubscriber}
     */
    void initializationCompleted(TVESubscriber subscriber);
}
