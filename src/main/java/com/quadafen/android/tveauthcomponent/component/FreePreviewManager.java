package com.quadafen.android.tveauthcomponent.component;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.quadafen.android.tveauthcomponent.model.gson.FPResponse;
import com.quadafen.android.tveauthcomponent.utils.BackEnd;
import com.quadafen.android.tveauthcomponent.utils.BackEnd.TveResponseCallback;

import java.util.Locale;

import static com.quadafen.android.tveauthcomponent.component.AuthorizationStatus.AUTHORIZED;
import static com.quadafen.android.tveauthcomponent.component.AuthorizationStatus.NOT_AUTHORIZED;

/**
 * Manages the free preview session: checks, starts, stops and clears it through the backend
 * and keeps the resulting state and token.
 */
public class FreePreviewManager {

    private static final String LOG_TAG = FreePreviewManager.class.getSimpleName();

    //////////VARS//////////

    /**
     * Expire moment of the session in the elapsed real time clock, which counts from the start
     * of the device rather than from 1970.
     */
    private long elapsedRealTimeToExpire = -1;

    /**
     * This field is static, so every instance of this class reads and writes the same state.
     */
    private static FPState state = FPState.NOT_READY; //State of the FPManager
    private String token; //User token from the server.
    private BackEnd backEnd;

    private Context appContext;
    private PassController controller;

    /**
     * Set when a free preview expires: true if the reported duration is shorter than 7 days.
     * True by default.
     */
    private boolean isFooterActual = true;
    //////////CONSTRUCTORS//////////

    FreePreviewManager(PassController controller) {
        this.controller = controller;
        // The application context is kept so the manager does not hold on to the caller's context.
        this.appContext = controller.getContext().getApplicationContext();
        this.backEnd = controller.getBackend();
    }

    /**
     * Beginning of a free preview session
     */
    void start(final IFPActionListener listener) {
        TveResponseCallback<FPResponse> callback = new TveResponseCallback<FPResponse>() {
            @Override
            public void onSuccess(FPResponse response) {
                // Any status other than "error", including a missing one, counts as a started
                // session.
                if (!"error".equalsIgnoreCase(response.getStatus())) {
                    FreePreviewManager.state = FPState.WORKING;
                    // The configured duration is in seconds, and 1000L keeps the multiplication in
                    // long. For example, 3600 seconds becomes 3,600,000 ms.
                    long duration = controller.environment().getFpDuration() * 1000L;
                    elapsedRealTimeToExpire = SystemClock.elapsedRealtime() + duration;
                    token = response.getToken();
                    listener.onActionCompleted(AUTHORIZED);
                } else if (response.getError().contains("exists")) {
                    Log.i(LOG_TAG, "Device already started. This setup call is not required");
                    FreePreviewManager.state = FPState.WORKING;
                    listener.onActionCompleted(AUTHORIZED);
                } else {
                    listener.onError();
                }
            }

            @Override
            public void onError(VolleyError error) {
                Log.d(LOG_TAG, "Couldn't start free preview session.", error);
                listener.onError();
            }
        };
        backEnd.getFreePreviewActionResponse(callback, Action.SETUP, controller.environment());

    }

    /**
     * Disconnect current and clear internal logic
     */
    void clear() {
        backEnd.getFreePreviewActionResponse(clearCallback, Action.CLEAR, controller.environment());
    }

    /**
     * Stop current session. The listener receives NOT_AUTHORIZED if the session was stopped,
     * or an error otherwise.
     */
    void stop(final IFPActionListener listener) {
        final TveResponseCallback<FPResponse> callback = new TveResponseCallback<FPResponse>() {
            @Override
            public void onSuccess(FPResponse response) {
                if ("success".equalsIgnoreCase(response.getStatus())) {
                    FreePreviewManager.state = FPState.EXPIRED;
                    token = null;
                    // Setting free preview expire time to "-1" (undefined)
                    elapsedRealTimeToExpire = -1;
                    listener.onActionCompleted(NOT_AUTHORIZED);
                } else {
                    Log.i(LOG_TAG, "Device wasn't stop, because status was not success");
                    listener.onError();
                }
            }

            @Override
            public void onError(VolleyError error) {
                Log.d(LOG_TAG, "Couldn't stop free preview session.", error);
                listener.onError();
            }
        };
        backEnd.getFreePreviewActionResponse(callback, Action.STOP, controller.environment());
    }

