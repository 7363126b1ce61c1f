/*
 * Declares the authentication entry points on top of PassController: initialize, status check,
 * login (with a callback, with a deep-link hash, or the deprecated no-argument form), logout and
 * media-token retrieval. Each callback type adds one success method to the shared errorHappened.
 */
package com.quadafen.android.tveauthcomponent.component;

import com.quadafen.android.tveauthcomponent.callback.TVECheckStatusCallback;
import com.quadafen.android.tveauthcomponent.callback.TVEInitializationCallback;
import com.quadafen.android.tveauthcomponent.callback.TVELoginCallback;
import com.quadafen.android.tveauthcomponent.callback.TVELogoutCallback;
import com.quadafen.android.tveauthcomponent.callback.TVEMediaTokenCallback;

public interface ApiController extends PassController {

    void initialize(TVEInitializationCallback callback);

    void checkStatus(TVECheckStatusCallback callback);

    void login(TVELoginCallback callback);

    void loginWithDeepLink(String callbackHash, TVELoginCallback callback);

    @Deprecated
    void login();

    void logout(TVELogoutCallback callback);

    void getMediaToken(final TVEMediaTokenCallback callback);
}
