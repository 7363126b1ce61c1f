package com.quadafen.android.tveauthcomponent.callback;

import com.quadafen.android.tveauthcomponent.model.TVESubscriber;

/**
 * Callback for when the user logs out of the {@link TVEAuthManager}.
 */
public interface TVELogoutCallback extends TVEErrorHappenedCallback {

    /**
     * The action completes and the user has been successfully logged out of the {@link TVEAuthManager}.
     */
    void onLogoutCompleted(TVESubscriber subscriber);
}
