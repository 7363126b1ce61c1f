package com.quadafen.android.tveauthcomponent.callback;

import com.quadafen.android.tveauthcomponent.model.TVEToken;

/**
 * Callback for when the media token is retrieved.
 */
public interface TVEMediaTokenCallback extends TVEErrorHappenedCallback {

    /**
     * The media token is received and returned in {@link TVEToken}.
     *
     * @param token A {@link TVEToken} containing the user's media token
     */
    void onReceivedMediaToken(TVEToken token);
}
