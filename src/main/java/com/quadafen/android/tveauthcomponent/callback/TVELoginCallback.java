package com.quadafen.android.tveauthcomponent.callback;

import com.quadafen.android.tveauthcomponent.model.TVESubscriber;

/**
 * Callback for when the user's authPass authentication state is checked.
 */
public interface TVELoginCallback extends TVEErrorHappenedCallback {

    /**
     * The action completes and the user's authorization state is returned in the given {@link TVESubscriber}
     *
     * @param subscriber The user's {@link TVESubscriber}
     */
    void loginCompleted(TVESubscriber subscriber);
}
