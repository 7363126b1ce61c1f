/*
 * Runs a time-limited special-provider session, called ELVIS here, against the backend. Setup,
 * check, logout and clear requests go through BackEnd.getElvisActionResponse with an anonymous
 * callback. Each callback updates the cached token, the session state and the controller's
 * environment, then reports to an IElvisListener. A check keeps only providers found in the
 * environment's special provider list, and exactly one active, logged-in provider with a positive
 * duration authorizes the session and starts a countdown timer. Timer ticks may show an advance
 * warning, and expiry finishes the session by writing preference flags and sending a local
 * broadcast. The state field is static, so all instances share it.
 */
package com.quadafen.android.tveauthcomponent.component;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.android.volley.VolleyError;
import com.quadafen.android.tveauthcomponent.callback.TVELogoutCallback;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.ElvisFields;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;
import com.quadafen.android.tveauthcomponent.model.gson.ElvisResponse;
import com.quadafen.android.tveauthcomponent.model.gson.ElvisResponseProvider;
import com.quadafen.android.tveauthcomponent.pass.hba.HbaStatusRepository;
import com.quadafen.android.tveauthcomponent.utils.BackEnd;
import com.quadafen.android.tveauthcomponent.utils.DateUtils;
import com.quadafen.android.tveauthcomponent.utils.ElvisTimer;
import com.quadafen.android.tveauthcomponent.utils.ElvisTimerImpl;
import com.quadafen.android.tveauthcomponent.utils.SharedPreferencesUtils;
import com.quadafen.android.tveauthcomponent.utils.time.ITimeProvider;

import java.util.ArrayList;

/**
 * Class encapsulates all interaction logic with ELVIS.
 **/
public class ElvisManager implements ElvisTimer.ElvisTimerListener {
    private static final String LOG_TAG = ElvisManager.class.getSimpleName();

    private Context appContext;
    /**
     * Filled once in the constructor from the environment's special providers and used only to
     * filter providers returned by a check.
     */
    private ArrayList<MvpdExt> specialMvpds = new ArrayList<MvpdExt>();
    private BackEnd backEnd;
    private HbaStatusRepository hbaStatusRepository;

    private ElvisTimer timer;
    /**
     * The session's provider: set by check to the last active, logged-in, positive-duration match,
     * or built locally by start before its request is sent.
     */
    private ElvisResponseProvider currentElvis;
    /**
     * Set for every provider matched in check, whether active or not, so it ends as the last
     * match; its ElvisFields supply all screen, warning and day-limit settings.
     */
    private MvpdExt currentMvpdExt;
    private SharedPreferencesUtils prefsHelper;
    private ApiController controller;
    private ITimeProvider timeProvider;

    /**
     * Cached session token; tokenTTL is added directly to tokenReceiveTime in check, so both use
     * the time provider's unit, and -1 marks "none".
     */
    private String token;
    private long tokenTTL = -1L;
    private long tokenReceiveTime = -1L;

    /**
     * Static, so every ElvisManager reads and writes the same state; NOT_READY until a request
     * result sets it.
     */
    private static ElvisState state = ElvisState.NOT_READY;

    public ElvisManager(ApiController controller, SharedPreferencesUtils prefsHelper, ITimeProvider timeProvider,
                 HbaStatusRepository hbaStatusRepository) {
        this.controller = controller;
        this.appContext = controller.getContext();
        this.backEnd = controller.getBackend();
        this.prefsHelper = prefsHelper;
        this.timeProvider = timeProvider;
        this.specialMvpds.addAll(controller.environment().getSpecialProvidersList());
        this.hbaStatusRepository = hbaStatusRepository;
    }

    /**
     * Nulling the token makes the next check(listener) go to the server instead of answering from
     * cache; HBA status is reset along with it.
     */
    void clearSession() {
        this.token = null;
        this.tokenTTL = -1L;
        this.tokenReceiveTime = -1L;
        this.hbaStatusRepository.setHbaStatus(false);
    }

