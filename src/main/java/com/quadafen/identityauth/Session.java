package com.quadafen.identityauth;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quadafen.identityauth.event.AppConfigCallback;
import com.quadafen.identityauth.event.AuthCallback;
import com.quadafen.identityauth.event.SessionStateListener;
import com.quadafen.identityauth.event.VIPResponseCallback;
import com.quadafen.identityauth.exception.AuthException;
import com.quadafen.identityauth.exception.AuthMessage;
import com.quadafen.identityauth.exception.VIPException;
import com.quadafen.identityauth.model.gson.ApiResponse;
import com.quadafen.identityauth.model.gson.AppConfig;
import com.quadafen.identityauth.model.gson.ArouTokenResponse;
import com.quadafen.identityauth.model.gson.AuthenticationRequest;
import com.quadafen.identityauth.model.gson.AuthenticationResponse;
import com.quadafen.identityauth.model.gson.ErrorResponse;
import com.quadafen.identityauth.model.gson.FieldError;
import com.quadafen.identityauth.model.gson.ProviderAuthRequest;
import com.quadafen.identityauth.model.gson.ProviderField;
import com.quadafen.identityauth.model.gson.ProviderOAuthToken;
import com.quadafen.identityauth.model.gson.ProviderSettings;
import com.quadafen.identityauth.model.gson.SimpleAdapterFactory;
import com.quadafen.identityauth.rest.RestURLManager;
import com.quadafen.identityauth.rest.VIPBackEnd;
import com.quadafen.identityauth.util.CommonUtils;
import com.quadafen.identityauth.util.Logger;
import com.quadafen.identityauth.util.StringJoiner;
import com.quadafen.identityauth.view.BaseDialogFragment;
import com.quadafen.identityauth.view.RegistrationDialogFragment;
import com.quadafen.identityauth.view.SignInDialogFragment;
import com.quadafen.identityauth.view.callback.RegistrationDialogCallback;
import com.quadafen.identityauth.view.callback.SignInDialogCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

/**
 * Common class for SDK. Handles all the sessions and logins.
 * This class is state aware - use {@link Session#getSessionState()} to retrieve the current state
 */
public class Session {
    private static final String TAG = "Session";

    private String countryCode;
    /** State of the current session */
    private SessionState state;

    /** Delegate passed to SDK */
    private AuthComponentDelegate delegate;

    /** Current App configuration */
    AppConfig config;

    /**
     * Current provider being used for the session flow
     */
    volatile SocialProvider provider;

    /** Back end manager for all requests */
    VIPBackEnd backEnd;

    /** Application context */
    private Context appContext;



    /**
     * May stay null. setSessionState treats null and empty alike.
     */
    ArrayList<SessionStateListener> sessionStateListeners;

    /**
     * A flag, not a count. A single hideProgressDialog clears it even if showProgressDialog was
     * called for two overlapping requests.
     */
    boolean isInProgress = false;

    /**
     * Enum for supported social providers. Name is a string based on how the provider is identified
     * in the backend.
     */
    enum SocialProvider {
        /**
         * The string returned by getName() is what sendAuthTokenRequest passes to the back end, so
         * it must match the back end's identifier exactly.
         */
        FACEBOOK("facebook"), TWITTER("twitter"), APE("ape"), TVE("tve");

        private String name;

