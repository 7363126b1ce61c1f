/*
 * Adapts the Adobe AccessEnabler library to the TVEPass interface. initialize fetches a token
 * version from the back end, builds the AccessEnabler through the factory, prepares a signature
 * generator and then registers the requestor on the main thread. Each operation first installs a
 * State object as the AccessEnabler delegate through switchToState and only then calls the
 * library, so the library's callbacks reach the state chosen for that operation. Results reach
 * callers through listeners wrapped in null-object wrappers. An inner WebViewClient drives logout
 * in a WebView under a timeout and treats a redirect to the AccessEnabler redirect URL as success.
 */
package com.quadafen.android.tveauthcomponent.pass.adobe;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adobe.adobepass.accessenabler.api.AccessEnablerException;
import com.adobe.adobepass.accessenabler.models.MetadataKey;
import com.adobe.adobepass.accessenabler.utils.SerializableNameValuePair;
import com.android.volley.VolleyError;
import com.quadafen.android.tveauthcomponent.component.PassController;
import com.quadafen.android.tveauthcomponent.component.SharedEnvironment;
import com.quadafen.android.tveauthcomponent.component.TVEPass;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.error.LoginException;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.gson.AccessEnablerConfigResponse;
import com.quadafen.android.tveauthcomponent.mrss.MrssFullObject;
import com.quadafen.android.tveauthcomponent.mrss.MrssFullObjectToMrssStringConverter;
import com.quadafen.android.tveauthcomponent.pass.adobe.accesseanbler.IAccessEnablerFactory;
import com.quadafen.android.tveauthcomponent.pass.adobe.accesseanbler.IAccessEnablerWrapper;
import com.quadafen.android.tveauthcomponent.pass.adobe.crypto.AdobeConfig;
import com.quadafen.android.tveauthcomponent.pass.adobe.crypto.SignatureGenerator;
import com.quadafen.android.tveauthcomponent.pass.adobe.crypto.SigningCredential;
import com.quadafen.android.tveauthcomponent.pass.hba.HbaStatusRepository;
import com.quadafen.android.tveauthcomponent.pass.tve.TveLoginFlowUiController;
import com.quadafen.android.tveauthcomponent.providers.ProvidersLoader;
import com.quadafen.android.tveauthcomponent.utils.BackEnd;
import com.quadafen.android.tveauthcomponent.utils.ConfigManager;
import com.quadafen.android.tveauthcomponent.utils.IoUtils;
import com.quadafen.android.tveauthcomponent.utils.Measurer;
import com.quadafen.android.tveauthcomponent.utils.Protocol;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullPassCheckStatusListener;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullPassInitializationListener;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullPassLoginListener;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullPassLogoutListener;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullPassUserIdListener;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

public class TVEAdobePass implements TVEPass {

    private static final String LOG_TAG = TVEAdobePass.class.getSimpleName();
    SharedEnvironment environment;
    TveLoginFlowUiController tveLoginFlowUiController;
    /**
     * Null until initializeAccessEnabler succeeds. Every switchTo method and every public
     * operation dereferences it, so none of them may run before initialization has created it.
     */
    IAccessEnablerWrapper accessEnabler;

    private final PassController controller;
    private final Context context;
    private final ConfigManager configManager;
    private final IAccessEnablerFactory accessEnablerFactory;
    private final BackEnd backEnd;
    private final Handler mainThreadHandler;
    private final String redirectUrl;
    private SignatureGenerator signatureGenerator;
    /**
     * The State last installed as the AccessEnabler delegate. getAuthorization reads its type to
     * decide whether authentication may start.
     */
    private State currentState;
    /**
     * The listener fields may be null. They are always read through the getPass...Listener methods
     * below, which wrap them.
     */
    private PassInitializationListener initializationListener;
    private PassLogoutListener mLogoutListener;
    private PassCheckStatusListener mCheckStatusListener;
    private PassLoginListener mLoginListener;
    private PassUserIdListener mUserIdListener;
    /**
     * Set true in setSelectedProvider and cleared by resetFlow and loginFlowFinished.
     * isLoginFlow() exposes it.
     */
    boolean isLoginFlow;
    /**
     * This class only sets the flag, in returnToPicker, and never clears it.
     */
    boolean isReturnToPicker;

    boolean isWhitelistMerged;
    boolean isElvisFeatureActive;

    HbaStatusRepository hbaStatusRepository;

