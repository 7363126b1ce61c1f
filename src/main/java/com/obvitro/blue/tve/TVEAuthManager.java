/*
 * Wraps the TVE auth component and turns its callbacks into app state. initialize stores a
 * configuration and subscribes to the initialization Single, which calls the component and routes
 * the result through nickTVEDelegate. The manager's own tveEventListener is registered on that
 * delegate; it records each subscriber in latestSubscriber and activates the auth bridge. Login,
 * status, logout and media token results come back through the private callback fields, which
 * forward to the delegate or the bridge. initialize must run first: checkStatus and
 * refreshMediaToken do nothing until initialization has a value, and the Single-returning methods
 * wait for it.
 */
package com.obvitro.blue.tve;

import android.content.Intent;

import com.google.common.base.Optional;
import com.obvitro.blue.BuildConfig;
import com.obvitro.blue.metrics.reporting.TVEReporter;
import com.obvitro.blue.support.UserSupportTveErrorHelper;
import com.obvitro.blue.tve.errors.TveNotInitializedException;
import com.android.volley.ServerError;
import com.quadafen.android.auth.AuthBridge;
import com.quadafen.android.auth.AuthBridgeImpl;
import com.quadafen.android.auth.AuthProvider;
import com.quadafen.android.auth.AuthToken;
import com.quadafen.android.tveauthcomponent.callback.TVECheckStatusCallback;
import com.quadafen.android.tveauthcomponent.callback.TVEInitializationCallback;
import com.quadafen.android.tveauthcomponent.callback.TVELoginCallback;
import com.quadafen.android.tveauthcomponent.callback.TVELogoutCallback;
import com.quadafen.android.tveauthcomponent.callback.TVEMediaTokenCallback;
import com.quadafen.android.tveauthcomponent.component.TVEComponent;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.error.TVEMessage;
import com.quadafen.android.tveauthcomponent.model.TVEConfiguration;
import com.quadafen.android.tveauthcomponent.utils.Protocol;
import com.quadafen.android.tveauthcomponent.model.TVEProvider;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;
import com.quadafen.android.tveauthcomponent.model.TVEToken;
import com.quadafen.functional.Supplier;

import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import timber.log.Timber;

public class TVEAuthManager {

    private final TVEComponent tveInstance;
    private final NickTVEDelegate nickTVEDelegate;
    private final AuthBridge authBridge;
    /**
     * Receives the last TVE error from each failure path in this class.
     */
    final UserSupportTveErrorHelper userSupportTVEErrorHelper;
    /**
     * Holds the result of the initialization Single built in the constructor; initialize clears
     * it, and isInitialized() reports whether it has a value.
     */
    private final LatestValueCache<Boolean> isInitialized;
    private final TVEReporter tveReporter;

    /**
     * Null until initialize runs; the initialization Single reads it only when subscribed.
     */
    private TVEConfiguration config;
    /**
     * Starts as absent, so getLatestSubscriber has a value before any event; absent means no
     * subscriber, as after logout.
     */
    private BehaviorSubject<Optional<TVESubscriber>> latestSubscriber = BehaviorSubject.createDefault(Optional.absent());
    /**
     * Set by tveEventListener from onDisplayMessage and cleared only by clearLastDisplayMessage.
     */
    private Optional<String> lastDisplayMessage = Optional.absent();