        SocialProvider(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Every argument is checked before anything is built. A null context or delegate, or an empty
     * brand, appKey or networkId, throws IllegalArgumentException. The session starts
     * NOT_INITIALIZED, and only a successful loadConfiguration makes it usable.
     */
    public Session(Context context,
                   AuthComponentDelegate delegate,
                   String networkId, String brand, String appKey) {
        // start with default state of not initialized
        setSessionState(SessionState.NOT_INITIALIZED);

        if(context == null){
            throw new IllegalArgumentException("appContext is required and cannot be null");
        }
        if(delegate == null){
            throw new IllegalArgumentException("delegate is required and cannot be null");
        }

        if(TextUtils.isEmpty(brand)){
            throw new IllegalArgumentException("Brand is required for initialization");
        }

        if(TextUtils.isEmpty(appKey)){
            throw new IllegalArgumentException("AppId is required for initialization");
        }

        if(TextUtils.isEmpty(networkId)){
            throw new IllegalArgumentException("AppId is required for initialization");
        }

        this.appContext = CommonUtils.extractApplicationContext(context);
        this.delegate = delegate;
        // Each Session builds and starts its own Volley queue from the given context.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        RestURLManager restUrlManager = new RestURLManager(networkId, brand, appKey);

        init(requestQueue, restUrlManager);
    }

    private void init(RequestQueue requestQueue, RestURLManager restURLManager) {
        if(requestQueue == null){
            throw new IllegalArgumentException("A RequestQueue is required to make HTTP requests.");
        }
        if(restURLManager == null){
            throw new IllegalArgumentException("A Rest URL Manager is required to obtain VIP service URLs.");
        }
        // This Gson instance is the one the back end uses to parse every response, so the adapter
        // factory applies to all model types.
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(SimpleAdapterFactory.create())
                .create();

        backEnd = new VIPBackEnd(requestQueue, restURLManager, gson);
    }

    public SessionState getSessionState() {
        return state;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public AppConfig getConfig(){
        return config;
    }

    /**
     * Set the session state. On a state change, this notifies the attached
     * {@link SessionStateListener}s.
     */
    void setSessionState(SessionState state) {
        // Only a real change notifies listeners; setting the current state again is silent.
        // Listeners run synchronously, in list order, on the calling thread, and see this.state
        // already updated. The constructor's first call changes null to NOT_INITIALIZED while no
        // listeners exist, so only the debug line is logged.
        if (this.state != state) {
            Logger.i(TAG, "SESSION STATE UPDATE: " + state.name());
            this.state = state;
            if(sessionStateListeners != null && !sessionStateListeners.isEmpty()){
                for(SessionStateListener sessionStateListener : sessionStateListeners){
                    sessionStateListener.update(this, this.state);
                }
            } else{
                Logger.d(TAG, "No SessionStateListeners attached to emit message to");
            }
        }
    }

    /**
     * Download the configuration data from the back end. The session becomes READY when the
     * configuration is active.
     */
    public void loadConfiguration(final AppConfigCallback appConfigCallback) {

        // create callback so we can handle the error or success of this request
        VIPBackEnd.ResponseCallback<AppConfig> appConfigCallbackVIPBackEnd =
                new VIPBackEnd.ResponseCallback<AppConfig>() {

                    @Override
                    public void onSuccess(AppConfig response) {
                        // configuration has been downloaded successfully
                        // check if the network replied with data
                        if (response != null) {

                            // store the app config
                            config = response;
                            // sort the fields...
                            ProviderSettings ps = config.getSettings().getEmail();
                            // config is stored before the isActive check, so getConfig returns it
                            // even when the session ends up NOT_INITIALIZED. Only the email
                            // provider's fields are sorted. getSettings() must not be null here.
                            if (ps != null) ps.sortProviderFields(appContext);

                            if (config.isActive()) {
                                setSessionState(SessionState.READY);
                                if (appConfigCallback != null) {
                                    appConfigCallback.onSuccess(config);
                                }
                            } else {
                                setSessionState(SessionState.NOT_INITIALIZED);
                                if(appConfigCallback != null){
                                    // An inactive configuration fails with 105 and leaves the
                                    // session NOT_INITIALIZED. Every later call then fails with
                                    // 701 until a reload returns an active configuration.
                                    VIPException vipException = new VIPException(105,
                                            "VIP for" + config.getName()+ "is disabled");
                                    vipException.setLocalizedMessage(getErrorOccurredMessage());
                                    appConfigCallback.onFail(vipException);
                                }
                            }
                        } else {
                            // there was a response from the back end but something went wrong
                            setSessionState(SessionState.NOT_INITIALIZED);

                            // notify the callback
                            VIPException vipException = new VIPException(
                                    104, "Empty response for configuration");
                            // A null body is reported with code 104 and the generic message.
                            vipException.setLocalizedMessage(getErrorOccurredMessage());

                            if(appConfigCallback != null){
                                appConfigCallback.onFail(vipException);
                            }
                        }
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        // some kind of error has occurred, set the state back to NOT_INITIALIZED and
                        // tell the callback
                        setSessionState(SessionState.NOT_INITIALIZED);
                        // The user message falls back to the generic text when VIP sends an empty
                        // one. The developer message only goes into the exception and the log. A
                        // null error response still yields code 104, with no developer message.
                        if (errorResponse != null) {
                            // user message falls back to the generic error message
                            String userMessage = !TextUtils.isEmpty(errorResponse.getUserMessage())
                                    ? errorResponse.getUserMessage() :
                                    getErrorOccurredMessage();

                            String debugMessage = errorResponse.getDeveloperMessage();
                            Logger.d(TAG, debugMessage);
                            if(appConfigCallback != null){

                                VIPException vipException = new VIPException(
                                        104, debugMessage);
                                vipException.setLocalizedMessage(userMessage);
                                appConfigCallback.onFail(vipException);
                            }
                        } else{
                            if(appConfigCallback != null){
                                VIPException vipException = new VIPException(
                                        104);
                                vipException.setLocalizedMessage(getErrorOccurredMessage());
                                appConfigCallback.onFail(vipException);
                            }
                        }
                    }
                };

        // The state does not change until one of the callbacks above runs.
        backEnd.getConfigurationResponse(appConfigCallbackVIPBackEnd);
    }


    /**
     * Sign in with Facebook. The access token is sent to the backend for exchange.
     * Authentication complete responses will be sent to {@code callback}
     *  @param callback Object to handle success or error responses from the Authentication request.
     *  @param authToken The OAuth Access token to use for authentication
     *  @param activity The hosting Fragment activity
     *
     */
    public void
    signInWithFacebook(FragmentActivity activity, String authToken,
                       AuthCallback callback) {
        if (TextUtils.isEmpty(authToken)) {
            throw new IllegalArgumentException("Access token is required for signing in "
                    + "with Facebook");
        }
        if(callback == null) {
            throw new IllegalArgumentException("Callback is required for signing in with Facebook");
        }

        if(!isInitialized()){
            AuthException authException = new AuthException(701, "Not Initialized!");
            authException.setLocalizedMessage(getErrorOccurredMessage());
            callback.onFail(this, authException);
            return;
        }


        provider = SocialProvider.FACEBOOK;
        ProviderOAuthToken providerOAuthToken = new ProviderOAuthToken(authToken);
        ProviderAuthRequest providerAuthRequest =
                ProviderAuthRequest.newInstance(appContext, providerOAuthToken);

        // send the request to VIP
        setSessionState(SessionState.AUTHENTICATING);
        Logger.d(TAG, "Signing using Facebook token");
        // The enabled check runs after AUTHENTICATING is set. A disabled provider therefore still
        // shows listeners AUTHENTICATING followed by READY, and provider stays FACEBOOK.
        if(config.getSettings().getFacebook().getEnabled()) {
            sendAuthTokenRequest(activity, providerAuthRequest, callback);
        } else{
            setSessionState(SessionState.READY);
            AuthException authException = new AuthException(501, "Facebook is disabled");
            authException.setLocalizedMessage(getErrorOccurredMessage());
            callback.onFail(this, authException);
        }

    }

    /**
     * Sign in with Twitter. The access token is sent to the backend for exchange.
     * Authentication complete responses will be sent to {@code callback}
     * @param activity Parent Fragment
     * @param accessToken The Twitter access token to authenticate with
     * @param accessTokenSecret The Twitter access token secret to authenticate with
     * @param callback Object to handle success and error responses for account login.
     */

    public void signInWithTwitter(FragmentActivity activity,
                             String accessToken,
                             String accessTokenSecret,
                             AuthCallback callback) {
        if (TextUtils.isEmpty(accessToken)) {
            throw new IllegalArgumentException("Access token is required for signing in "
                    + "using Twitter");
        }
        if(TextUtils.isEmpty(accessTokenSecret)) {
            throw new IllegalArgumentException("Access secret token is required for signing in "
                    + "using Twitter");
        }
        if(callback == null) {
            throw new IllegalArgumentException("Callback is required for signing in with Twitter");
        }

        if(!isInitialized()){
            AuthException authException = new AuthException(701, "Not Initialized!");
            authException.setLocalizedMessage(getErrorOccurredMessage());
            callback.onFail(this, authException);
            return;
        }

        provider = SocialProvider.TWITTER;
        ProviderOAuthToken providerOAuthToken =
                new ProviderOAuthToken(accessToken, accessTokenSecret);
        ProviderAuthRequest providerAuthRequest =
                ProviderAuthRequest.newInstance(appContext, providerOAuthToken);

        // send the request to VIP
        setSessionState(SessionState.AUTHENTICATING);
        Logger.d(TAG, "Signing using Twitter token");
        // Same order as Facebook: a disabled Twitter provider still passes through AUTHENTICATING
        // and leaves provider as TWITTER.
        if(config.getSettings().getTwitter().getEnabled()) {
            sendAuthTokenRequest(activity, providerAuthRequest, callback);
        }else{
            setSessionState(SessionState.READY);
            AuthException authException = new AuthException(501, "Twitter is disabled");
            authException.setLocalizedMessage(getErrorOccurredMessage());
            callback.onFail(this, authException);
        }
    }

    /**
     * Sign in with email and password present to authentication callback methods
     *
     * @param email    The account email
     * @param password The account password
     */
    boolean signIn(FragmentActivity activity, String email,
                   String password, AuthCallback callback) {
        if (TextUtils.isEmpty(email)) {
            throw new IllegalArgumentException("Email cannot be null or empty");
        }
        if (TextUtils.isEmpty(password)) {
            throw new IllegalArgumentException("Password cannot be null or empty");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null or empty");
        }
        if (activity == null) {
            throw new IllegalArgumentException("activity cannot be null or empty");
        }

        if(!isInitialized()){
            AuthException authException = new AuthException(701, "Not Initialized!");
            authException.setLocalizedMessage(getErrorOccurredMessage());
            callback.onFail(this, authException);
            return false;
        }

        Logger.d(TAG, "Signing in user using email: " + email + " with password of length: "
                + password.length());

        // get the APE token request
        provider = SocialProvider.APE;
        AuthenticationRequest authenticationRequest = new AuthenticationRequest(email, password);

        // send the request to VIP
        setSessionState(SessionState.AUTHENTICATING);
        Logger.d(TAG, "Signing using APE: " + authenticationRequest.getEmail());
        // Returns true only when the request is actually sent. A disabled email provider passes
        // through AUTHENTICATING back to READY and returns false.
        if(config.getSettings().getEmail().getEnabled()) {
            sendApeAccessTokenRequest(activity, authenticationRequest, callback);
            return true;
        } else{
            setSessionState(SessionState.READY);
            AuthException authException = new AuthException(501, "APE is disabled");
            authException.setLocalizedMessage(getErrorOccurredMessage());
            callback.onFail(this, authException);
            return false;
        }

    }

    /**
     * Sign in with email and password. A bottom sheet dialog will be presented locally to gather
     * user credentials
     *
     * @param signUpCallback Callback for sign up selection by user
     */
    public boolean signIn(FragmentActivity activity,
                          final AuthCallback signInCallback, final AuthCallback signUpCallback) {
        if (signInCallback == null) {
            throw new IllegalArgumentException("sign in callback cannot be null or empty");
        }
        if (signUpCallback == null) {
            throw new IllegalArgumentException("sign up callback cannot be null or empty");
        }
        if (activity == null) {
            throw new IllegalArgumentException("activity cannot be null or empty");
        }

        if(!isInitialized()){
            AuthException authException = new AuthException(701, "Not Initialized!");
            authException.setLocalizedMessage(getErrorOccurredMessage());
            signInCallback.onFail(this, authException);
            return false;
        }

        SignInDialogFragment dialog = new SignInDialogFragment();

        dialog.setDialogCallback(new SignInDialogCallback() {
            @Override
            public void onSignIn(FragmentActivity activity,
                                 String email,
                                 String password,
                                 BaseDialogFragment.AuthDialogCallback dialogCallback) {
                // show a swirly spinner
                showProgressDialog();

                // Wraps signInCallback so the dialog learns the result before the app does.
                AuthCallback callback = new AuthCallback(){

                    @Override
                    public void onSuccess(ArouTokenResponse response) {
                        dialogCallback.onSuccess();
                        hideProgressDialog();
                        signInCallback.onSuccess(response);
                    }

                    @Override
                    public void onFail(Session session, AuthException authException) {
                        dialogCallback.onFail();
                        signInCallback.onFail(Session.this, authException);
                        hideProgressDialog();
                    }
                };

                // State changes happen in the email/password overload. This dialog path sets no
                // state of its own except on cancel.
                signIn(activity, email, password, callback);
            }

            @Override
            public void onCreateNewAccount(FragmentActivity activity) {
                createNewAccount(activity, signUpCallback);
            }

            @Override
            public void onSendResetTokenToEmail(FragmentActivity activity, String email,
                    BaseDialogFragment.AuthDialogCallback dialogCallback) {
                showProgressDialog();

                VIPResponseCallback responseCallback = new VIPResponseCallback() {

                    @Override
                    public void onSuccess(String code,
                                          String message,
                                          ApiResponse response) {
                        hideProgressDialog();
                        AuthMessage authMessage = new AuthMessage(AuthMessage.MessageType.RESET_PASSWORD_CHECK_EMAIL, message);
                        // A sent reset email is reported through delegate.onDisplayMessage, not
                        // through signInCallback.
                        delegate.onDisplayMessage(authMessage);
                        dialogCallback.onSuccess();
                    }

                    @Override
                    public void onFail(ErrorResponse response) {
                        hideProgressDialog();
                        // A null response only hides the progress; neither the dialog nor
                        // signInCallback is told.
                        if (response != null) {
                            // something went wrong
                            String userMessage = createUserMessageFromErrorResponse(response, R.string.vip_error_occurred);
                            String devMessage = response.getDeveloperMessage();
                            dialogCallback.onFail();
                            // 110 for VALIDATION_FAILED, 0 for any other error.
                            int exceptionCode = getAuthExceptionCodeForErrorResponse(response);
                            AuthException authException = new AuthException(exceptionCode, devMessage);
                            authException.setLocalizedMessage(userMessage);
                            signInCallback.onFail(Session.this, authException);
                        }
                    }

                    private int getAuthExceptionCodeForErrorResponse(ErrorResponse response) {
                        int exceptionCode = 0;
                        if(response.getErrorCode() == ErrorResponse.VIPErrorCode.VALIDATION_FAILED){
                            exceptionCode = 110;
                        }
                        return exceptionCode;
                    }
                };

                sendResetTokenToEmail(email, responseCallback);
            }

            @Override
            public void onDisplayMessage(AuthMessage message) {
                delegate.onDisplayMessage(message);
            }


        });

        final Session session = this;
        // if dialog is cancelled, return to the ready state
        dialog.setOnCancelListener((DialogInterface dialog1) -> {
            setSessionState(SessionState.READY);
            // Cancellation is reported as a failure with code 201.
            signInCallback.onFail(session, new AuthException(201, "Sign in dialog cancelled"));
        });
        showDialog(activity, dialog, SignInDialogFragment.TAG);
        return true;
    }

    /**
     * Sign out the current user
     *
     * @return true if sign out was successful. Returns false if the sign out process is inactive
     */
    public boolean signOut() {

        if (!isInitialized()) {
            return false;
        }
        // Sign out changes local state only and calls no back end. Listeners see two transitions,
        // SIGNED_OUT then READY. Any state other than AUTHENTICATED returns false and leaves the
        // state unchanged.
        if (state == SessionState.AUTHENTICATED) {
            setSessionState(SessionState.SIGNED_OUT);
            // all done signing out. Next state is ready.
            setSessionState(SessionState.READY);

            Logger.i(TAG, "User is now signed out");
            return true;
        }

        return false;
    }

    /**
     * Create a new account. A bottom sheet dialog will be displayed.
     *
     * @param callback Callback to parent
     * @return Whether or not an account is going to be created
     */
    public boolean createNewAccount(final FragmentActivity activity,
                                    final AuthCallback callback) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is required to instantiate a dialog for registration");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback is required to instantiate a dialog for registration");
        }