    void check(final IElvisListener listener) {
        // Cached fast path with no network call: received at 1000 with TTL 500, a check at 1400
        // passes (1500 > 1400), while at 1500 it does not and a server CHECK follows.
        if (token != null && tokenReceiveTime + tokenTTL > timeProvider.getCurrentTime()) {
            listener.onActionCompleted(AuthorizationStatus.AUTHORIZED);
        } else {
            check(listener, false);
        }
    }

    /**
     * Always queries the server with forcedUpdate true, bypassing the cached-token path used by
     * check(listener).
     */
    public void checkHba(final IElvisListener listener) {
        check(listener, true);
    }

    private void check(final IElvisListener listener, boolean forcedUpdate) {
        BackEnd.TveResponseCallback<ElvisResponse> response = new BackEnd.TveResponseCallback<ElvisResponse>() {

            @Override
            public void onSuccess(ElvisResponse response) {
                ArrayList<ElvisResponseProvider> allowedProviders = new ArrayList<ElvisResponseProvider>();
                // A null response, a non-"success" status or an empty provider list all end in
                // listener.onError with no state change.
                if (response != null && "success".equalsIgnoreCase(response.getStatus()) &&
                        (response.getProviders() != null) && (response.getProviders().size() > 0)) {
                    // Provider ids are compared case-insensitively; a provider matching several
                    // special entries is added once per match.
                    for (ElvisResponseProvider provider : response.getProviders()) {
                        for (MvpdExt mvpdExt : specialMvpds) {
                            if (mvpdExt.getId().equalsIgnoreCase(provider.getProviderId())) {
                                allowedProviders.add(provider);
                                currentMvpdExt = mvpdExt;
                            }
                        }
                    }

                    int activeCount = 0;
                    boolean wasError = false;
                    for (ElvisResponseProvider provider : allowedProviders) {
                        // A usable provider becomes current and supplies the token, TTL and HBA
                        // status; every such provider increments activeCount, so the last one wins
                        // the fields.
                        if (provider.isActive() && provider.isLoggedIn() && provider.getDuration() > 0) {
                            currentElvis = provider;
                            token = provider.getToken();
                            tokenTTL = provider.getTokenTTL();
                            tokenReceiveTime = timeProvider.getCurrentTime();
                            hbaStatusRepository.setHbaStatus(provider.isHba());
                            activeCount++;
                        }

                        // Logged in with a negative duration means the time ran out; a duration of
                        // exactly 0 counts neither as active nor as expired.
                        if (provider.isLoggedIn() && provider.getDuration() < 0 && !wasError) {
                            controller.removeSpecialProvider(provider.getProviderId());
                            setState(ElvisState.EXPIRED);
                            // wasError is shared by both error branches, so the listener hears at
                            // most one NOT_AUTHORIZED from them per response, and a provider
                            // meeting both conditions is treated as expired.
                            listener.onActionCompleted(AuthorizationStatus.NOT_AUTHORIZED);
                            wasError = true;
                        }

                        if (!provider.isActive() && provider.isLoggedIn() && !wasError) {
                            controller.removeSpecialProvider(provider.getProviderId());
                            setState(ElvisState.TERMINATED);
                            listener.onActionCompleted(AuthorizationStatus.NOT_AUTHORIZED);
                            wasError = true;
                        }
                    }

                    // state is static and not reset before the loop, so this block is also skipped
                    // when an earlier call left it EXPIRED or TERMINATED.
                    if (!(state == ElvisState.EXPIRED || state == ElvisState.TERMINATED)) {
                        // No usable provider: the timer stops, the session clears and the state
                        // becomes READY.
                        if (activeCount == 0) {
                            stopTimer();
                            setState(ElvisState.READY);
                            clearSession();
                            listener.onActionCompleted(AuthorizationStatus.NOT_AUTHORIZED);
                        } else if (activeCount == 1) {
                            // The timer length comes from the single active provider, and the
                            // environment switches to the special free-preview MVPD.
                            startTimer(currentElvis.getDuration());
                            setState(ElvisState.WORKING);
                            controller.environment().setCurrentMvpd(Controller.SPECIAL_FREE_PREVIEW_MVPD);
                            listener.onActionCompleted(AuthorizationStatus.AUTHORIZED);
                        } else if (activeCount > 1) {
                            // Thrown inside the backend callback, so the listener is not notified
                            // in this case.
                            throw new IllegalArgumentException("Elvis logged in with two" +
                                    "different special providers at the same time.");
                        }
                    }

                    // Runs after the listener already got NOT_AUTHORIZED; this finishes the
                    // session, persists the finish date and broadcasts the picker transition.
                    if (getState() == ElvisState.EXPIRED) {
                        doElvisFinish(false);
                    }

                    if (getState() == ElvisState.TERMINATED) {
                        doElvisFinish(true);
                    }
                } else {
                    listener.onError();
                }
            }

            @Override
            public void onError(VolleyError ex) {
                listener.onError();
            }
        };

        backEnd.getElvisActionResponse(response, ElvisAction.CHECK, forcedUpdate);
    }

