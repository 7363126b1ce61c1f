/*
 * Routes every international pay-TV pass operation to one of two authentication backends. The
 * first is an Adobe-based IntAdobeManager, built in initialize when the whitelist holds an
 * "AdobeIntl" provider. The second is an OAuthManager, built at startup when OAuth tokens are
 * stored or on demand for OAuth-style providers. The active backend lives in standardManager, and
 * most operations fall back to adobeManager when it is null or report a default outcome when both
 * are null. Manager callbacks return through the private listener fields and are forwarded to the
 * caller's listeners via fresh null-object wrappers. initialize must run first because it sets
 * defaultResourceId and adobeManager; logout success, resetFlow and returnToPicker clear
 * standardManager again.
 */
package com.quadafen.android.tveauthcomponent.pass.international;

import android.content.Context;
import android.util.Log;

import com.quadafen.android.tveauthcomponent.component.PassController;
import com.quadafen.android.tveauthcomponent.component.SharedEnvironment;
import com.quadafen.android.tveauthcomponent.component.TVEAuthFlowFragment;
import com.quadafen.android.tveauthcomponent.component.TVEPass;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.deeplink.SsoLoginManager;
import com.quadafen.android.tveauthcomponent.error.LoginException;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.error.TVEMessage;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.db.TokenDAO;
import com.quadafen.android.tveauthcomponent.model.gson.international.IntTokenResponse;
import com.quadafen.android.tveauthcomponent.mrss.MrssFullObject;
import com.quadafen.android.tveauthcomponent.pass.adobe.TVEAdobePass;
import com.quadafen.android.tveauthcomponent.pass.hba.HbaStatusRepository;
import com.quadafen.android.tveauthcomponent.pass.tve.TveLoginFlowUiController;
import com.quadafen.android.tveauthcomponent.providers.ProvidersLoader;
import com.quadafen.android.tveauthcomponent.utils.ConfigManager;
import com.quadafen.android.tveauthcomponent.utils.CryptoUtils;
import com.quadafen.android.tveauthcomponent.utils.ProviderUtils;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullPassCheckStatusListener;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullPassInitializationListener;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullPassLoginListener;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullPassLogoutListener;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullPassUserIdListener;

public class TVEInternationalPass implements TVEPass, SsoLoginManager.SsoLoginDelegate {
    private static final String LOG_TAG = TVEInternationalPass.class.getSimpleName();
    private final PassController controller;
    private final TokenDAO dao;
    private final HbaStatusRepository hbaStatusRepository;
    private final CryptoUtils cryptoHelper;
    private final OAuthApiChain.Factory apiChainFactory;

    private Context appContext;
    private final TVEPass.Factory factory;


    private TveLoginFlowUiController tveLoginFlowUiController;
    private PassInitializationListener initializationListener;
    private PassLoginListener mLoginListener;
    private PassLogoutListener mLogoutListener;
    private PassCheckStatusListener mCheckStatusListener;
    private PassUserIdListener mUserIdListener;

    /**
     * Assigned only in initialize, and only when the whitelist holds an "AdobeIntl" provider; it
     * stays null otherwise and survives resetFlow and logout.
     */
    IntAdobeManager adobeManager;
    /**
     * The backend currently in charge; null means no provider has been chosen or restored. It may
     * point at the same object as adobeManager after a check or media-token call promotes it.
     */
    StandardManager standardManager;
    SharedEnvironment environment;
    private ConfigManager configManager;
    /**
     * Read from config in initialize, so it is null until then; currentResourceId holds the last
     * id passed to checkAuthentication.
     */
    private String defaultResourceId;
    private String currentResourceId;
    /**
     * Set true once a provider is picked in recallMvpd or setSelectedProvider; cleared by login
     * success, loginFlowFinished and resetFlow.
     */
    boolean isLoginFlow;