        if(!isInitialized()){
            AuthException authException = new AuthException(701, "Not Initialized!");
            authException.setLocalizedMessage(getErrorOccurredMessage());
            callback.onFail(this, authException);
            return false;
        }

        // The block is checked before the email-enabled check, so a block is reported as 501 with
        // the blocked message even when email sign in is also disabled.
        if (isRegistrationBlocked()) {
            Logger.d(TAG, "Registration is currently blocked.");
            setSessionState(SessionState.READY);
            AuthException authException = new AuthException(501, "Registration is currently blocked.");
            authException.setLocalizedMessage(getErrorBlockedMessage());
            callback.onFail(Session.this, authException);
            return false;
        }

        if(config.getSettings().getEmail().getEnabled()) {
            // USER_CREATING_ACCOUNT is the state that makes onSignUp below submit a fresh
            // registration.
            setSessionState(SessionState.USER_CREATING_ACCOUNT);

            // set provider to APE
            provider = SocialProvider.APE;

            Logger.i(TAG, "Create new account starting");

            // The cast requires getFields() to return an ArrayList; any other List type throws
            // ClassCastException.
            ArrayList<ProviderField> fields = (ArrayList<ProviderField>) config.getSettings().getEmail().getFields();

            RegistrationDialogFragment registrationDialogFragment = RegistrationDialogFragment.newInstance(countryCode, fields);


            registrationDialogFragment.setDialogCallback(new RegistrationDialogCallback() {

                @Override
                public void onSignUp(FragmentActivity activity,
                                     ProviderAuthRequest providerAuthRequest,
                                     AuthenticationRequest authenticationRequest,
                                     BaseDialogFragment.AuthDialogCallback dialogCallback) {
                    showProgressDialog();

                    // create a callback for the authentication
                    AuthCallback authCallback = new AuthCallback() {
                        @Override
                        public void onSuccess(ArouTokenResponse response) {
                            hideProgressDialog();
                            dialogCallback.onSuccess();
                            callback.onSuccess(response);
                            // On success every tracked dialog is closed, not just this one.
                            dismissAllDialogs();
                        }

                        @Override
                        public void onFail(Session session, AuthException authException) {
                            hideProgressDialog();
                            dialogCallback.onFail();
                            callback.onFail(Session.this, authException);
                        }
                    };

                    // First determine this was for auth token challenge from completing the profile
                    // or the fresh registration
                    if (getSessionState() == SessionState.USER_COMPLETING_ACCOUNT
                            && providerAuthRequest != null) {
                        // use the providerAuthRequest to do the token exchange
                        sendAuthTokenRequest(activity, providerAuthRequest, authCallback);
                    } else if (getSessionState() == SessionState.USER_CREATING_ACCOUNT) {
                        // this was a fresh registration and using the authenticationRequest
                        submitRegistration(activity, providerAuthRequest, authenticationRequest, authCallback);
                    }
                }

                @Override
                public void onDisplayMessage(AuthMessage message) {
                    delegate.onDisplayMessage(message);
                }


            });

            final Session session = this;
            // if dialog is cancelled, return to the ready state
            registrationDialogFragment.setOnCancelListener(dialog -> {
                setSessionState(SessionState.READY);
                // Cancellation is reported as a failure with code 202.
                callback.onFail(session, new AuthException(202, "Registration dialog cancelled"));
            });

            showDialog(activity, registrationDialogFragment, RegistrationDialogFragment.TAG);
            return true;
        } else{
            Logger.d(TAG, "Email sign in disabled.");
            setSessionState(SessionState.READY);
            AuthException authException = new AuthException(501, "Email sign in disabled.");
            authException.setLocalizedMessage(getErrorOccurredMessage());
            callback.onFail(Session.this, authException);
            return false;

        }
    }