    public TVEAdobePass(Context context,
                        PassController controller,
                        HbaStatusRepository hbaStatusRepository,
                        ConfigManager configManager,
                        Handler mainThreadHandler,
                        IAccessEnablerFactory accessEnablerFactory,
                        BackEnd backEnd) {
        this.context = context;
        this.hbaStatusRepository = hbaStatusRepository;
        this.configManager = configManager;
        this.controller = controller;
        this.tveLoginFlowUiController = controller.getTveLoginFlowUiController();
        this.environment = controller.environment();
        this.mainThreadHandler = mainThreadHandler;
        // Read once from resources and passed to the AccessEnabler factory. The states and the
        // logout client read the redirect URL back from accessEnabler instead.
        this.redirectUrl = context.getString(R.string.redirect_uri);
        this.accessEnablerFactory = accessEnablerFactory;
        this.backEnd = backEnd;
    }

    /**
     * Installed by prepareSignatureGenerator before the requestor is registered.
     */
    void switchToNotReadyState() {
        switchToState(new NotReadyState(controller, this));
    }

    void switchToReadyState() {
        switchToState(new ReadyState(controller, this));
    }


    void switchToCheckNState() {
        switchToState(new CheckNState(controller, this));
    }

    void switchToGetMediaTokenState() {
        // Without an MRSS object, the configured resource id is the resource sent for the media
        // token.
        switchToState(new GetMediaTokenState(controller, this, configManager.getResourceId()));
    }

    /**
     * The MRSS object is converted to an MRSS string, which is used as the resource. If the
     * converter throws, the plain resource id is used instead and the request still goes ahead,
     * with the error only logged.
     */
    void switchToGetMediaTokenState(final MrssFullObject fullObject) {
        String mrssString = null;
        try {
            mrssString = MrssFullObjectToMrssStringConverter.convertMrssToString(fullObject);
        } catch (ParserConfigurationException | TransformerException | IllegalStateException e) {
            mrssString = configManager.getResourceId();
            Log.e(LOG_TAG, e.getMessage(), e);
        }
        switchToState(new GetMediaTokenState(controller, this, mrssString));
    }

    void switchToCheckPreAuthZState() {
        switchToState(new CheckPreAuthZState(controller, this, configManager.getResourceId()));
    }

    void switchToAuthenticatingState() {
        // Both this state and SigningOutState take the redirect URL from the live AccessEnabler,
        // not from the redirectUrl field.
        switchToState(new AuthenticatingState(controller, this, accessEnabler.getRedirectUrl()));
    }

    void switchToAuthenticatedState() {
        switchToState(new AuthenticatedState(controller, this, configManager.getResourceId()));
    }

    void switchToSigningOutState() {
        switchToState(new SigningOutState(controller, this, accessEnabler.getRedirectUrl()));
    }

    /**
     * currentState is assigned before it is set as the delegate, so the field matches the delegate
     * when callbacks arrive. Replacing the delegate discards the previous state, and any later
     * callbacks go to the new one.
     */
    private void switchToState(State newState) {
        Log.d(LOG_TAG, "STATE: " + newState.getClass().getSimpleName());
        this.currentState = newState;
        accessEnabler.setDelegate(currentState);
    }

    @Override
    public ProvidersLoader.WhitelistType getWhitelistType() {
        return ProvidersLoader.WhitelistType.DOMESTIC;
    }

    @Override
    public void initialize() {
        // Initialization is asynchronous. Success continues in initializeAccessEnabler, and a
        // back-end failure is reported as INITIALIZATION_ERROR without creating an AccessEnabler.
        BackEnd.TveResponseCallback<AccessEnablerConfigResponse> callback =
                new BackEnd.TveResponseCallback<AccessEnablerConfigResponse>() {
                    @Override
                    public void onSuccess(final AccessEnablerConfigResponse response) {
                        // The token value in the config response is passed on as the tokenVersion
                        // argument of the factory.
                        initializeAccessEnabler(response.getAccessEnablerToken());
                    }

                    @Override
                    public void onError(final VolleyError error) {
                        final TVEException exception = new TVEException.Builder(TVEException.Code.INITIALIZATION_ERROR, "Cannot initialize Adobe AccessEnabler library.")
                                .setLocalizedMessage(controller.getCommonMessage())
                                .build();
                        getPassInitializationListener().onInitializationError(exception);
                    }
                };

        backEnd.getAccessEnablerConfigResponse(callback, configManager.getRequesterId());
    }