    /**
     * Shared by the OAuthManager restored at startup and by adobeManager, so both report
     * initialization to the same caller listener.
     */
    private StandardManager.StandardInitializationListener standardInitializationListener = new StandardManager.StandardInitializationListener() {
        @Override
        public void onInitialized() {
            getPassInitializationListener().onInitialized();
        }

        @Override
        public void onInitializationError(TVEException error) {
            getPassInitializationListener().onInitializationError(error);
        }
    };

    private StandardManager.StandardLoginListener mStandardLoginListener = new StandardManager.StandardLoginListener() {
        @Override
        public void onLoginSuccess() {
            // Clears the login-flow flag before notifying, so the caller's listener already sees
            // isLoginFlow() as false.
            loginFlowFinished();
            getPassLoginListener().onLoginSuccess();
        }

        @Override
        public void onLoginError(LoginException error) {
            getPassLoginListener().onLoginError(error);
        }
    };

    private StandardManager.StandardLogoutListener mStandardLogoutListener = new StandardManager.StandardLogoutListener() {
        @Override
        public void onLogoutSuccess() {
            // Dropping the active manager makes later calls fall back to adobeManager or to the
            // no-backend defaults.
            standardManager = null;
            getPassLogoutListener().onLogoutSuccess();
        }

        @Override
        public void onLogoutError(TVEException error) {
            getPassLogoutListener().onLogoutError(error);
        }
    };

    private StandardManager.StandardCheckStatusListener mStandardCheckStatusListener = new StandardManager.StandardCheckStatusListener() {
        @Override
        public void onCheckStatusSuccess(boolean result) {
            getPassCheckStatusListener().onCheckStatusSuccess(result);
        }

        @Override
        public void onCheckStatusError(TVEException error) {
            getPassCheckStatusListener().onCheckStatusError(error);
        }
    };

    StandardManager.StandardUserIdListener userIdListener = new StandardManager.StandardUserIdListener() {
        @Override
        public void onUserIdReceived(String userId) {
            getPassUserIdListener().onUserIdReceived(userId);
        }

        @Override
        public void onUserIdRequestFailed() {
            getPassUserIdListener().onUserIdRequestFailed();
        }
    };

    /**
     * Pulls the UI controller, environment, config and context from the controller once; nothing
     * runs until initialize is called.
     */
    public TVEInternationalPass(PassController controller, HbaStatusRepository hbaStatusRepository, CryptoUtils cryptoHelper,
                                TokenDAO dao, TVEPass.Factory factory, OAuthApiChain.Factory apiChainFactory) {
        this.controller = controller;
        this.hbaStatusRepository = hbaStatusRepository;
        this.cryptoHelper = cryptoHelper;
        this.dao = dao;
        this.tveLoginFlowUiController = controller.getTveLoginFlowUiController();
        this.environment = controller.environment();
        this.configManager = controller.getConfig();
        this.appContext = controller.getContext();
        this.factory = factory;
        this.apiChainFactory = apiChainFactory;
    }

    @Override
    public ProvidersLoader.WhitelistType getWhitelistType() {
        return ProvidersLoader.WhitelistType.INTERNATIONAL;
    }

    @Override
    public void initialize() {
        defaultResourceId = configManager.getResourceId();
        for (MvpdExt provider : environment.getWhitelist()) {
            // Case-sensitive match, unlike getManagerForMvpd; only the first matching provider
            // triggers creation, and that one Adobe manager then serves every AdobeIntl provider.
            if (provider.getStandard() != null && provider.getStandard().equals("AdobeIntl")) {
                // The factory result is cast, so it must return a TVEAdobePass for this pass.
                TVEAdobePass adobePass = (TVEAdobePass) this.factory.create(
                        this.appContext, this.cryptoHelper, this.controller, this.hbaStatusRepository, this.configManager,
                        this.controller.getDeviceType(), this.configManager.getCountryCode(), true);
                adobeManager = new IntAdobeManager(this, adobePass);
                break;
            }
        }
        // Stored OAuth tokens win over Adobe, so a previous OAuth session is resumed. This manager
        // gets only the initialization listener here; login and logout listeners are attached
        // later in getAuthorization and signOut.
        if (isOAuthEntryInDatabase(dao)) {
            standardManager = new OAuthManager(this, controller, controller.getLogoutWebViewHolder(),
                    controller.getLoginWebViewHolder(), tveLoginFlowUiController, appContext,
                    cryptoHelper, dao, apiChainFactory);
            standardManager.setInitializationListener(standardInitializationListener);
            standardManager.initialize();
        } else if (adobeManager != null) {
            adobeManager.setInitializationListener(standardInitializationListener);
            adobeManager.initialize();
        } else {
            // With no backend to start, initialization is reported as finished at once.
            getPassInitializationListener().onInitialized();
        }
    }