    /**
     * Send the registration for APE
     * Submits registration data to VIP. The response will be sent to the {@code callback} for success or error.
     * The provided access token will be used in a
     * token request to determine next steps.
     *
     * @param providerAuthRequest The provider request to use with the authenticated exchange request
     * @param authenticationRequest The authentication request with necessary APE credentials
     * @param callback      Callback to handle the success or error of this registration. Client
     *                      cannot be null.
     */
    void submitRegistration(final FragmentActivity activity,
                            final ProviderAuthRequest providerAuthRequest,
                            AuthenticationRequest authenticationRequest,
                            final AuthCallback callback) {
        if (providerAuthRequest == null) {
            throw new IllegalArgumentException("Cannot use null registration data");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback is required, otherwise what good is this " +
                    "method call?");
        }
        if(authenticationRequest == null){
            throw new IllegalArgumentException("Authentication data cannot be null");
        }

        if(!isInitialized()){
            AuthException authException = new AuthException(701, "Not Initialized!");
            authException.setLocalizedMessage(getErrorOccurredMessage());
            callback.onFail(Session.this, authException);
            return;
        }



        // Ensure the provider is APE and use the provided registration data
        provider = SocialProvider.APE;

        /*
         * Check to see if registration has been blocked. A block lasts for one day from the time
         * it was set.
         */
        if (isRegistrationBlocked()) {
            // provider is already APE here, even though no request is sent.
            Logger.d(TAG, "Registration is currently blocked.");
            setSessionState(SessionState.READY);
            AuthException authException = new AuthException(501, "Registration Blocked.");
            authException.setLocalizedMessage(getErrorBlockedMessage());
            callback.onFail(Session.this, authException);
            return;
        }