    /**
     * currentMvpdExt is not touched here, so screen and warning getters keep using whatever a
     * previous check matched.
     */
    void start(final IElvisListener listener, String NBCProviderId) {
        currentElvis = new ElvisResponseProvider();
        // The provider id is set before the request so getCurrentProviderId answers while SETUP is
        // in flight.
        currentElvis.setProviderId(NBCProviderId);

        // send start request to server
        BackEnd.TveResponseCallback<ElvisResponse> response = new BackEnd.TveResponseCallback<ElvisResponse>() {
            @Override
            public void onSuccess(ElvisResponse response) {
                if (response != null && "success".equalsIgnoreCase(response.getStatus())) {
                    // The timer starts from the response duration, and the token is published to
                    // the environment so other components can read it.
                    startTimer(response.getDuration());
                    token = response.getToken();
                    tokenTTL = response.getTokenTTL();
                    tokenReceiveTime = timeProvider.getCurrentTime();
                    controller.environment().setToken(token);
                    currentElvis.setToken(token);
                    currentElvis.setIsActive(true);
                    currentElvis.setIsLoggedIn(true);
                    currentElvis.setDuration(response.getDuration());
                    setState(ElvisState.WORKING);
                    listener.onActionCompleted(AuthorizationStatus.AUTHORIZED);
                } else {
                    // Only a non-success reply drops the provisional provider; a network error in
                    // onError leaves it set.
                    currentElvis = null;
                    listener.onError();
                }
            }

            @Override
            public void onError(VolleyError error) {
                listener.onError();
            }
        };

        backEnd.getElvisActionResponse(response, ElvisAction.SETUP, NBCProviderId, false);
    }

    void logout(final IElvisListener listener) {
        BackEnd.TveResponseCallback<ElvisResponse> response = new BackEnd.TveResponseCallback<ElvisResponse>() {

            @Override
            public void onSuccess(ElvisResponse response) {
                if (response != null && "success".equalsIgnoreCase(response.getStatus())) {
                    // Successful logout returns to READY and clears both the environment's token
                    // and MVPD, in addition to the local session.
                    setState(ElvisState.READY);
                    stopTimer();
                    controller.environment().setToken(null);
                    controller.environment().setCurrentMvpd(null);
                    clearSession();
                    listener.onActionCompleted(AuthorizationStatus.NOT_AUTHORIZED);
                } else {
                    listener.onError();
                }
            }

            @Override
            public void onError(VolleyError error) {
                listener.onError();
            }
        };
        backEnd.getElvisActionResponse(response, ElvisAction.LOGOUT, false);
    }