    /**
     * Creates the AccessEnabler and then prepares signing. The order matters because
     * prepareSignatureGenerator switches state, which calls setDelegate on accessEnabler.
     */
    private void initializeAccessEnabler(final String tokenVersion) {

        try {
            // The host comes from getDestinationUrl. If the factory throws, the error is reported
            // and the method returns, so no signature generator is prepared and no requestor is
            // set.
            accessEnabler = accessEnablerFactory.getInstance(context, getDestinationUrl(), tokenVersion, redirectUrl);
            // HTTPS is used only when the configured protocol is Protocol.HTTPS. Any other value
            // turns it off.
            accessEnabler.useHttps(configManager.getConnectionProtocol() == Protocol.HTTPS);

        } catch (AccessEnablerException e) {
            Log.e(LOG_TAG, "Failed to initialize the AccessEnabler library.", e);
            TVEException exception = new TVEException.Builder(TVEException.Code.INITIALIZATION_ERROR,
                    "Cannot initialize Adobe AccessEnabler library.")
                    .setLocalizedMessage(controller.getCommonMessage())
                    .setCause(e)
                    .build();
            getPassInitializationListener().onInitializationError(exception);
            return;
        }

        prepareSignatureGenerator();
        // setRequester must run on the main looper. It runs inline when already there; otherwise
        // it is posted. Looper.myLooper() returns null on a thread without a looper, which never
        // equals the main looper, so that case is posted too.
        final Looper looper = Looper.myLooper();
        if (looper == Looper.getMainLooper()) {
            setRequester();
        } else {
            Handler handler = new Handler(controller.getContext().getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setRequester();
                }
            });
        }
    }

    /**
     * Puts the pass in NotReadyState and builds the SignatureGenerator used by setRequester and
     * decryptAdobeMetadata.
     */
    private void prepareSignatureGenerator() {
        ByteArrayInputStream p12is = null;
        try {
            switchToNotReadyState();
            p12is = new ByteArrayInputStream(AdobeConfig.P12);
            // The credential is read from the AdobeConfig.P12 bytes with a fixed password string.
            this.signatureGenerator = new SignatureGenerator(new SigningCredential(p12is, "<P12_PASSWORD>"));
            Log.d(LOG_TAG, "Signature generator initialized.");
        } finally {
            // Runs even if building the credential throws, so the stream is closed on both paths.
            IoUtils.closeSilently(p12is);
        }
    }

    /**
     * Valid only after prepareSignatureGenerator has run. Before that, signatureGenerator is null.
     */
    String decryptAdobeMetadata(String metadata) throws AccessEnablerException {
        return signatureGenerator.decryptCiphertext(metadata);
    }

    /**
     * Starts the INITIALIZATION_ACCESSENABLER measurement, then registers the requester id
     * together with a signature of that same id and the same host that the factory received. A
     * signing failure is reported as INITIALIZATION_ERROR.
     */
    void setRequester() {

        controller.getMeasurer().startMeasuringOperation(Measurer.Operation.INITIALIZATION_ACCESSENABLER);

        try {
            String requestorSignature = signatureGenerator.generateSignature(configManager.getRequesterId());
            accessEnabler.setRequestor(configManager.getRequesterId(), requestorSignature, getDestinationUrl());
        } catch (AccessEnablerException e) {
            Log.e(LOG_TAG, "Failed to generate signature.", e);
            TVEException exception = new TVEException.Builder(TVEException.Code.INITIALIZATION_ERROR, "TVE component not initialized.")
                    .setCause(e)
                    .setLocalizedMessage(controller.getCommonMessage())
                    .build();
            getPassInitializationListener().onInitializationError(exception);
        }
    }

    /**
     * The production flag picks the Adobe host setting. Both initializeAccessEnabler and
     * setRequester use it, so they always agree.
     */
    private String getDestinationUrl() {
        return context.getString(configManager.isProduction() ? R.string.tve_adobe_sp_host : R.string.tve_adobe_sp_host_staging);
    }

    /**
     * The pre-authorization check, a media token request, sign-out and return-to-picker all make
     * the same library call, checkAuthentication(). Only the state installed first decides what
     * its result leads to.
     */
    @Override
    public void checkAuthentication() {
        switchToCheckPreAuthZState();
        accessEnabler.checkAuthentication();
    }

    @Override
    public void getMediaToken() {
        switchToGetMediaTokenState();
        accessEnabler.checkAuthentication();
    }

    @Override
    public void getMediaToken(final MrssFullObject fullObject) {
        switchToGetMediaTokenState(fullObject);
        accessEnabler.checkAuthentication();
    }

    @Override
    public void getAuthorization() {
        // Authentication may start only from ReadyState or AuthenticatedState. In any other state,
        // for example CheckNState while returnToPicker runs, the login listener receives
        // WRONG_ACCESSENABLER_STATE and the library is not called.
        if (currentState instanceof ReadyState || currentState instanceof AuthenticatedState) {
            switchToAuthenticatingState();
            accessEnabler.getAuthentication();
        } else {
            Log.i(LOG_TAG, "getAuthorization() failed, state is not READY");
            TVEException tveException =
                    new TVEException.Builder(TVEException.Code.GENERIC_ERROR,
                            "State is not correct. Have you triggered TVE's backButtonClick()?")
                            .setLocalizedMessage(controller.getCommonMessage())
                            .build();
            LoginException loginException =
                    new LoginException(LoginException.ErrorCode.WRONG_ACCESSENABLER_STATE, tveException);
            getPassLoginListener().onLoginError(loginException);
        }
    }

    @Override
    public void recallMvpd(final MvpdExt mvpd) {
        setSelectedProvider(mvpd.getId());
    }

    @Override
    public void signOut() {
        // While controller.isFPWorkingNow() is true, the environment keeps its token, user id and
        // MVPD. The login-flow preference is reset in both cases.
        if (!controller.isFPWorkingNow()) {
            environment.setToken(null);
            environment.setUserId(null);
            environment.setCurrentMvpd(null);
        }

        controller.getPrefs().writeBoolean("IS_LOGIN_FLOW_PASSED", false);

        // SigningOutState is installed before checkAuthentication so the result of that check
        // drives the sign-out.
        switchToSigningOutState();
        accessEnabler.checkAuthentication();
    }

    @Override
    public void setSelectedProvider(final String mvpd) {
        Log.d(LOG_TAG, "TVE flow: setSelectedProvider()");
        // The reporter receives the display name read back from the environment, that is, the MVPD
        // that the id resolved to.
        environment.setCurrentMvpdById(mvpd);
        controller.getReporter().providerSelected(environment.getCurrentMvpd().getDisplayName());
        // The flag and the progress indicator are set at once, before the library call, which is
        // posted to the main-thread handler. The flag is therefore already set when the library's
        // callbacks run.
        isLoginFlow = true;
        controller.showProgress();
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                accessEnabler.setSelectedProvider(mvpd);
            }
        });
    }

    @Override
    public void getAuthenticationToken() {
        // Shows progress with the sign-in text and leaves the current state unchanged, so the
        // token result goes to whichever delegate is installed.
        controller.showProgress(R.string.tve_sign_in_text);
        accessEnabler.getAuthenticationToken();
    }

    @Override
    public void retrieveUserId() {
        // Asks for the user metadata named userID. No state is switched, so the current delegate
        // receives the result. retrieveAllowMirroringStatus and retrieveHBAStatus differ only in
        // the metadata name.
        final MetadataKey metadataKey = new MetadataKey(3);
        metadataKey.addArgument(new SerializableNameValuePair("user_metadata_name", "userID"));
        accessEnabler.getMetadata(metadataKey);
    }

    /**
     * Same as getAuthorization but skips its state check, so it starts authentication from any
     * state.
     */
    public void getForceAuthorization() {
        switchToAuthenticatingState();
        accessEnabler.getAuthentication();
    }

    public void retrieveAllowMirroringStatus() {
        final MetadataKey metadataKey = new MetadataKey(3);
        metadataKey.addArgument(new SerializableNameValuePair("user_metadata_name", "allowMirroring"));
        accessEnabler.getMetadata(metadataKey);
    }

    void retrieveHBAStatus() {
        final MetadataKey metadataKey = new MetadataKey(3);
        metadataKey.addArgument(new SerializableNameValuePair("user_metadata_name", "hba_status"));
        accessEnabler.getMetadata(metadataKey);
    }

    @Override
    public void returnToPicker() {
        // Sets the flag before the check so the CheckNState delegate can already see it when the
        // result arrives.
        isReturnToPicker = true;
        checkAuthenticationInternal();
    }

    private void checkAuthenticationInternal() {
        switchToCheckNState();
        accessEnabler.checkAuthentication();
    }

    @Override
    public void resetFlow() {
        // Clears the flag and returns to ReadyState before clearing the selected provider with
        // null, so the library's response reaches ReadyState.
        isLoginFlow = false;
        switchToReadyState();
        accessEnabler.setSelectedProvider(null);
    }

    @Override
    public void loginFlowFinished() {
        isLoginFlow = false;
    }

    @Override
    public void loginFlowCancelled() {
        // Cancellation is reported to the login listener as a FLOW_CANCELLED login error.
        // isLoginFlow is left unchanged here.
        LoginException loginException = new LoginException(LoginException.ErrorCode.FLOW_CANCELLED);
        getPassLoginListener().onLoginError(loginException);
    }

    @Override
    public boolean isLoginFlow() {
        return isLoginFlow;
    }

    public void setIsElvisFeatureActive(boolean isElvisFeatureActive) {
        this.isElvisFeatureActive = isElvisFeatureActive;
    }

    @Override
    public void setInitializationListener(PassInitializationListener initializationListener) {
        this.initializationListener = initializationListener;
    }

    @Override
    public void setLogoutListener(PassLogoutListener logoutListener) {
        mLogoutListener = logoutListener;
    }

    @Override
    public void setCheckStatusListener(PassCheckStatusListener checkStatusListener) {
        mCheckStatusListener = checkStatusListener;
    }

    @Override
    public void setLoginListener(PassLoginListener loginListener) {
        mLoginListener = loginListener;
    }

    @Override
    public void setUserIdListener(PassUserIdListener userIdListener) {
        mUserIdListener = userIdListener;
    }

    /**
     * Each call wraps the stored listener, which may be null, in a new null-object wrapper.
     * Callers therefore never hold a bare null, and a listener set later takes effect on the next
     * call.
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

    @Override
    public boolean usesFeatures() {
        return true;
    }

    /**
     * Watches the logout page in a WebView. The constructor schedules a timeout through
     * controller.waitForExecution. Each terminal path (redirect reached, load error, SSL error)
     * resets the logout WebView, cancels that timeout with stopWaitForExecution and notifies the
     * logout listener once.
     */
    class LogoutWebViewClient extends WebViewClient {
        LogoutWebViewClient(long logoutTimeout, TimeUnit logoutTimeUnit) {
            // If the timeout passes before any terminal path runs, the WebView is reset and the
            // logout listener receives a GENERIC_ERROR using the controller's wrong-message text.
            controller.waitForExecution(new Runnable() {
                @Override
                public void run() {
                    controller.getLogoutWebViewHolder().resetWebView();
                    final TVEException exception = new TVEException.Builder(TVEException.Code.GENERIC_ERROR,
                            "Server is sending respond too long.")
                            .setLocalizedMessage(controller.getWrongMessage())
                            .build();
                    getPassLogoutListener().onLogoutError(exception);
                }
            }, logoutTimeout, logoutTimeUnit);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // The URL-encoded form of the loaded URL is checked for the encoded redirect URL. A match
                // means logout finished: the load is consumed (returns true) and HBA status is
                // cleared. Any other URL loads normally.
                if (URLEncoder.encode(url, "UTF-8").contains(URLEncoder.encode(accessEnabler.getRedirectUrl(), "UTF-8"))) {
                    controller.getLogoutWebViewHolder().resetWebView();
                    controller.stopWaitForExecution();
                    // HBA status is cleared only on a successful logout redirect. The error paths
                    // leave it as it was.
                    hbaStatusRepository.setHbaStatus(false);
                    getPassLogoutListener().onLogoutSuccess();

                    return true;
                } else {
                    return false;
                }
            } catch (UnsupportedEncodingException ex) {
                // If encoding fails, the URL loads normally and the timeout stays pending, so a
                // later redirect or the timeout still ends the logout.
                return false;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.e(LOG_TAG, "WebViewClient error code " + errorCode + " on logout for url: " + failingUrl);
            controller.getLogoutWebViewHolder().resetWebView();
            controller.stopWaitForExecution();
            TVEException exception = new TVEException.Builder(TVEException.Code.GENERIC_ERROR,
                    "onReceivedError code: " + errorCode + ";" + description)
                    .setLocalizedMessage(controller.getCommonMessage())
                    .build();
            getPassLogoutListener().onLogoutError(exception);
        }

        @TargetApi(23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            controller.getLogoutWebViewHolder().resetWebView();
            controller.stopWaitForExecution();
            TVEException exception = new TVEException.Builder(TVEException.Code.GENERIC_ERROR,
                    "onReceivedError code: " + error.getErrorCode() + ";" + error.getDescription())
                    .setLocalizedMessage(controller.getCommonMessage())
                    .build();

            getPassLogoutListener().onLogoutError(exception);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.e(LOG_TAG, "WebViewClient SSL error: " + error);
            // The SSL load is cancelled, not continued, and the logout fails with the failing URL
            // in the message.
            handler.cancel();
            controller.getLogoutWebViewHolder().resetWebView();
            controller.stopWaitForExecution();
            TVEException exception = new TVEException.Builder(TVEException.Code.GENERIC_ERROR, "SSL error for url: " + error.getUrl())
                    .setLocalizedMessage(controller.getCommonMessage())
                    .build();
            getPassLogoutListener().onLogoutError(exception);
        }

    }
}