        // Setup the callback for the network request to VIP
        VIPBackEnd.ResponseCallback<AuthenticationResponse> authResponseCallback =
                new VIPBackEnd.ResponseCallback<AuthenticationResponse>() {

                    // The registration succeeded initiate the APE access token exchange
                    @Override
                    public void onSuccess(AuthenticationResponse response) {
                        if (response != null) {
                            Logger.w(TAG, "APE token received");
                            // Store the auth token in our provider auth request if it doesn't already have
                            // one and initiate exchange
                            if (providerAuthRequest.getProviderOAuthToken() == null) {
                                providerAuthRequest.setProviderOAuthToken(new ProviderOAuthToken
                                        (response.getToken()));
                            }
                            // The registration result goes through the token exchange, which sets
                            // the final session state.
                            sendAuthTokenRequest(activity, providerAuthRequest, callback);
                        } else {
                            setSessionState(SessionState.READY);
                            // Received an unexpected response, notify the callback.
                            AuthException authException = new AuthException(109, "Empty registration response");
                            authException.setLocalizedMessage(getErrorOccurredMessage());
                            callback.onFail(Session.this, authException);
                        }
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        // Codes follow the session state when the error arrives; see
                        // getExceptionCodeForAPEErrorResponse.
                        handleAuthError(errorResponse, callback);
                    }
                };

