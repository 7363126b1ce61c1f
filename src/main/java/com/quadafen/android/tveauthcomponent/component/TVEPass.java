/*
 * Defines an authentication pass: the operations a login mechanism offers, such as authentication
 * token, authorization, sign out, user id, media token and provider selection. Every operation
 * returns void, so results come back through listeners registered with the setters. The nested
 * Factory picks the implementation. Android TV devices get a clientless pass. Other devices get
 * TVEAdobePass when useAdobe is set, and otherwise an OAuth-based international pass backed by a
 * TokenDAO.
 */
package com.quadafen.android.tveauthcomponent.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quadafen.android.tveauthcomponent.error.LoginException;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.db.TokenDAO;
import com.quadafen.android.tveauthcomponent.mrss.MrssFullObject;
import com.quadafen.android.tveauthcomponent.pass.adobe.TVEAdobePass;
import com.quadafen.android.tveauthcomponent.pass.adobe.accesseanbler.AccessEnablerFactory;
import com.quadafen.android.tveauthcomponent.pass.clientless.ClientlessApiChain;
import com.quadafen.android.tveauthcomponent.pass.clientless.TVEClientlessPass;
import com.quadafen.android.tveauthcomponent.pass.hba.HbaStatusRepository;
import com.quadafen.android.tveauthcomponent.pass.international.OAuthApiChain;
import com.quadafen.android.tveauthcomponent.pass.international.TVEInternationalPass;
import com.quadafen.android.tveauthcomponent.providers.ProvidersLoader;
import com.quadafen.android.tveauthcomponent.utils.BackEnd;
import com.quadafen.android.tveauthcomponent.utils.ConfigManager;
import com.quadafen.android.tveauthcomponent.utils.CryptoUtils;
import com.quadafen.android.tveauthcomponent.utils.DeviceType;

public interface TVEPass {

    /**
     * Each listener pairs a success method with an error method, and a pass reports an operation's
     * outcome through the listener registered with the matching setter.
     */
    interface PassUserIdListener {
        void onUserIdReceived(String userId);
        void onUserIdRequestFailed();
    }

    interface PassLogoutListener {
        void onLogoutSuccess();
        void onLogoutError(TVEException exception);
    }

    interface PassInitializationListener {
        void onInitialized();
        void onInitializationError(TVEException exception);
    }

    interface PassCheckStatusListener {
        void onCheckStatusSuccess(boolean isSubscribed);
        void onCheckStatusError(TVEException exception);
    }

    interface PassLoginListener {
        void onLoginSuccess();
        void onLoginError(LoginException exception);
    }

    void getAuthenticationToken();
    void getAuthorization();
    void signOut();
    void retrieveUserId();

    void resetFlow();

    void loginFlowFinished();
    void loginFlowCancelled();

    void getMediaToken();

    void getMediaToken(MrssFullObject mrss);

    void returnToPicker();

    boolean usesFeatures();

    boolean isLoginFlow();

    void recallMvpd(MvpdExt mvpd);

    void checkAuthentication();

    void setLoginListener(PassLoginListener loginListener);

    void setCheckStatusListener(PassCheckStatusListener checkStatusListener);

    void setInitializationListener(PassInitializationListener initializationListener);

    void setLogoutListener(PassLogoutListener logoutListener);
    void setUserIdListener(PassUserIdListener userIdListener);

    void initialize();

    PassLoginListener getPassLoginListener();

    ProvidersLoader.WhitelistType getWhitelistType();

    void setSelectedProvider(String selectedProvider);

    class Factory{
        /**
         * The caller chooses the generic return type and the final cast is unchecked. If the
         * result is assigned to a type the selected pass does not implement, a ClassCastException
         * is raised at the call site.
         */
        public <T extends TVEPass> T create(
                Context appContext,
                CryptoUtils cryptoUtils,
                PassController controller,
                HbaStatusRepository hbaStatusRepository,
                ConfigManager configManager,
                DeviceType deviceType,
                String tveKey,
                boolean useAdobe
        ){
            final TVEPass pass;
            // All three implementations use the controller's BackEnd, either directly or through
            // their API chain factory.
            final BackEnd backEnd = controller.getBackend();

            // Device type takes priority: on Android TV, useAdobe, tveKey, cryptoUtils and
            // hbaStatusRepository are not used.
            if(deviceType.isAndroidTv()) {
                final ClientlessApiChain.Factory apiChainFactory =
                        new ClientlessApiChain.Factory(configManager, backEnd);

                pass = new TVEClientlessPass(controller, configManager, apiChainFactory);
            } else {
                if (useAdobe){
                    // The pass gets a Handler bound to the main looper, so work it posts runs on
                    // the UI thread whichever thread calls create.
                    pass = new TVEAdobePass(
                            appContext,
                            controller,
                            hbaStatusRepository,
                            configManager,
                            new Handler(Looper.getMainLooper()),
                            new AccessEnablerFactory(),
                            backEnd
                    );
                } else {
                    // The TokenDAO is created with tveKey and the same CryptoUtils instance that
                    // is also given to the OAuth chain factory and to the pass.
                    final TokenDAO tokenDAO = TokenDAO.newInstance(appContext, cryptoUtils, tveKey);
                    final OAuthApiChain.Factory apiChainFactory = new OAuthApiChain.Factory(
                            controller,
                            backEnd,
                            tokenDAO,
                            cryptoUtils);

                    pass = new TVEInternationalPass(
                            controller,
                            hbaStatusRepository,
                            cryptoUtils,
                            tokenDAO,
                            this,
                            apiChainFactory
                    );
                }
            }

            return (T) pass;
        }
    }

}