    /**
     * Checks the current status of the session on the server. The expire moment is kept in elapsed
     * real time, because the system timestamp can easily be changed by the user.
     */
    void check(final IFPActionListener listener) {
        final TveResponseCallback<FPResponse> callback = new TveResponseCallback<FPResponse>() {
            @Override
            public void onSuccess(FPResponse response) {
                // An "error" status without "bad request" means no session exists yet, so the
                // state becomes READY and a new session may be started. A "bad request" error
                // falls through to the last branch and is reported through onError.
                if ("error".equalsIgnoreCase(response.getStatus()) && !response.getError().toLowerCase(Locale.US).contains("bad request")) {
                    FreePreviewManager.state = FPState.READY;
                    listener.onActionCompleted(NOT_AUTHORIZED);
                } else if ("success".equalsIgnoreCase(response.getStatus())) {
                    if (response.isExpired()) {
                        token = null;
                        FreePreviewManager.state = FPState.EXPIRED;

                        // 604800 seconds is 7 days. A reported duration of 86400 (one day) sets
                        // the flag to true, and 604800 or more sets it to false. The sign of the
                        // duration is ignored.
                        isFooterActual = Math.abs(response.getDuration()) < 604800L;

                        listener.onActionCompleted(NOT_AUTHORIZED);
                    } else {
                        FreePreviewManager.state = FPState.WORKING;
                        // The server-reported duration is in seconds, as in start(). A remaining
                        // 120 gives an expire moment 120,000 ms from now.
                        long duration = response.getDuration() * 1000L;
                        elapsedRealTimeToExpire = SystemClock.elapsedRealtime() + duration;
                        token = response.getToken();
                        // The free preview provider is only assigned when no provider is set, so
                        // an existing provider is never replaced here.
                        if (controller.environment().getCurrentMvpd() == null) {
                            controller.environment().setReportingName(response.getReportingProviderName());
                            controller.environment().setCurrentMvpd(Controller.FREE_PREVIEW_MVPD);
                        }
                        listener.onActionCompleted(AUTHORIZED);
                    }
                } else {
                    Log.w(LOG_TAG, "FP server says: " + response.getStatus());
                    listener.onError();
                }
            }

            @Override
            public void onError(VolleyError error) {
                Log.d(LOG_TAG, "Couldn't check free preview status.", error);
                listener.onError();
            }
        };
        backEnd.getFreePreviewActionResponse(callback, Action.CHECK, controller.environment());
    }

    private TveResponseCallback<FPResponse> clearCallback = new TveResponseCallback<FPResponse>() {
        @Override
        public void onSuccess(FPResponse response) {
            if ("success".equalsIgnoreCase(response.getStatus())) {
                // This compares by reference. A successful clear only resets state when the
                // current provider is the free preview one; otherwise nothing changes.
                if (controller.environment().getCurrentMvpd() == Controller.FREE_PREVIEW_MVPD) {
                    FreePreviewManager.state = FPState.READY;
                    token = null;
                    // Setting free preview expire time to "-1" (undefined)
                    elapsedRealTimeToExpire = -1;
                    controller.environment().setCurrentMvpd(null);
                    controller.environment().setToken(null);
                    controller.environment().setUserId(null);

                    // Listeners are notified only after the environment has been cleared, so they
                    // see no provider, token or user id.
                    controller.getCallbackHelper().sndLogoutCompleted();
                    controller.getCallbackHelper().sndUserIdChanged(null);
                }
            }
        }

        @Override
        public void onError(VolleyError error) {
            // The error text is shown directly to the user. No state is changed on failure.
            Toast.makeText(appContext, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    };

    //////////ACCESSORS//////////

    /**
     * A working session whose time has run out is reported as expired.
     *
     * @return Actual status variable
     */
    public FPState getState() {
        // A WORKING session is only switched to EXPIRED when the state is read. Nothing flips it
        // on a timer.
        if (state == FPState.WORKING && getTime() <= 0) {
            setState(FPState.EXPIRED);
        }

        return state;
    }

    /**
     * Setter. Operate with the state value.
     *
     * @param state - new desired state
     */
    void setState(FPState state) {
        FreePreviewManager.state = state;
    }

    /**
     * @return current free preview token or null
     */
    String getToken() {
        return token;
    }

    /**
     * @return current remained time or -1 if FP isn't working
     */
    public long getTime() {
        // FP is running while the expire moment is still ahead of the elapsed real time.
        long FPTime = elapsedRealTimeToExpire - SystemClock.elapsedRealtime();
        // When the expire moment is -1 (undefined), this also returns -1.
        if (FPTime > 0) {
            return FPTime;
        } else {
            return -1;
        }
    }

    public int getFPDuration() {
        // Converts seconds to whole hours, rounding down. For example, 5400 seconds gives 1.
        return controller.environment().getFpDuration() / 3600;
    }

    /**
     * @return true if the duration reported for an expired free preview is shorter than 7 days
     */
    public boolean isFooterActual() {
        return isFooterActual;
    }

    //////////ACTIONS//////////

    public enum Action {CHECK, SETUP, STOP, CLEAR}

    /**
     * Callback interface for operation complete action
     */
    public interface IFPActionListener {
        void onActionCompleted(AuthorizationStatus status);

        void onError();
    }

}