    ElvisState getState() {
        return state;
    }

    public String getToken() {
        return token;
    }

    public String getCurrentProviderId() {
        if (currentElvis != null) {
            return currentElvis.getProviderId();
        }
        return null;
    }

    /**
     * Needs both a current provider and ElvisFields from the matched special provider; either
     * missing gives false.
     */
    boolean isEndScreenAvailable() {
        if (currentElvis != null) {
            return getElvisForProvider() != null &&
                    getElvisForProvider().isEndServiceMessageAvailable();
        } else {
            return false;
        }
    }

    boolean isTermScreenAvailable() {
        if (currentElvis != null) {
            return getElvisForProvider() != null &&
                    getElvisForProvider().isTerminatedServiceMessageAvailable();
        } else {
            return false;
        }
    }

    /**
     * Chooses the display window by how the session ended: the terminated-message limit if state
     * is TERMINATED, otherwise the end-message limit. Example: finished 3 days ago with a limit of
     * 5 gives true; 6 days ago gives false; a negative count gives false.
     */
    boolean areScreensStillActual() {
        boolean elvisFinishedBefore = getState() == ElvisState.TERMINATED;
        boolean isElvisFinishLessThanElvisEndPlusDemonstrate = false;
        // Written by doElvisFinish using DateUtils.todayDateAsSeconds.
        long past = prefsHelper.
                readLong("ELVIS_FINISH_DATE");
        long days = getCountDaysFromNowToPast(past);

        Log.d(LOG_TAG, "past = " + past + " days = " + days);

        if (elvisFinishedBefore) {
            isElvisFinishLessThanElvisEndPlusDemonstrate = (days >= 0) && (days <= getDaysToShowAfterTermination());
        } else {
            isElvisFinishLessThanElvisEndPlusDemonstrate = (days >= 0) && (days <= getDaysToShowAfterEnd());
        }

        return isElvisFinishLessThanElvisEndPlusDemonstrate;
    }

    long getCountDaysFromNowToPast(long past) {
        return DateUtils.countDaysFromNowToPast(past);
    }


    /**
     * On CLEAR success the session resets and the controller logout runs; the listener gets
     * NOT_AUTHORIZED whether that logout completes or fails.
     */
    void clear(final IElvisListener listener) {
        BackEnd.TveResponseCallback<ElvisResponse> response = new BackEnd.TveResponseCallback<ElvisResponse>() {

            @Override
            public void onSuccess(ElvisResponse response) {
                if (response != null && "success".equalsIgnoreCase(response.getStatus())) {
                    setState(ElvisState.READY);
                    stopTimer();
                    clearSession();
                    controller.environment().setToken(null);
                    controller.logout(new TVELogoutCallback() {
                        @Override
                        public void onLogoutCompleted(TVESubscriber subscriber) {
                            listener.onActionCompleted(AuthorizationStatus.NOT_AUTHORIZED);
                        }

                        @Override
                        public void errorHappened(TVEException error) {
                            listener.onActionCompleted(AuthorizationStatus.NOT_AUTHORIZED);
                            // errorHappened but still continue
                        }
                    });
                } else {
                    listener.onError();
                }
            }

            @Override
            public void onError(VolleyError error) {
                listener.onError();
            }
        };
        backEnd.getElvisActionResponse(response, ElvisAction.CLEAR, false);
    }

    /**
     * Any running timer is stopped first, so only one timer drives onTick and onExpired; ticks
     * come every 1000 ms.
     */
    void startTimer(final long duration) {
        stopTimer();
        timer = new ElvisTimerImpl(duration, 1000L);
        timer.registerListener(this);
        timer.start();
    }

    /**
     * The reference is never nulled, so this returns true once any timer was ever created, even if
     * it is already stopped.
     */
    boolean stopTimer() {
        if (timer != null) {
            timer.stop();
        }
        return timer != null;
    }

