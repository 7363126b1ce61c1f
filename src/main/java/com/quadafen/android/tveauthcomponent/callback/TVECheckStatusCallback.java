package com.quadafen.android.tveauthcomponent.callback;

import com.quadafen.android.tveauthcomponent.model.TVESubscriber;

/**
 * Callback for when the user's authentication state is checked.
 */
public interface TVECheckStatusCallback extends TVEErrorHappenedCallback {

    /**
     * The action completes and the user's authorization state is returned in the given {@link TVESubscriber}
     *
     * @param subscriber The user's {@link TVESubscriber}
     */
    void checkStatusCompleted(TVESubscriber subscriber);
}