    @Override
    public void checkAuthentication() {
        checkAuthentication(defaultResourceId);
    }

    public void checkAuthentication(String resourceId) {
        Log.i(LOG_TAG, "Authentication check requested.");
        // Kept for getCurrentResourceId; when called via checkAuthentication() before initialize
        // this is null and stays null there.
        currentResourceId = resourceId;

        if (standardManager != null) {
            standardManager.setCheckStatusListener(mStandardCheckStatusListener);
            standardManager.checkAuthentication();
        } else if (adobeManager != null) {
            // Promotes adobeManager to active so later calls that read only standardManager, such
            // as retrieveUserId and getAuthenticationToken, reach it.
            standardManager = adobeManager;
            standardManager.setCheckStatusListener(mStandardCheckStatusListener);
            standardManager.checkAuthentication();
        } else {
            // No backend means not authenticated, reported as a successful check returning false
            // rather than as an error.
            getPassCheckStatusListener().onCheckStatusSuccess(false);
        }
    }

    @Override
    public void getMediaToken() {
        Log.i(LOG_TAG, "Media token requested.");

        if (standardManager != null) {
            standardManager.setCheckStatusListener(mStandardCheckStatusListener);
            // The media-token result comes back through the check-status listener, not a separate
            // one.
            standardManager.checkAuthenticationAndAuthorization();
        } else if (adobeManager != null) {
            standardManager = adobeManager;
            standardManager.setCheckStatusListener(mStandardCheckStatusListener);
            standardManager.checkAuthenticationAndAuthorization();
        } else {
            // Unlike checkAuthentication, the no-backend case here is reported as an error
            // carrying the controller's not-authenticated message.
            reportNotAuthenticatedError();
        }
    }

    @Override
    public void getMediaToken(MrssFullObject mrss) {
        Log.i(LOG_TAG, "Media token requested.");

        if (standardManager != null) {
            standardManager.setCheckStatusListener(mStandardCheckStatusListener);
            standardManager.checkAuthenticationAndAuthorization(mrss);
        } else if (adobeManager != null) {
            standardManager = adobeManager;
            standardManager.setCheckStatusListener(mStandardCheckStatusListener);
            standardManager.checkAuthenticationAndAuthorization(mrss);
        } else {
            reportNotAuthenticatedError();
        }
    }

    private void reportNotAuthenticatedError() {
        TVEException exception = new TVEException.Builder(TVEException.Code.GENERIC_ERROR, "User is not authenticated.")
                .setLocalizedMessage(controller.getNotAuthenticatedMessage()).build();
        getPassCheckStatusListener().onCheckStatusError(exception);
    }

    @Override
    public void getAuthorization() {
        Log.d(LOG_TAG, "getAuthorization called");
        // Returns without any callback while the auth flow fragment is alive, so a second login
        // flow is not started on top of it.
        if (TVEAuthFlowFragment.isAlive()) {
            return;
        }

        if (standardManager != null) {
            standardManager.setLoginListener(mStandardLoginListener);
            standardManager.getAuthorization();
        } else if (adobeManager != null) {
            // adobeManager is not promoted to standardManager here, unlike the check and
            // media-token paths.
            adobeManager.setLoginListener(mStandardLoginListener);
            adobeManager.getAuthorization();
        } else {
            controller.recallMvpdOrDisplayPicker(false);
        }
    }