    void setState(ElvisState state) {
        ElvisManager.state = state;
    }

    /**
     * Converts warning days to milliseconds at 86,400,000 per day, e.g. 3 days gives 259,200,000;
     * 0 when no settings exist, which onTick treats as "no warning".
     */
    long getWarningTime() {
        if (currentElvis != null) {
            return getElvisForProvider() != null ?
                    getElvisForProvider().getWarningDaysPriorToEnd() * 86400000L : 0;
        } else {
            return 0;
        }
    }

    int getDaysToShowAfterEnd() {
        if (currentElvis != null) {
            return getElvisForProvider() != null ?
                    getElvisForProvider().getEndServiceMaxDaysToShow() : 0;
        } else {
            return 0;
        }
    }

    int getDaysToShowAfterTermination() {
        if (currentElvis != null) {
            return getElvisForProvider() != null ?
                    getElvisForProvider().getTerminatedServiceMaxDaysToShow() : 0;
        } else {
            return 0;
        }
    }

    boolean isWarnAvailable() {
        if (currentElvis != null) {
            return getElvisForProvider() != null &&
                    getElvisForProvider().isAdvancedWarningAvailable();
        } else {
            return false;
        }
    }

    /**
     * The ended and terminated flags are always written as opposites, and the finish date is
     * stored for areScreensStillActual.
     */
    void doElvisFinish(boolean isELVISTerminated) {
        prefsHelper.writeBoolean("IS_ELVIS_ENDED", !isELVISTerminated);
        prefsHelper.writeBoolean("IS_ELVIS_TERMINATED", isELVISTerminated);
        prefsHelper.writeLong("ELVIS_FINISH_DATE",
                DateUtils.todayDateAsSeconds());

        // The timer is stopped here only for termination.
        if (isELVISTerminated && timer != null) {
            timer.stop();
        }

        if (currentElvis != null) {
            controller.removeSpecialProvider(currentElvis.getProviderId());
        }

        setState(isELVISTerminated ? ElvisState.TERMINATED : ElvisState.EXPIRED);
        clearSession();
        controller.environment().setToken(null);
        controller.environment().setCurrentMvpd(null);

        // Sent through LocalBroadcastManager, so only receivers in this app process get the
        // transition request.
        Intent intent = new Intent("EXECUTE_TRANSITION_TO_PICKER");
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

    /**
     * Settings come from currentMvpdExt, not currentElvis, so this is null until a check has
     * matched a special provider.
     */
    private ElvisFields getElvisForProvider() {
        ElvisFields fields = null;

        if (currentMvpdExt != null) {
            fields = currentMvpdExt.getElvisFields();
        }

        return fields;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The warning fires while the remaining time is inside the warning window, the
        // IS_ELVIS_WARNING_SHOWED preference is false and the settings allow warnings.
        long warningDay = getWarningTime();
        if (warningDay != 0 && millisUntilFinished <= warningDay &&
                !prefsHelper.readBoolean("IS_ELVIS_WARNING_SHOWED",
                        false) && isWarnAvailable()) {
            // With a 3-day window, total is 259,200,000 / 86,400,000 = 3; with 172,799,500 ms
            // left, (172,799,500 + 1000) / 86,400,000 gives 2 days left.
            int totalNumberOfDays = (int) (warningDay / 86400000L);
            // whole days left, counting the current one-second tick
            int numberOfDaysLeft = (int) ((millisUntilFinished + 1000) / 86400000L);
            controller.showElvisWarning(numberOfDaysLeft, totalNumberOfDays);
        }
    }

    @Override
    public void onExpired() {
        // Natural timer expiry finishes the session as expired, never as terminated.
        doElvisFinish(false);
    }

    /**
     * Every request method reports exactly through one of these, except when check throws for
     * multiple active providers.
     */
    public interface IElvisListener {
        void onError();
        void onActionCompleted(AuthorizationStatus status);
    }
}
