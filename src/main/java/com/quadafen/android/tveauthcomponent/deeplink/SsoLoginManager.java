/*
 * Declares deep-link SSO login. A payload and a resource id go in, and the Callback receives
 * either the chosen provider with an authorization token or a TVEException. The nested Factory
 * holds the shared dependencies and builds a manager only for a TVEPass that also implements
 * SsoLoginDelegate. The login uses that delegate to initialize the standard manager once the
 * tokens are obtained.
 */
package com.quadafen.android.tveauthcomponent.deeplink;

import com.google.gson.Gson;
import com.quadafen.android.tveauthcomponent.component.LocalizationProvider;
import com.quadafen.android.tveauthcomponent.component.SharedEnvironment;
import com.quadafen.android.tveauthcomponent.component.TVEPass;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.gson.international.IntTokenResponse;
import com.quadafen.android.tveauthcomponent.utils.BackEnd;

public interface SsoLoginManager {
    void loginWithDeepLink(String deepLinkPayload, String resourceId, Callback callback);

    interface Callback {

        void onSuccess(MvpdExt mvpd, String authZToken);

        void onError(TVEException error);

    }

    class Factory {

        private final LocalizationProvider localizationProvider;
        private final SharedEnvironment sharedEnvironment;
        private final BackEnd backEnd;
        private final Gson gson;

        public Factory(LocalizationProvider localizationProvider, SharedEnvironment sharedEnvironment,
                       BackEnd backEnd, Gson gson) {
            this.localizationProvider = localizationProvider;
            this.sharedEnvironment = sharedEnvironment;
            this.backEnd = backEnd;
            this.gson = gson;
        }

        public SsoLoginManager create(TVEPass environmentRequester) {
            if (environmentRequester instanceof SsoLoginDelegate) {
                SsoLoginDelegate delegate = (SsoLoginDelegate) environmentRequester;
                return SsoLoginManagerImpl.newInstance(sharedEnvironment, delegate, gson, localizationProvider, backEnd);
            }
            // Callers must handle null here: a TVEPass that is not an SsoLoginDelegate gets no
            // manager.
            return null;
        }
    }

    interface SsoLoginDelegate {
        /**
         * Returning false makes the login fail with a generic error even though both requests
         * succeeded.
         */
        boolean initializeStandardManager(MvpdExt mvpd, String intResponse, IntTokenResponse intTokenResponse);
    }
}
