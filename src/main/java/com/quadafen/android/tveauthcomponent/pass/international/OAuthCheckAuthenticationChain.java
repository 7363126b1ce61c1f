package com.quadafen.android.tveauthcomponent.pass.international;

import com.quadafen.android.tveauthcomponent.component.PassController;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.db.TokenDAO;
import com.quadafen.android.tveauthcomponent.model.db.model.Token;
import com.quadafen.android.tveauthcomponent.pass.tve.WebViewHolder;
import com.quadafen.android.tveauthcomponent.utils.BackEnd;
import com.quadafen.android.tveauthcomponent.utils.CryptoUtils;

/**
 * Authentication check that answers from the manager's cached authorization whenever one exists.
 * It reports most errors as "not authorized" rather than as failures.
 */
class OAuthCheckAuthenticationChain extends AbstractOAuthCheckChain {


    OAuthCheckAuthenticationChain(OAuthManager oAuthManager,
                                  TVEInternationalPass internationalPass,
                                  PassController controller,
                                  BackEnd backEnd,
                                  TokenDAO tokenDAO,
                                  StandardManager.StandardCheckStatusListener listener,
                                  WebViewHolder viewHolder,
                                  CryptoUtils cryptoUtils) {
        super(oAuthManager, internationalPass, controller, backEnd, tokenDAO, listener, viewHolder,cryptoUtils);
    }

    @Override
    void stepProceedExpiredAccessToken(MvpdExt selectedMvpd, Token token) {

        // Null means no status is cached, and only then does the base class handle the expired
        // token.
        Boolean authorized = manager.getAuthorized();

        //if we have a cached authorization status
        if( null != authorized ) {
            // return the cached authorization value if there is no token or the token is still valid
            if( null==token || !token.isTtlExpired() ) {
                finishWithSuccess( authorized );
            } else {
                // the token is expired
                finishWithNoAuthNError();
            }
        } else {
            super.stepProceedExpiredAccessToken(selectedMvpd, token);
        }
    }

    @Override
    void stepCheckPermissions(Token token, MvpdExt selectedMvpd) {

        // The cached value takes priority over the permission request, so no network check happens
        // while it is set.
        Boolean authorized = manager.getAuthorized();
        //if we have a cached authorization status
        if(null!=authorized) {
            // return the authorization value we have cached
            finishWithSuccess( authorized );
        } else {
            super.stepCheckPermissions(token, selectedMvpd);
        }
    }

    /**
     * Only this exact message is surfaced as an error. Any other error, including one with a null
     * message, becomes onCheckStatusSuccess(false). The error object itself must not be null.
     */
    @Override
    void finishWithError(TVEException error) {
        //special handling for indication that provider is no longer supported
        if("Provider is not supported anymore.".equals(error.getMessage())) {
            listener.onCheckStatusError(error);
        } else {
            finishWithSuccess( false );
        }
    }
}