        backEnd.getSubmitRegistrationResponse(authenticationRequest, authResponseCallback);
    }


    /**
     * Reset the password for a user account. Sends a password reset
     * token to the provided email address. Responses are sent to the given callback.
     *
     * @param emailAddress            the user's email address that will be used to send the
     *                                forgot password request
     * @param emailSendResponseCallback object used to handle error or success responses
     */
    public boolean sendResetTokenToEmail(final String emailAddress,
                                      final VIPResponseCallback emailSendResponseCallback) {

        // prevent api calls when not initialized
        if(!isInitialized()){
            // Returns false without calling the callback.
            return false;
        }

        Logger.i(TAG, "Sending request to VIP to email forgot password link to " + emailAddress);

        // Callback for network response
        VIPBackEnd.ResponseCallback<ApiResponse> apiResponseCallBack =
                new VIPBackEnd.ResponseCallback<ApiResponse>() {

                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (emailSendResponseCallback != null) {
                            // VIP got our forgot password request and sent the email
                            if (response != null) {
                                Logger.d(TAG, response.getMessge());
                                // The API message is passed both as the code and as the message
                                // argument.
                                emailSendResponseCallback.onSuccess(response.getMessge(), response.getMessge(), response);
                            } else {
                                // Default error message
                                emailSendResponseCallback.onFail(null);
                            }
                        }
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        // something went wrong in reaching out to VIP to send the email. Notify
                        // callback
                        setSessionState(SessionState.READY);
                        if(errorResponse != null) {
                            emailSendResponseCallback.onFail(errorResponse);
                        } else{
                            emailSendResponseCallback.onFail(null);
                        }
                    }
                };

        backEnd.sendResetTokenToEmail(emailAddress, apiResponseCallBack);
        return true;
    }

    /**
     * Select a user based mpx access token for TVE media usage reporting. This simply resolves a
     * tve idp user to a VIP user for reporting media usage.
     *
     * @param idpAccessToken A TVE media token created by the idp. This cannot be null.
     * @param tveUserId      A TVE user id for a silent user. This cannot be null.
     * @param callback       Object to handle success and error responses for account login. This
     *                       cannot be null.
     */
    public void sendTveUserId(FragmentActivity activity,
                              String idpAccessToken,
                              String tveUserId,
                              AuthCallback callback) {

        if(!isInitialized()){
            AuthException authException = new AuthException(701, "Not Initialized!");
            authException.setLocalizedMessage(getErrorOccurredMessage());
            callback.onFail(Session.this, authException);
            return;
        }

        // We need the tve provider to be enabled

        if(config.getSettings().getTve().getEnabled()) {

            // Both values are required. If either is empty the call fails with 801 and no request
            // is made.
            if(!TextUtils.isEmpty(idpAccessToken) && !TextUtils.isEmpty(tveUserId)){
                // get the tve provider
                provider = SocialProvider.TVE;
                // USER_ID_REPORTING makes a successful exchange end in READY instead of
                // AUTHENTICATED.
                setSessionState(SessionState.USER_ID_REPORTING);

                ProviderOAuthToken providerOAuthToken =
                        new ProviderOAuthToken(tveUserId, null, idpAccessToken);
                ProviderAuthRequest providerAuthRequest = ProviderAuthRequest.newInstance(appContext,
                        providerOAuthToken, null);
                sendAuthTokenRequest(activity, providerAuthRequest, callback);

            } else{
                setSessionState(SessionState.READY);
                AuthException authException = new AuthException(801, "User id or mediaToken is missing.");
                authException.setLocalizedMessage(getErrorOccurredMessage());
                callback.onFail(this, authException);
            }
        } else{
            setSessionState(SessionState.READY);
            AuthException authException = new AuthException(501, "TVE is disabled");
            authException.setLocalizedMessage(getErrorOccurredMessage());
            callback.onFail(this, authException);
            return;
        }

    }


    /**
     * Sends the APE access token request to VIP. The resulting APE token is then exchanged
     * through {@link #sendAuthTokenRequest(FragmentActivity, ProviderAuthRequest, AuthCallback)}.
     * The response will be sent to the {@code callback}.

     * @param authenticationRequest The provider access token request to send to VIP
     * @param authCallback          callback for success and error callback from VIP
     */
    void sendApeAccessTokenRequest(final FragmentActivity activity,
                                   AuthenticationRequest authenticationRequest,
                                   final AuthCallback authCallback) {

        VIPBackEnd.ResponseCallback<AuthenticationResponse> backEndTokenResponseCallback =
                new VIPBackEnd.ResponseCallback<AuthenticationResponse>() {

                    // APE token successfully retrieved. Use the token request to exchange it for an
                    // aro app store token request
                    @Override
                    public void onSuccess(AuthenticationResponse response) {
                        // The APE token from the credentials is not the final token. It is
                        // exchanged again under provider APE, which was set by the caller.
                        if (response != null) {
                            // create a new provider auth request using the resulting APE token
                            ProviderOAuthToken providerOAuthToken = new ProviderOAuthToken(response.getToken());
                            ProviderAuthRequest providerAuthRequest = ProviderAuthRequest.newInstance(appContext,
                                    providerOAuthToken);
                            // call to exchange this token for an aro app store token
                            sendAuthTokenRequest(activity, providerAuthRequest, authCallback);
                        } else {
                            // emit error to callback and set the auth state on the session to READY
                            setSessionState(SessionState.READY);

                            if (authCallback != null) {
                                AuthException authException = new AuthException(109, "Empty response for APE token");
                                authException.setLocalizedMessage(getErrorOccurredMessage());
                                authCallback.onFail(Session.this, authException);
                            }
                            Logger.d(TAG,"Empty response for APE token");
                        }
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        setSessionState(SessionState.READY);
                        handleAuthError(errorResponse, authCallback);
                    }
                };

        // send the request and wait for response from VIP
        backEnd.getApeAccessTokenResponse(authenticationRequest, backEndTokenResponseCallback);
    }


    /**
     * Request a token response from VIP for the current provider. The response will contain an
     * access token that can be used as an app access token. This method requires a provider,
     * access token, and user information see: {@link ProviderAuthRequest}
     * <p>
     * A validation failure with field errors starts the account completion flow through
     * {@link Session#validateUserAccount(FragmentActivity, AuthCallback, ErrorResponse, ProviderAuthRequest)}
     *
     * @param providerAuthRequest object that contains the access token for an existing social
     *                            provider
     * @param authCallback       callback of token response success and list of possible errors
     */
    void sendAuthTokenRequest(FragmentActivity activity,
                              ProviderAuthRequest providerAuthRequest,
                              final AuthCallback authCallback) {
        if(authCallback == null) {
            throw new IllegalArgumentException("Callback is required.");
        }

        if(!isInitialized()){
            AuthException authException = new AuthException(701, "Not Initialized!");
            authException.setLocalizedMessage(getErrorOccurredMessage());
            authCallback.onFail(Session.this, authException);
            return;
        }

        // Setup the callback for the network request
        VIPBackEnd.ResponseCallback<ArouTokenResponse> vipTokenResponseCallBack =
                new VIPBackEnd.ResponseCallback<ArouTokenResponse>() {

                    @Override
                    public void onSuccess(ArouTokenResponse response) {
                        if (response != null) {
                            if(response.getToken() != null) {
                                // A token received during USER_ID_REPORTING returns the session to
                                // READY, not AUTHENTICATED. That flow resolves a TVE user for
                                // reporting and does not sign anyone in.
                                if(getSessionState() != SessionState.USER_ID_REPORTING) {
                                    setSessionState(SessionState.AUTHENTICATED);
                                } else{
                                    setSessionState(SessionState.READY);
                                }

                                authCallback.onSuccess(response);
                            } else {
                                setSessionState(SessionState.READY);
                                // A response without a token gets a provider-specific code: 104
                                // Facebook, 105 Twitter, 106 APE, 107 TVE, 0 with no provider set.
                                AuthException authException = new AuthException(getCurrentProviderErrorCode(),"Token request failed");
                                authException.setLocalizedMessage(getErrorOccurredMessage());
                                authCallback.onFail(Session.this, authException);

                            }
                        } else {
                            setSessionState(SessionState.READY);
                            AuthException authException = new AuthException(109,"Token request is empty");
                            authException.setLocalizedMessage(getErrorOccurredMessage());
                            authCallback.onFail(Session.this, authException);
                        }

                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        // something went wrong with the token request.
                        if (getSessionState() == SessionState.AUTHENTICATING) {
                            setSessionState(SessionState.READY);
                        }

                        if(errorResponse != null) {
                            ErrorResponse.VIPErrorCode vipErrorCode = errorResponse.getErrorCode();
                            Logger.i(TAG, "Network error occurred: " + vipErrorCode);
                            String userMessage;
                            // Only a null user message falls back here. loadConfiguration also
                            // treats an empty one as missing.
                            if (errorResponse.getUserMessage() != null) {
                                userMessage = errorResponse.getUserMessage();
                            } else {
                                userMessage = getErrorOccurredMessage();
                            }
                            String debugMessage = errorResponse.getDeveloperMessage();

                            if (vipErrorCode == ErrorResponse.VIPErrorCode.VALIDATION_FAILED) {
                                handleValidationError(errorResponse, userMessage, debugMessage);
                            } else {
                                // Failures other than validation all map to 109 and carry VIP's
                                // developer message.
                                AuthException authException = new AuthException(109,debugMessage);
                                authException.setLocalizedMessage(userMessage);
                                authCallback.onFail(Session.this, authException);
                            }
                        } else{
                            // A null error response maps to 602 with the generic message.
                            AuthException authException = new AuthException(602);
                            authException.setLocalizedMessage(getErrorOccurredMessage());
                            authCallback.onFail(Session.this, authException);
                        }
                    }

                    private void handleValidationError(ErrorResponse errorResponse, String userMessage,
                                                       String debugMessage) {
                        // check to see if this is a validation for account
                        List<FieldError> errors = errorResponse.getFieldErrors();

                        // Field errors mean the account lacks data. Instead of failing, the
                        // completion dialog opens and authCallback is answered from there. Without
                        // field errors the code is 102 while creating or completing an account,
                        // otherwise 109.
                        if (errors != null && !errors.isEmpty()) {
                            // errors are not empty, user must complete the fields
                            validateUserAccount(activity, authCallback, errorResponse, providerAuthRequest);
                        } else {
                            AuthException authException;
                            if(getSessionState() == SessionState.USER_COMPLETING_ACCOUNT  || getSessionState() == SessionState.USER_CREATING_ACCOUNT){
                                authException = new AuthException(102,debugMessage);
                            } else{
                                authException = new AuthException(109,debugMessage);
                            }
                            authException.setLocalizedMessage(userMessage);
                            authCallback.onFail(Session.this, authException);
                        }

                    }
                };

        // provider is read when the request is sent, so every caller must set it first. Its
        // getName() value identifies the provider to the back end. A null provider throws
        // NullPointerException here.
        backEnd.getAuthTokenResponse(provider.getName(), providerAuthRequest, vipTokenResponseCallBack);
    }

    /**
     * Determines if the user account is valid
     * Call this to ensure the current user is valid. If the user's account is not valid but is still in
     * the process of being modified (such as registration form completion) this call will cause
     * the next state to be {@link SessionState#USER_COMPLETING_ACCOUNT} and shows a dialog
     * with the fields to complete.
     *
     * @param providerAuthRequest Authentication request that was attempted
     */
    boolean validateUserAccount(FragmentActivity activity,
                             AuthCallback callback,
                             ErrorResponse errorResponse,
                             ProviderAuthRequest providerAuthRequest) {
        if(callback == null) {
            throw new IllegalArgumentException("Callback is required.");
        }
        if (activity == null) {
            throw new IllegalArgumentException("activity is required to instantiate a dialog for registration");
        }
        if(!isInitialized()){
            AuthException authException = new AuthException(701, "Not Initialized!");
            authException.setLocalizedMessage(getErrorOccurredMessage());
            callback.onFail(Session.this, authException);
            return false;
        }

        Logger.i(TAG, "Completion of account starting");


        // A null errorResponse fails with 103 and READY. An active block fails with 501 before the
        // state changes.
        if (errorResponse != null) {
            if (isRegistrationBlocked()) {
                Logger.d(TAG, "Registration is currently blocked.");
                setSessionState(SessionState.READY);
                AuthException authException = new AuthException(501, "Registration is currently blocked.");
                authException.setLocalizedMessage(getErrorBlockedMessage());
                callback.onFail(Session.this, authException);
                return false;
            }

            // Error handling while the dialog is open depends on this state: 103 in
            // getExceptionCodeForAPEErrorResponse and 102 in handleValidationError.
            setSessionState(SessionState.USER_COMPLETING_ACCOUNT);

            Logger.i(TAG, "Completion of account starting");

            showCompletingRegistrationDialog(activity, callback, errorResponse, providerAuthRequest);
            return true;

        } else{
            setSessionState(SessionState.READY);
            AuthException authException = new AuthException(103, "fields are null");
            authException.setLocalizedMessage(getErrorOccurredMessage());
            callback.onFail(Session.this, authException);
            return false;
        }
    }

    void showCompletingRegistrationDialog(FragmentActivity activity,
                                          final AuthCallback callback,
                                          ErrorResponse errorResponse,
                                          ProviderAuthRequest providerAuthRequest) {
        RegistrationDialogFragment registrationDialogFragment;

        ProviderSettings ps = null;
        // The settings follow the provider whose exchange failed. With no provider, or no fields,
        // the caller gets 103 and the state stays USER_COMPLETING_ACCOUNT.
        if(provider != null) {
            switch (provider) {
                case FACEBOOK:
                    ps = getConfig().getSettings().getFacebook();
                    break;
                case TWITTER:
                    ps = getConfig().getSettings().getTwitter();
                    break;
                case APE:
                    ps = getConfig().getSettings().getEmail();
                    break;
                case TVE:
                    ps = getConfig().getSettings().getTve();
                    break;
            }
        }

        // show the dialog with fields if we have them
        if(ps != null && ps.getFields() != null) {
            // Same ArrayList requirement as in createNewAccount.
            ArrayList<ProviderField> fields = (ArrayList<ProviderField>) ps.getFields();
            registrationDialogFragment =
                    RegistrationDialogFragment.newInstance(countryCode, fields, errorResponse,
                            providerAuthRequest);
        } else{
            AuthException authException = new AuthException(103);
            authException.setLocalizedMessage(getErrorOccurredMessage());
            callback.onFail(Session.this, authException);
            return;
        }


        registrationDialogFragment.setDialogCallback(new RegistrationDialogCallback() {

            @Override
            public void onSignUp(FragmentActivity activity, ProviderAuthRequest providerAuthRequest,
                                 AuthenticationRequest authenticationRequest1, BaseDialogFragment.AuthDialogCallback dialogCallback) {
                showProgressDialog();
                // Every sign-up from this dialog is a token exchange using the request the dialog
                // returns; no registration is submitted.
                AuthCallback roAuthCallback = new AuthCallback() {
                    @Override
                    public void onSuccess(ArouTokenResponse response) {
                        hideProgressDialog();
                        dialogCallback.onSuccess();
                        callback.onSuccess(response);
                        // Closes every tracked dialog after a successful completion.
                        dismissAllDialogs();
                    }

                    @Override
                    public void onFail(Session session, AuthException authException) {
                        hideProgressDialog();
                        dialogCallback.onFail();
                        callback.onFail(Session.this, authException);
                    }
                };
                // use the providerAuthRequest to do the token exchange
                sendAuthTokenRequest(activity, providerAuthRequest, roAuthCallback);
            }

            @Override
            public void onDisplayMessage(AuthMessage message) {
                delegate.onDisplayMessage(message);
            }


        });

        final Session session = this;
        // if dialog is cancelled, return to the ready state
        registrationDialogFragment.setOnCancelListener(dialog -> {
            setSessionState(SessionState.READY);
            // The block is read at cancel time, so a block recorded while the dialog was open
            // turns the 203 into a 501.
            boolean registrationBlocked = isRegistrationBlocked();
            if (registrationBlocked) {
                AuthException authException = new AuthException(501, "Registration has been blocked");
                authException.setLocalizedMessage(getErrorBlockedMessage());
                callback.onFail(session, authException);
            } else {
                callback.onFail(session, new AuthException(203, "Registration dialog cancelled"));
            }
        });

        showDialog(activity, registrationDialogFragment, RegistrationDialogFragment.TAG);
    }

    /**
     * Check if user can register
     * The "SocialMediaRegBlockedSince" preference holds the time in milliseconds when the block
     * was set (-1 means no block). Registration stays blocked for one day from that time; an
     * expired block is removed.
     *
     * @return true if registration is currently blocked
     */
    boolean isRegistrationBlocked() {
        Logger.d(TAG, "Check if registration is blocked");
        // 1000 * 60 * 60 * 24 = 86,400,000. It is computed in int arithmetic and fits well below
        // Integer.MAX_VALUE before it widens to long.
        final long DAY_IN_MS = 1000 * 60 * 60 * 24;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        // -1 marks "no block". Any other value is compared as milliseconds on the same clock as
        // Calendar.getTimeInMillis().
        long regBlockedSince = preferences.getLong("SocialMediaRegBlockedSince", -1);

        boolean isBlocked;
        // check if a block date exists
        if (regBlockedSince == -1) {
            Logger.d(TAG, "Registration is not blocked");
            return false;
        }

        // check if the current date is after 24 hours from the block date
        long current = Calendar.getInstance().getTimeInMillis() - regBlockedSince;
        // true if within a day timespan in ms
        isBlocked = current <= DAY_IN_MS;

        if (isBlocked) {
            Logger.d(TAG, "Blocked, time left: " + (DAY_IN_MS - current) + " ms");
        } else {
            Logger.d(TAG, "Block over");
            // Checking has a side effect: an expired block is deleted, so the next call returns
            // false at the -1 test.
            removeRegistrationBlock();
        }
        return isBlocked;
    }

    /**
     * Removes the block on Social Media Registrations
     */
    void removeRegistrationBlock() {
        Logger.i(TAG, "Removing registration block");
        SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(appContext).edit();
        editor.remove("SocialMediaRegBlockedSince");
        // apply() writes to disk in the background, but the in-memory preferences drop the key at
        // once, so an immediate re-check already sees no block.
        editor.apply();
    }

    /**
     * Handles errors that come back as a response to APE requests such as registration or
     * authentication. Distinguishes the state of {@link Session}, and makes a best guess effort
     * to determine which exception message should be sent back to the {@link AuthCallback} object
     *
     * @param errorResponse Error response from the back end
     */
    void handleAuthError(ErrorResponse errorResponse, final AuthCallback authCallback) {
        if (errorResponse != null) {
            String messageAsString =
                    createUserMessageFromErrorResponse(errorResponse, R.string.vip_error_occurred);
            String developerMessage = errorResponse.getDeveloperMessage();
            // The state is read when the error arrives, not when the request was sent.
            SessionState sessionState = state;
            int errorCode = getExceptionCodeForAPEErrorResponse(sessionState, errorResponse);
            AuthException authException = new AuthException(errorCode, developerMessage);
            authException.setLocalizedMessage(messageAsString);
            authCallback.onFail(this, authException);
        } else{
            // A null error response maps to 109 with the generic message.
            AuthException authException = new AuthException(109);
            authException.setLocalizedMessage(getErrorOccurredMessage());
            authCallback.onFail(this, authException);
        }
    }

    // Picks the exception code from the error code and the current session state
    private int getExceptionCodeForAPEErrorResponse(SessionState sessionState, ErrorResponse errorResponse) {
        int errorCode;
        // VALIDATION_FAILED always maps to 110. Other errors map by session state: 102 while
        // creating an account, 103 while completing one, 101 otherwise. Example: a registration
        // error during USER_CREATING_ACCOUNT gives 102.
        if(errorResponse.getErrorCode() == ErrorResponse.VIPErrorCode.VALIDATION_FAILED) {
            errorCode = 110;
        } else{
            switch (sessionState){
                case USER_CREATING_ACCOUNT:
                    errorCode = 102;
                    break;
                case USER_COMPLETING_ACCOUNT:
                    errorCode = 103;
                    break;
                default:
                    errorCode = 101;
                    break;
            }
        }
        return errorCode;
    }

    /**
     * Creates a user message from the given error response
     *
     * @param errorResponse   Error response received from a rest call
     * @param defaultResStrId The resId to look up on the resource bundle to serve as a default
     *                        message
     * @return the joined field error messages, else the user message returned from VIP, or the
     * default message if there is no error response
     */
    String createUserMessageFromErrorResponse(ErrorResponse errorResponse, int defaultResStrId) {
        // check if the error is a validation error
        if (errorResponse != null) {
            // Field error messages take priority over VIP's user message. The default resource
            // string is used only when errorResponse itself is null.
            String errorMessages = concatFieldErrors(errorResponse.getFieldErrors());
            if (!TextUtils.isEmpty(errorMessages)) {
                return errorMessages;
            }
            return errorResponse.getUserMessage();
        }
        return appContext.getString(defaultResStrId);
    }

    /**
     * Iterates over a field errors and their respective field errors and concatenates them
     * into a string separated by a new line
     *
     * @param fieldErrors List of field errors to iterate
     * @return a string separated by a new line delimiter
     */
    private String concatFieldErrors(List<FieldError> fieldErrors) {
        // Both levels join with "\n", so the result does not show where one field's messages end
        // and the next field's begin.
        StringJoiner joiner = new StringJoiner("\n");
        if (fieldErrors != null) {
            for (FieldError fieldError : fieldErrors) {
                List<com.quadafen.identityauth.model.gson.Error> concatErrors = fieldError.getErrors();
                joiner.add(concatErrors(concatErrors));

            }
        }
        return joiner.join();
    }

    /**
     * Iterates over list of "error" objects which is a tag containing details about an error and
     * concatenates specific fields into a string separated by a new line.
     *
     * @param errorList List of field errors to iterate
     * @return a string separated by a new line delimiter
     */
    private String concatErrors(List<com.quadafen.identityauth.model.gson.Error> errorList) {
        StringJoiner joiner = new StringJoiner("\n");
        if (errorList != null) {
            for (com.quadafen.identityauth.model.gson.Error error : errorList) {
                joiner.add(error.getErrorMessage());
            }
        }
        return joiner.join();
    }

    /**
     * Displays a progress dialog so the user knows the open screen is busy making an API request
     */
    void showProgressDialog() {
        isInProgress = true;

        for(BaseDialogFragment<?> fragment : activeFragments){
            fragment.showProgressDialog();
        }
    }

    /**
     *  Hides a progress dialog after making an API call
     */
    void hideProgressDialog() {
        isInProgress = false;

        for(BaseDialogFragment<?> fragment : activeFragments){
            fragment.hideProgressDialog();
        }
    }


    /**
     * Code for a token response that arrives without a token, chosen by the provider in use when
     * the response is handled.
     */
    private int getCurrentProviderErrorCode() {
        if(provider != null) {
            switch (provider) {
                case FACEBOOK:
                    return 104;
                case TWITTER:
                    return 105;
                case APE:
                    return 106;
                case TVE:
                    return 107;
            }
        }
        return 0;
    }

    /**
     * Holds the dialogs between onStarted and onStopped. The progress methods and
     * dismissAllDialogs reach only these.
     */
    List<BaseDialogFragment<?>> activeFragments = new LinkedList<>();
    void showDialog(FragmentActivity activity,
                    BaseDialogFragment dialogFragment,
                    String tag) {
        final Session session = this;
        dialogFragment.setFragmentStateListener(new BaseDialogFragment.FragmentStateListener() {
            @Override
            public void onStarted(BaseDialogFragment<?> fragment) {
                // Fragments register when they start, not when they are shown. A fragment that
                // starts while isInProgress is set shows the progress at once.
                activeFragments.add(fragment);
                // a fragment started while a request is running shows the progress too
                if(session.isInProgress) {
                    fragment.showProgressDialog();
                }
            }

            @Override
            public void onStopped(BaseDialogFragment<?> fragment) {
                // The progress is hidden before the fragment leaves the list, since it receives no
                // later hide call.
                fragment.hideProgressDialog();
                activeFragments.remove(fragment);
            }
        });
        dialogFragment.show(activity.getSupportFragmentManager(), tag);
    }

    void dismissAllDialogs(){
        for (BaseDialogFragment<?> fragment : activeFragments){
            fragment.dismissSafely();
        }
        // Cleared after dismissing, so no closed dialog receives later progress calls.
        activeFragments.clear();
    }

    /**
     * Every state past NOT_INITIALIZED counts, including AUTHENTICATING, so a second sign-in
     * started mid-flow is not rejected by this check.
     */
    private boolean isInitialized(){
        return state != SessionState.NOT_INITIALIZED;
    }

    private String getErrorOccurredMessage(){
        return appContext.getString(R.string.vip_error_occurred);
    }

    private String getErrorBlockedMessage(){
        return appContext.getString(R.string.vip_error_blocked);
    }
}