    public TVEAuthManager(
            TVEComponent tveInstance,
            NickTVEDelegate nickTVEDelegate,
            AuthBridgeFactory authBridgeFactory,
            TVEReporter tveReporter,
            UserSupportTveErrorHelper userSupportTVEErrorHelper) {
        this.tveInstance = tveInstance;
        this.nickTVEDelegate = nickTVEDelegate;
        // Field initializers run before this body, so refreshMediaTokenRunnable is already set
        // here; the bridge calls back into getAuthProvider for the current provider.
        this.authBridge = authBridgeFactory.make(refreshMediaTokenRunnable, this::getAuthProvider);
        this.userSupportTVEErrorHelper = userSupportTVEErrorHelper;
        this.isInitialized = new LatestValueCache<>(Single.create(emitter -> {
            // config is read at subscription time, not when this Single is built, which is why
            // initialize sets it before subscribing.
            TVEConfiguration currentConfig = config;
            if (currentConfig == null) {
                emitter.onError(
                        new Exception(
                                "Called before config set.  Did you call initialize first?"));
                return;
            }

            tveInstance.initialize(currentConfig, new TVEInitializationCallback() {
                @Override
                public void initializationCompleted(final TVESubscriber subscriber) {
                    // The delegate is notified before the emitter succeeds, so tveEventListener
                    // has already stored the subscriber and activated the bridge when waiters
                    // resume.
                    nickTVEDelegate.initializationCompleted(subscriber);
                    emitter.onSuccess(true);
                }

                @Override
                public void errorHappened(TVEException ex) {
                    // The saved error is the original exception, while listeners and the Single
                    // get the possibly rebuilt one from getCause.
                    final TVEException cause =
                            getCause(ex);
                    nickTVEDelegate.errorHappened(cause);
                    userSupportTVEErrorHelper.saveLastTveError(ex);
                    emitter.onError(cause);
                }

                // Only a Volley ServerError cause is rebuilt. For status 502 the code becomes
                // USER_NOT_AUTHORIZED_ERROR, and for 500 the original code is kept; either way the
                // message is "TVE not initialized" with a TveNotInitializedException cause. Any
                // other exception is returned unchanged.
                private TVEException getCause(TVEException ex) {
                    if (ex.getCause() instanceof ServerError) {
                        ServerError serverError = (ServerError) ex.getCause();

                        // A 502 status code maps to USER_NOT_AUTHORIZED_ERROR; otherwise the
                        // provided code is used.
                        TVEException.Code code =
                                serverError.networkResponse.statusCode == 502
                                        ? TVEException.Code.USER_NOT_AUTHORIZED_ERROR
                                        : ex.getCode();

                        return new TVEException.Builder(code, "TVE not initialized")
                                .setCause(new TveNotInitializedException())
                                .setLocalizedMessage(ex.getLocalizedMessage())
                                .setMvpd(ex.getProviderInvolved())
                                .build();
                    }
                    return ex;
                }
            });
        }));
        this.tveReporter = tveReporter;
    }

    public void initialize(String tveAppId, boolean stage, String impactUri) {
        // Registers the listener that keeps latestSubscriber current; it must be in place before
        // initialization completes.
        nickTVEDelegate.subscribeListener(tveEventListener);

        config = new TVEConfiguration.Builder(tveAppId, impactUri)
                .setEnvironment(stage ?
                        TVEConfiguration.Environment.STAGING :
                        TVEConfiguration.Environment.PRODUCTION
                )
                .setConnectionProtocol(Protocol.valueOf(BuildConfig.TVE_CONNECTION_PROTOCOL))
                .build();

        // The bridge stays inactive until tveEventListener sees initializationCompleted.
        authBridge.setActive(false);
        isInitialized.clear();

        // Subscribe to trigger the TVE initialization
        isInitialized.get().subscribe(ignored -> {
        }, Timber::w);
    }

    /**
     * Unlike checkStatus, login, logout and onBackClicked call the component without checking
     * initialization; login results arrive in tveLoginCallback.
     */
    public void login() {
        tveInstance.login(tveLoginCallback);
    }

    /**
     * Before initialization has a value this silently does nothing; checkStatusOrReinitialize
     * waits instead.
     */
    public void checkStatus() {
        if (isInitialized()) {
            tveInstance.checkStatus(tveCheckStatusCallback);
        }
    }

    public void refreshMediaToken() {
        refreshMediaToken(tveMediaTokenCallback);
    }

    /**
     * The given callback replaces tveMediaTokenCallback, so the result does not reach the auth
     * bridge unless the caller passes it on.
     */
    public void refreshMediaToken(final TVEMediaTokenCallback callback) {
        if (isInitialized()) {
            tveInstance.getMediaToken(callback);
        }
    }

    /**
     * Waits on the initialization Single and checks status once it emits true; an initialization
     * error is only logged through Timber.
     */
    public void checkStatusOrReinitialize() {
        isInitialized.get().subscribe(b -> {
            if (b) {
                tveInstance.checkStatus(tveCheckStatusCallback);
            }
        }, Timber::w);
    }

    public void subscribeListener(TVEEventListener tveEventListener) {
        nickTVEDelegate.subscribeListener(tveEventListener);
    }

