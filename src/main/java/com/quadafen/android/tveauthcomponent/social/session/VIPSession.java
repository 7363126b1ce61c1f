/*
 * Implements the social session on top of the identityauth Session. initialize creates the Session
 * with a VIPDelegate for user messages, loads the remote app configuration, and turns its
 * Facebook, Twitter and email settings into enabled flags on the controller's SocialMediator. Each
 * login method wraps its AuthListener in an AuthCallback that maps the library's error code to a
 * SocialException code. sendUserId first serves a still-valid token from the optional
 * ITokenRepository; otherwise it asks the Session and caches the returned token. The Session field
 * is set only in initialize, so every other call that uses it needs initialize to have run with a
 * controller and a non-empty host URL.
 */
package com.quadafen.android.tveauthcomponent.social.session;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.quadafen.android.tveauthcomponent.component.PassController;
import com.quadafen.android.tveauthcomponent.component.SocialMediator;
import com.quadafen.android.tveauthcomponent.delegate.DelegateUtils;
import com.quadafen.android.tveauthcomponent.error.TVEMessage;
import com.quadafen.android.tveauthcomponent.social.SocialException;
import com.quadafen.android.tveauthcomponent.social.repository.ITokenRepository;
import com.quadafen.identityauth.AuthComponentDelegate;
import com.quadafen.identityauth.Session;
import com.quadafen.identityauth.event.AppConfigCallback;
import com.quadafen.identityauth.event.AuthCallback;
import com.quadafen.identityauth.exception.AuthException;
import com.quadafen.identityauth.exception.AuthMessage;
import com.quadafen.identityauth.exception.VIPException;
import com.quadafen.identityauth.model.gson.AppConfig;
import com.quadafen.identityauth.model.gson.ArouTokenResponse;
import com.quadafen.identityauth.model.gson.Settings;

public class VIPSession implements ISocialSession {

    private PassController controller;
    private String hostUrl;
    private final String brandId;
    private final String appId;
    /**
     * Assigned only in initialize, and left null when the controller is missing or the host URL is
     * empty, so calls that use it before then throw NullPointerException.
     */
    Session session;
    /**
     * Optional; when it is null, sendUserId always goes to the network and nothing is cached.
     */
    private ITokenRepository tokenRepository;

    public VIPSession(PassController controller, String hostUrl, String brandId, String appId) {
        this.controller = controller;
        this.hostUrl = hostUrl;
        this.brandId = brandId;
        this.appId = appId;
    }

    /**
     * Must be set before sendUserId to take effect; the field is read both when the call starts
     * and when the response arrives.
     */
    public void setTokenRepository(ITokenRepository tokenRepository) {
        this.tokenRepository = tokenRepository;
    }

    @Override
    public void initialize(final InitializationCompleteListener initializationCompleteListener) {
        // Without a controller or a host URL, no Session is created and the listener hears
        // onFailed at once, synchronously.
        if (controller != null && !TextUtils.isEmpty(hostUrl)) {
            // The delegate gets the controller's callback helper, so Session messages reach the
            // component's display path.
            VIPDelegate vipDelegate = new VIPDelegate(controller.getCallbackHelper());
            session = new Session(controller.getContext(), vipDelegate, hostUrl, brandId, appId);
            // The Session already exists at this point, even if loading the configuration later
            // fails. onCompleted comes only after the login flags are set, so listeners see the
            // final flags.
            loadConfiguration(new AppConfigListener() {
                @Override
                public void onSuccess(AppConfig appConfig) {
                    setLoginMethodsStatuses(appConfig);
                    initializationCompleteListener.onCompleted();
                }

                @Override
                public void onFail() {
                    initializationCompleteListener.onFailed();
                }
            });
        } else {
            initializationCompleteListener.onFailed();
        }
    }

    @Override
    public void loginFB(final Activity activity, String fbToken,
            final AuthListener listener) {
        AuthCallback callback = new AuthCallback() {
            @Override
            public void onSuccess(ArouTokenResponse arouTokenResponse) {
                listener.onSuccess();
            }

            @Override
            public void onFail(Session sender, AuthException exception) {
                // Codes 201, 202, 203 and 110 pass through unchanged, 701 becomes 109, and any
                // other code becomes 104. The AuthException stays attached as the cause, so its
                // message and localized message carry through.
                SocialException exceptionCode;
                switch (exception.getCode()) {
                    case 201:
                        exceptionCode = new SocialException(201, exception);
                        break;
                    case 202:
                        exceptionCode = new SocialException(202, exception);
                        break;
                    case 203:
                        exceptionCode = new SocialException(203, exception);
                        break;
                    case 701:
                        exceptionCode = new SocialException(109, exception);
                        break;
                    case 110:
                        exceptionCode = new SocialException(110, exception);
                        break;
                    default:
                        exceptionCode = new SocialException(104, exception);
                        break;
                }
                listener.onFail(exceptionCode);
            }
        };
        // The activity must be a FragmentActivity; any other Activity throws ClassCastException
        // here before a request starts.
        session.signInWithFacebook((FragmentActivity) activity, fbToken, callback);
    }

