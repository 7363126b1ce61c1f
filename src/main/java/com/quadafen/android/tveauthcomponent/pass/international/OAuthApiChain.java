/*
 * Defines a one-method chain of OAuth steps and a Factory that builds check and login chains.
 * Callers get a chain from Factory and then call execute. The Factory gives every chain its stored
 * controller, back end and token DAO, but passes the crypto helper only to check chains.
 * Per-request items such as the manager, international pass, listener and view holder come in as
 * arguments.
 */
package com.quadafen.android.tveauthcomponent.pass.international;

import com.quadafen.android.tveauthcomponent.component.PassController;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.db.TokenDAO;
import com.quadafen.android.tveauthcomponent.pass.tve.TveLoginFlowUiController;
import com.quadafen.android.tveauthcomponent.pass.tve.WebViewHolder;
import com.quadafen.android.tveauthcomponent.utils.BackEnd;
import com.quadafen.android.tveauthcomponent.utils.CryptoUtils;

public interface OAuthApiChain {

    void execute();

    class Factory {

        /**
         * These four values are fixed when the Factory is built and reused for every chain it
         * creates.
         */
        private final PassController controller;
        private final BackEnd backEnd;
        private final TokenDAO tokenDAO;
        private final CryptoUtils cryptoUtils;

        public Factory(PassController controller, BackEnd backEnd, TokenDAO tokenDAO,CryptoUtils cryptoUtils) {
            this.controller = controller;
            this.backEnd = backEnd;
            this.tokenDAO = tokenDAO;
            this.cryptoUtils = cryptoUtils;
        }

        <T extends AbstractOAuthCheckChain> OAuthApiChain createCheckChain(
                OAuthManager oAuthManager,
                TVEInternationalPass internationalPass,
                StandardManager.StandardCheckStatusListener listener,
                WebViewHolder viewHolder,
                Class<T> type) {

            // The type is compared by Class identity. Passing OAuthGetMediaTokenChain.class yields
            // a media-token chain, while AbstractOAuthCheckChain.class or any other subclass falls
            // through to the exception.
            if (type == OAuthCheckAuthenticationChain.class) {
                return new OAuthCheckAuthenticationChain(oAuthManager, internationalPass, controller, backEnd, tokenDAO, listener, viewHolder,cryptoUtils);
            } else if (type == OAuthGetMediaTokenChain.class) {
                return new OAuthGetMediaTokenChain(oAuthManager, internationalPass, controller, backEnd, tokenDAO, listener, viewHolder,cryptoUtils);
            } else {
                throw new IllegalArgumentException("Only OAuthCheckAuthentication and OAuthGetMediaToken chains currently exists.");
            }
        }

        OAuthApiChain createLoginChain(OAuthManager oAuthManager,
                                       TVEInternationalPass internationalPass,
                                       StandardManager.StandardLoginListener listener,
                                       WebViewHolder viewHolder,
                                       MvpdExt selectedMvpd,
                                       TveLoginFlowUiController uiController) {
            // A selected provider is required for login. A null value fails here, before any chain
            // object is created.
            if (selectedMvpd == null) {
                throw new IllegalArgumentException("MVPD should not be null");
            }
            return new OAuthLoginChain(oAuthManager, internationalPass, controller, backEnd, tokenDAO, listener, viewHolder, selectedMvpd, uiController);
        }
    }
}