    @Override
    public void recallMvpd(MvpdExt mvpdExt) {
        // Overwrites the active manager even when the result is null, discarding any previous one.
        standardManager = getManagerForMvpd(mvpdExt);
        if (standardManager != null) {
            isLoginFlow = true;
            environment.setCurrentMvpd(mvpdExt);
            standardManager.setSelectedProvider(mvpdExt);
        } else {
            // Unsupported standard: the user goes back to the picker and the current provider in
            // the environment is left as it was.
            tveLoginFlowUiController.openPickerScreen();
        }
    }

    @Override
    public void retrieveUserId() {
        if (standardManager != null) {
            standardManager.setUserIdListener(userIdListener);
            standardManager.retrieveUserId();
        } else {
            getPassUserIdListener().onUserIdRequestFailed();
        }
    }

    @Override
    public boolean initializeStandardManager(MvpdExt providerId, String lastUsedId, IntTokenResponse tokenResponse) {
        // The manager is adopted only when the tokens were stored. The return value reports
        // whether any manager is active, so with an older manager present and updateTokens
        // failing, it still returns true with the old manager.
        StandardManager manager = getManagerForMvpd(providerId);
        if (manager != null && dao.updateTokens(tokenResponse)) {
            standardManager = manager;
            environment.setCurrentMvpd(providerId);
            environment.setToken(lastUsedId);
        }
        return standardManager != null;
    }

    @Override
    public void setSelectedProvider(String providerId) {
        // Looks the id up in the whitelist; an unknown id shows the generic login-failed message.
        MvpdExt selectedProvider = getMvpd(providerId);
        if (selectedProvider == null) {
            displayLoginFailedMessage();
            return;
        }

        standardManager = getManagerForMvpd(selectedProvider);
        if (standardManager != null) {
            environment.setCurrentMvpd(selectedProvider);
            isLoginFlow = true;
            standardManager.setSelectedProvider(selectedProvider);
            // Provider selection is reported only once a supported manager has taken over.
            controller.getReporter().providerSelected(selectedProvider.getDisplayName());
        } else {
            // Logs the unsupported standard and provider name before showing the same generic
            // message.
            displayLoginFailedMessage(selectedProvider);
        }
    }

    private void displayLoginFailedMessage(MvpdExt selectedProvider) {
        Log.e(LOG_TAG, String.format("%1$s auth standard is not supported for %2$s provider",
                selectedProvider.getStandard(), selectedProvider.getDisplayName()));
        displayLoginFailedMessage();
    }

    private void displayLoginFailedMessage() {
        tveLoginFlowUiController.displayMessage(TVEMessage.MessageType.LOGIN_FAILED, R.string.tve_error_something_wrong_with_login_process);
    }

    /**
     * Case-insensitive mapping. "adobeintl" returns the shared adobeManager, which is null if
     * initialize found no AdobeIntl provider. "OAUTH2.0", "foxtel_auth" or "toolbox_auth" yield a
     * new OAuthManager on each call with login, check and logout listeners wired. A null or other
     * standard returns null, since equalsIgnoreCase(null) is false.
     */
    StandardManager getManagerForMvpd(MvpdExt selectedProvider) {
        String authStandard = selectedProvider.getStandard();

        if ("AdobeIntl".equalsIgnoreCase(authStandard)) {
            return adobeManager;
        } else if ("OAuth2.0".equalsIgnoreCase(authStandard)
                || "foxtel_auth".equalsIgnoreCase(authStandard)
                || "toolbox_auth".equalsIgnoreCase(authStandard)) {
            StandardManager standardManager = new OAuthManager(this, controller, controller.getLogoutWebViewHolder(),
                    controller.getLoginWebViewHolder(), tveLoginFlowUiController, appContext,
                    cryptoHelper, dao, apiChainFactory);
            standardManager.setLoginListener(mStandardLoginListener);
            standardManager.setCheckStatusListener(mStandardCheckStatusListener);
            standardManager.setLogoutListener(mStandardLogoutListener);
            return standardManager;
        }
        return null;
    }