    @Override
    public void loginTwitter(final Activity activity, String twToken, String twSecret,
            final AuthListener listener) {
        AuthCallback callback = new AuthCallback() {
            @Override
            public void onSuccess(ArouTokenResponse tokenResponse) {
                listener.onSuccess();
            }

            @Override
            public void onFail(Session sender, AuthException exception) {
                // Same mapping as the Facebook login except for the fallback: an unlisted code
                // becomes 105, so a failure with code 999 reaches the listener as 105.
                SocialException exceptionCode;
                switch (exception.getCode()) {
                    case 201:
                        exceptionCode = new SocialException(201, exception);
                        break;
                    case 202:
                        exceptionCode = new SocialException(202, exception);
                        break;
                    case 203:
                        exceptionCode = new SocialException(203, exception);
                        break;
                    case 701:
                        exceptionCode = new SocialException(109, exception);
                        break;
                    case 110:
                        exceptionCode = new SocialException(110, exception);
                        break;
                    default:
                        exceptionCode = new SocialException(105, exception);
                        break;
                }
                listener.onFail(exceptionCode);
            }
        };
        session.signInWithTwitter((FragmentActivity) activity, twToken, twSecret, callback);
    }

    @Override
    public boolean loginEmail(final Activity activity,
            final AuthListener signInListener, final AuthListener signUpListener) {
        // Sign-up and sign-in get separate callbacks, and each reports only to its own listener;
        // which one fires is up to Session.signIn.
        AuthCallback signUp = new AuthCallback() {
            @Override
            public void onSuccess(ArouTokenResponse tokenResponse) {
                signUpListener.onSuccess();
            }

            @Override
            public void onFail(Session sender, AuthException exception) {
                // Same table as the social logins, plus 302 passes through unchanged; any other
                // code becomes 102 for sign-up.
                SocialException exceptionCode;
                switch (exception.getCode()) {
                    case 201:
                        exceptionCode = new SocialException(201, exception);
                        break;
                    case 202:
                        exceptionCode = new SocialException(202, exception);
                        break;
                    case 203:
                        exceptionCode = new SocialException(203, exception);
                        break;
                    case 701:
                        exceptionCode = new SocialException(109, exception);
                        break;
                    case 110:
                        exceptionCode = new SocialException(110, exception);
                        break;
                    case 302:
                        exceptionCode = new SocialException(302, exception);
                        break;
                    default:
                        exceptionCode = new SocialException(102, exception);
                        break;
                }
                signUpListener.onFail(exceptionCode);
            }
        };
        AuthCallback signIn = new AuthCallback() {
            @Override
            public void onSuccess(ArouTokenResponse tokenResponse) {
                signInListener.onSuccess();
            }

            @Override
            public void onFail(Session sender, AuthException exception) {
                // Same table as sign-up, but the fallback is 101, so an unlisted code tells the
                // two flows apart.
                SocialException exceptionCode;
                switch (exception.getCode()) {
                    case 201:
                        exceptionCode = new SocialException(201, exception);
                        break;
                    case 202:
                        exceptionCode = new SocialException(202, exception);
                        break;
                    case 203:
                        exceptionCode = new SocialException(203, exception);
                        break;
                    case 701:
                        exceptionCode = new SocialException(109, exception);
                        break;
                    case 110:
                        exceptionCode = new SocialException(110, exception);
                        break;
                    case 302:
                        exceptionCode = new SocialException(302, exception);
                        break;
                    default:
                        exceptionCode = new SocialException(101, exception);
                        break;
                }
                signInListener.onFail(exceptionCode);
            }
        };
        // Returns Session.signIn's own boolean unchanged; a FragmentActivity is required here, as
        // in the other logins.
        return session.signIn((FragmentActivity) activity, signIn, signUp);
    }

    @Override
    public void sendUserId(final Activity activity, final String userId, String userIdToken,
            final TokenCallback callback) {
        AuthCallback authCallback = new AuthCallback() {
            @Override
            public void onSuccess(ArouTokenResponse tokenResponse) {
                // The token is cached before the caller is told, so a sendUserId issued from
                // inside onSuccess can already find it in the repository.
                saveTokenFromResponseToRepository(tokenResponse);
                callback.onSuccess(tokenResponse.getToken());
            }

            @Override
            public void onFail(Session sender, AuthException exception) {
                // 701 becomes 109, 501 becomes 303, and every other code becomes 301.
                SocialException socialException;
                if (exception.getCode() == 701) {
                    socialException = new SocialException(109, exception);
                } else if (exception.getCode() == 501) {
                    socialException = new SocialException(303, exception);
                } else {
                    socialException = new SocialException(301, exception);
                }
                callback.onFail(socialException);
            }

            // Reads tokenRepository when the response arrives, so a repository that was set or
            // cleared in the meantime is the one used.
            private void saveTokenFromResponseToRepository(ArouTokenResponse tokenResponse) {
                if (tokenRepository != null) {
                    // A missing TTL is stored as 0. With RealtimeTokenValidator such a token
                    // counts as expired at once, so the next sendUserId asks the server again.
                    tokenRepository.putTokenForUser(tokenResponse.getToken(),
                            tokenResponse.getTokenTtl() != null ? tokenResponse.getTokenTtl() : 0, userId);
                }
            }
        };
        // A cached valid token short-circuits the request: the callback fires synchronously with
        // it, and userIdToken and the activity go unused.
        if (tokenRepository != null && tokenRepository.hasValidTokenForUser(userId)) {
            String token = tokenRepository.getTokenForUser(userId);
            callback.onSuccess(token);
        } else {
            session.sendTveUserId((FragmentActivity) activity, userId, userIdToken, authCallback);
        }
    }