    public void unsubscribeListener(TVEEventListener tveEventListener) {
        nickTVEDelegate.unsubscribeListener(tveEventListener);
    }

    /**
     * The deep-link login starts only after initialization completes, and an initialization error
     * fails the returned Single without starting it. The result goes only to the caller; this
     * callback does not notify nickTVEDelegate.
     */
    public Single<TVESubscriber> logInWithSSO(Intent intent) {
        Single<TVESubscriber> single = Single.create(emitter ->
                tveInstance.loginWithDeepLink(intent, new TVELoginCallback() {
                    @Override
                    public void loginCompleted(TVESubscriber subscriber) {
                        emitter.onSuccess(subscriber);
                    }

                    @Override
                    public void errorHappened(TVEException exception) {
                        userSupportTVEErrorHelper.saveLastTveError(exception);
                        emitter.onError(exception);
                    }
                }));

        return isInitialized.get().toCompletable().andThen(single);
    }

    public boolean isInitialized() {
        return isInitialized.hasValue();
    }

    public Optional<String> getLastDisplayMessage() {
        return lastDisplayMessage;
    }

    public void clearLastDisplayMessage() {
        lastDisplayMessage = Optional.absent();
    }

    public void onBackClicked() {
        tveInstance.backButtonClick();
    }

    public void logout() {
        tveInstance.logout(tveLogoutCallback);
    }

    public AuthBridge getAuthBridge() {
        return authBridge;
    }

    public Optional<TVESubscriber> getLatestSubscriber() {
        return latestSubscriber.getValue();
    }

    /**
     * Resolves, after initialization, with the subscriber stored now; an absent value becomes
     * TVESubscriber.EMPTY_SUBSCRIBER.
     */
    public Single<TVESubscriber> waitForLatestSubscriber() {
        return withSubscriberSingle(latestSubscriber.firstOrError());
    }

    /**
     * skip(1) drops the value the subject replays on subscription, so this waits for the next
     * init, status, login or logout event.
     */
    public Single<TVESubscriber> waitForNextIncomingSubscriber() {
        return withSubscriberSingle(latestSubscriber.skip(1).firstOrError());
    }

    /**
     * Shared by the login, status and logout callbacks: USER_NOT_AUTHORIZED_ERROR is dropped
     * without being saved or forwarded. Initialization and media token errors do not pass through
     * here, so that code still reaches listeners from those paths.
     */
    protected void delegateError(TVEException exception) {
        if (exception.getCode() == TVEException.Code.USER_NOT_AUTHORIZED_ERROR) {
            return;
        }
        userSupportTVEErrorHelper.saveLastTveError(exception);
        nickTVEDelegate.errorHappened(exception);
    }

    /**
     * defer postpones isInitialized.get() until each subscription; the subscriber value is read
     * only after initialization emits.
     */
    private Single<TVESubscriber> withSubscriberSingle(Single<Optional<TVESubscriber>> optionalSubscriberSingle) {
        return Single.defer(() -> isInitialized.get()
                .flatMap(b -> optionalSubscriberSingle)
                .map(o -> o.or(TVESubscriber.EMPTY_SUBSCRIBER))
        );
    }

    /**
     * Handed to the auth bridge as its token refresher; unlike refreshMediaToken(), it calls the
     * component with no initialization check.
     */
    private final Runnable refreshMediaTokenRunnable = new Runnable() {
        @Override
        public void run() {
            tveInstance.getMediaToken(tveMediaTokenCallback);
        }
    };

    /**
     * Registered on nickTVEDelegate by initialize; this is how component events, including those
     * forwarded from the callbacks below, update latestSubscriber.
     */
    private final TVEEventListener tveEventListener =
            new TVEEventListenerWrapper() {
                @Override
                public void initializationCompleted(TVESubscriber subscriber) {
                    latestSubscriber.onNext(Optional.of(subscriber));
                    authBridge.setActive(true);
                }

                @Override
                public void checkStatusCompleted(TVESubscriber subscriber) {
                    latestSubscriber.onNext(Optional.of(subscriber));
                }

                @Override
                public void loginCompleted(TVESubscriber subscriber) {
                    latestSubscriber.onNext(Optional.of(subscriber));
                }

                @Override
                public void logoutCompleted() {
                    latestSubscriber.onNext(Optional.absent());
                }

                @Override
                public void errorHappened(TVEException exception) {
                    userSupportTVEErrorHelper.saveLastTveError(exception);
                    // Every error forwarded through the delegate is also passed to the auth
                    // bridge.
                    authBridge.authInfoFailed(exception);
                }

                @Override
                public void onDisplayMessage(TVEMessage msg) {
                    // A null message is ignored, but a message whose localized text is null clears
                    // the stored one.
                    if (msg != null) {
                        lastDisplayMessage = Optional.fromNullable(msg.getLocalizedMessage());
                    }
                }
            };