    @Override
    public void signOut() {
        // The logout listener is set right before signing out because the manager restored in
        // initialize never had one.
        if (standardManager != null) {
            standardManager.setLogoutListener(mStandardLogoutListener);
            standardManager.signOut();
        } else if (adobeManager != null) {
            adobeManager.setLogoutListener(mStandardLogoutListener);
            adobeManager.signOut();
        } else {
            // Nothing is signed in, so logout is reported as successful.
            getPassLogoutListener().onLogoutSuccess();
        }
    }


    @Override
    public void resetFlow() {
        // Clears the flow state and the environment's provider and token; adobeManager is reset
        // but kept for the next flow.
        isLoginFlow = false;
        environment.setCurrentMvpd(null);
        environment.setToken(null);
        if (adobeManager != null) {
            adobeManager.resetFlow();
        }
        standardManager = null;
    }

    @Override
    public void loginFlowFinished() {
        isLoginFlow = false;
    }

    @Override
    public void loginFlowCancelled() {
        LoginException error = new LoginException(LoginException.ErrorCode.FLOW_CANCELLED);
        getPassLoginListener().onLoginError(error);
    }

    @Override
    public void returnToPicker() {
        environment.setCurrentMvpd(null);
        // The Adobe manager shows the picker itself; only without it does this pass report the
        // sign-in page and open the picker.
        if (adobeManager != null) {
            adobeManager.returnToPicker();
        } else {
            controller.getReporter().signInPageShowed();
            tveLoginFlowUiController.openPickerScreen();
        }
        // Cleared after the picker step so the next selection chooses a fresh manager.
        standardManager = null;
    }

    MvpdExt getMvpd(String providerId) {
        return ProviderUtils.findProviderById(providerId, environment.getWhitelist());
    }

    /**
     * Lazy fallback: with no explicit resource id requested, the configured default is used and
     * remembered.
     */
    String getCurrentResourceId() {
        if (currentResourceId == null) {
            currentResourceId = defaultResourceId;
        }
        return currentResourceId;
    }

    boolean isOAuthEntryInDatabase(TokenDAO dao) {
        // Any stored OAuth entry, even one, counts as a resumable OAuth session.
        return dao.getOAuthEntriesCount() > 0;
    }

    @Override
    public void getAuthenticationToken() {
        // Only an active Adobe manager can supply the token; otherwise the call is a silent no-op
        // with no callback.
        if (standardManager instanceof IntAdobeManager) {
            ((IntAdobeManager)standardManager).getAuthenticationToken();
        }
    }

    @Override
    public boolean isLoginFlow() {
        return isLoginFlow;
    }

    /**
     * Always true for this pass.
     */
    @Override
    public boolean usesFeatures() {
        return true;
    }

    @Override
    public void setInitializationListener(PassInitializationListener initializationListener) {
        this.initializationListener = initializationListener;
    }

    @Override
    public void setLogoutListener(PassLogoutListener mLogoutListener) {
        this.mLogoutListener = mLogoutListener;
    }

    @Override
    public void setCheckStatusListener(PassCheckStatusListener mCheckStatusListener) {
        this.mCheckStatusListener = mCheckStatusListener;
    }

    @Override
    public void setLoginListener(PassLoginListener loginListener) {
        this.mLoginListener = loginListener;
    }

    @Override
    public void setUserIdListener(PassUserIdListener userIdListener) {
        this.mUserIdListener = userIdListener;
    }

    /**
     * Each getter wraps whatever listener is stored at call time in a new null-object wrapper, so
     * a listener set after a manager started is still the one notified.
     */
    public PassInitializationListener getPassInitializationListener() {
        return new NullPassInitializationListener(initializationListener);
    }

    @Override
    public PassLoginListener getPassLoginListener() {
        return new NullPassLoginListener(mLoginListener);
    }

    public PassLogoutListener getPassLogoutListener() {
        return new NullPassLogoutListener(mLogoutListener);
    }

    public PassCheckStatusListener getPassCheckStatusListener() {
        return new NullPassCheckStatusListener(mCheckStatusListener);
    }

    public PassUserIdListener getPassUserIdListener() {
        return new NullPassUserIdListener(mUserIdListener);
    }
}