    @Override
    public SocialSessionState getSessionState() {
        // Library states with the same name map one to one; any library state not listed here
        // falls back to READY.
        switch (session.getSessionState()) {
            case NOT_INITIALIZED:
                return SocialSessionState.NOT_INITIALIZED;
            case USER_ID_REPORTING:
                return SocialSessionState.USER_ID_REPORTING;
            case USER_CREATING_ACCOUNT:
                return SocialSessionState.USER_CREATING_ACCOUNT;
            case USER_COMPLETING_ACCOUNT:
                return SocialSessionState.USER_COMPLETING_ACCOUNT;
            case AUTHENTICATING:
                return SocialSessionState.AUTHENTICATING;
            case AUTHENTICATED:
                return SocialSessionState.AUTHENTICATED;
            case SIGNED_OUT:
                return SocialSessionState.SIGNED_OUT;
            case READY:
                return SocialSessionState.READY;
            default:
                return SocialSessionState.READY;
        }
    }

    @Override
    public void signOut() {
        // Sign-out is left entirely to the Session; the token repository is not cleared, so a
        // cached token for the user stays valid until it expires.
        session.signOut();
    }

    @Override
    public void setCountryCode(String iso3CountryCode) {
        session.setCountryCode(iso3CountryCode);
    }

    /**
     * Adapts the library callback; the VIPException is dropped, so listeners learn only that
     * loading failed.
     */
    public void loadConfiguration(final AppConfigListener appConfigListener) {
        AppConfigCallback callback = new AppConfigCallback() {
            @Override
            public void onSuccess(AppConfig configuration) {
                appConfigListener.onSuccess(configuration);
            }

            @Override
            public void onFail(VIPException exception) {
                appConfigListener.onFail();
            }
        };
        session.loadConfiguration(callback);
    }

    void setLoginMethodsStatuses(AppConfig appConfig) {
        // Each login type is enabled only when its settings block is present and reports enabled;
        // a missing block disables that login type.
        Settings settings = appConfig.getSettings();
        // When reached from initialize, controller is non-null because initialize only takes this
        // path after its null check.
        SocialMediator socialMediator = controller.getSocialMediator();
        socialMediator.setFacebookLoginEnabled(settings.getFacebook() != null &&
                settings.getFacebook().getEnabled());
        socialMediator.setTwitterLoginEnabled(settings.getTwitter() != null &&
                settings.getTwitter().getEnabled());
        socialMediator.setEmailLoginEnabled(settings.getEmail() != null &&
                settings.getEmail().getEnabled());
    }

    /**
     * Bridges the Session's message events to the component: each AuthMessage becomes a TVEMessage
     * with the same localized text, sent through DelegateUtils.sndDisplayMessage.
     */
    static class VIPDelegate implements AuthComponentDelegate {

        /**
         * The controller's callback helper, passed in from initialize.
         */
        final DelegateUtils delegateUtils;

        VIPDelegate(DelegateUtils delegateUtils) {
            this.delegateUtils = delegateUtils;
        }

        @Override
        public void onDisplayMessage(AuthMessage message) {
            TVEMessage tveMessage = convertAuthMessageToTVEMessage(message);
            delegateUtils.sndDisplayMessage(tveMessage);
        }

        TVEMessage convertAuthMessageToTVEMessage(AuthMessage message) {
            TVEMessage tveMessage;
            // VALIDATION_FAILED maps to SOCIAL_FIELD_VALIDATION_FAILED, and
            // RESET_PASSWORD_CHECK_EMAIL maps to the type of the same name; every other message
            // type is shown as SOCIAL_LOGIN_FAILED.
            switch (message.getType()) {
                case VALIDATION_FAILED:
                    tveMessage = new TVEMessage(message.getLocalizedMessage(),
                            TVEMessage.MessageType.SOCIAL_FIELD_VALIDATION_FAILED);
                    break;
                case RESET_PASSWORD_CHECK_EMAIL:
                    tveMessage = new TVEMessage(message.getLocalizedMessage(),
                            TVEMessage.MessageType.RESET_PASSWORD_CHECK_EMAIL);
                    break;
                default:
                    tveMessage = new TVEMessage(message.getLocalizedMessage(),
                            TVEMessage.MessageType.SOCIAL_LOGIN_FAILED);
                    break;
            }
            return tveMessage;
        }
    }
}
