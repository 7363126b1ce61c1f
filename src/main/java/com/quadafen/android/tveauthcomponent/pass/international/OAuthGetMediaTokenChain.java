/*
 * Runs the shared check steps of AbstractOAuthCheckChain for a media token request, changing only
 * how errors are reported.
 */
package com.quadafen.android.tveauthcomponent.pass.international;

import com.quadafen.android.tveauthcomponent.component.PassController;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.db.TokenDAO;
import com.quadafen.android.tveauthcomponent.pass.tve.WebViewHolder;
import com.quadafen.android.tveauthcomponent.utils.BackEnd;
import com.quadafen.android.tveauthcomponent.utils.CryptoUtils;

class OAuthGetMediaTokenChain extends AbstractOAuthCheckChain {

    OAuthGetMediaTokenChain(OAuthManager oAuthManager,
                            TVEInternationalPass internationalPass,
                            PassController controller,
                            BackEnd backEnd,
                            TokenDAO tokenDAO,
                            StandardManager.StandardCheckStatusListener listener,
                            WebViewHolder viewHolder,
                            CryptoUtils cryptoUtils) {
        super(oAuthManager, internationalPass, controller, backEnd, tokenDAO, listener, viewHolder,cryptoUtils);
    }

    /**
     * OAuthCheckAuthenticationChain turns most errors into an unauthorized success. Here, by
     * contrast, every error reaches onCheckStatusError unchanged, so callers of a media token
     * request see the failure itself.
     */
    @Override
    void finishWithError(TVEException error) {
        listener.onCheckStatusError( error );
    }
}