    private final TVELoginCallback tveLoginCallback = new TVELoginCallback() {
        @Override
        public void loginCompleted(TVESubscriber subscriber) {
            nickTVEDelegate.loginCompleted(subscriber);
        }

        @Override
        public void errorHappened(TVEException ex) {
            delegateError(ex);
        }
    };

    private final TVECheckStatusCallback tveCheckStatusCallback = new TVECheckStatusCallback() {
        @Override
        public void checkStatusCompleted(TVESubscriber subscriber) {
            nickTVEDelegate.checkStatusCompleted(subscriber);
        }

        @Override
        public void errorHappened(TVEException ex) {
            delegateError(ex);
        }
    };

    private final TVELogoutCallback tveLogoutCallback = new TVELogoutCallback() {
        // The subscriber passed in is not used.
        @Override
        public void onLogoutCompleted(TVESubscriber subscriber) {
            // The provider name must be read before the delegate call below, whose listener resets
            // latestSubscriber to absent. With no subscriber or provider, an empty name is reported.
            String providerName = latestSubscriber.getValue()
                    .transform(s -> s.getProvider() == null ? "" : s.getProvider().getDisplayName())
                    .or("");
            tveReporter.onSignOut(providerName);
            nickTVEDelegate.logoutCompleted();
        }

        @Override
        public void errorHappened(TVEException ex) {
            delegateError(ex);
        }
    };

    private final TVEMediaTokenCallback tveMediaTokenCallback = new TVEMediaTokenCallback() {
        @Override
        public void onReceivedMediaToken(final TVEToken token) {
            // Without a stored subscriber the token is dropped and the bridge is not told.
            if (!latestSubscriber.getValue().isPresent()) {
                return;
            }

            final TVEProvider provider = latestSubscriber.getValue().get().getProvider();
            AuthToken authToken = AuthToken.NO_TOKEN;
            AuthProvider authProvider = AuthProvider.NO_NAME;
            // A subscriber with no provider gives NO_TOKEN and NO_NAME even though a token
            // arrived.
            if (provider != null) {
                authToken = AuthToken.make(token.getMediaToken());
                authProvider = AuthProvider.make(provider.getId(), provider.getDisplayName());
            }

            authBridge.authInfoProvided(authProvider, authToken);
        }

        @Override
        public void errorHappened(TVEException ex) {
            // Goes straight to the delegate, not through delegateError, so no error code is
            // filtered here.
            userSupportTVEErrorHelper.saveLastTveError(ex);
            nickTVEDelegate.errorHappened(ex);
        }
    };

    /**
     * Supplier given to the auth bridge; uses the same provider mapping as tveMediaTokenCallback,
     * returning NO_NAME when no subscriber or provider is stored.
     */
    AuthProvider getAuthProvider() {
        if (!latestSubscriber.getValue().isPresent()) {
            return AuthProvider.NO_NAME;
        }

        final TVEProvider provider = latestSubscriber.getValue().get().getProvider();
        AuthProvider authProvider = AuthProvider.NO_NAME;
        if (provider != null) {
            authProvider = AuthProvider.make(provider.getId(), provider.getDisplayName());
        }
        return authProvider;
    }

    /**
     * Builds the AuthBridgeImpl from the refresher and provider supplier passed in by the
     * constructor.
     */
    public static class AuthBridgeFactory {
        public AuthBridge make(Runnable mediaTokenRefresher, Supplier<AuthProvider> authProviderSupplier) {
            return new AuthBridgeImpl(mediaTokenRefresher, authProviderSupplier);
        }
    }
}
