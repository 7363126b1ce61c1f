/*
 * Gets a media token for whichever authorization mode the controller is configured with, then
 * finishes the task with a TVEToken or a TVEException. start() picks exactly one path: in TVE_ONLY
 * it checks Elvis, else free preview, else the MVPD pass (which goes on to fetch the user id and
 * swap it for a VIP token); in D2C_ONLY it asks the subscriptions manager. Each listener writes
 * the token and current MVPD into the controller environment before finishing, and buildTVEToken
 * reads them back from there, so that write must come first. finish() stops the CHECK_AUTH_Z
 * measurement begun in start() and reports it as the authorization KPI.
 */
package com.quadafen.android.tveauthcomponent.component;

import android.util.Log;

import com.android.vending.billing.ISubscriptionsManager;
import com.quadafen.android.tveauthcomponent.component.executor.tasks.BaseTVETask;
import com.quadafen.android.tveauthcomponent.component.executor.tasks.TaskState;
import com.quadafen.android.tveauthcomponent.error.LoginException;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.TVEToken;
import com.quadafen.android.tveauthcomponent.mrss.MrssFullObject;
import com.quadafen.android.tveauthcomponent.social.SocialException;
import com.quadafen.android.tveauthcomponent.social.session.ISocialSession;
import com.quadafen.android.tveauthcomponent.utils.Measurer;

/**
 * Task that obtains a media token for the configured authorization mode.
 */
public class GetMediaTokenTask extends BaseTVETask<TaskState, TVEToken> {
    public static final String TAG = GetMediaTokenTask.class.getSimpleName();

    private PassController mPassController;
    private TVEPass mPass;
    private ElvisManager mElvisManager;
    private FreePreviewManager mFreePreviewManager;
    private ISubscriptionsManager mSubscriptionsManager;

    private MrssFullObject mMrssFullObject;

    GetMediaTokenTask(PassController controller, TVEPass pass, ElvisManager elvisManager,
                      FreePreviewManager freePreviewManager, ISubscriptionsManager subscriptionsManager) {

        // The task starts out IDLE; the base class start() and finish() are called from the
        // overrides below.
        setState(TaskState.IDLE);
        mPassController = controller;
        mPass = pass;
        mElvisManager = elvisManager;
        mFreePreviewManager = freePreviewManager;
        mSubscriptionsManager = subscriptionsManager;
    }

    @Override
    public void start() {
        super.start();
        // This measurement is stopped in finish(), whatever path ends the task, and its duration
        // becomes the "authorization" KPI.
        mPassController.getMeasurer().startMeasuringOperation(Measurer.Operation.CHECK_AUTH_Z);

        // Only TVE_ONLY and D2C_ONLY are handled here; any other mode sends no request from this
        // method.
        switch (mPassController.getConfig().getMode()) {
            case TVE_ONLY:
                // Precedence is Elvis, then free preview, then MVPD; the break inside each if ends
                // the case, so only one check is sent.
                if (mPassController.isElvisWorkingNow()) {
                    mElvisManager.check(elvisAuthNZCheckListener);
                    break;
                }

                if (mPassController.isFPWorkingNow()) {
                    mFreePreviewManager.check(fpAuthNZCheckListener);
                    break;
                }

                // The listener is attached before the request so the pass reports its result to
                // passCheckStatusListener.
                mPass.setCheckStatusListener(passCheckStatusListener);

                // The media object is passed on when one is held; otherwise the pass is asked for
                // a token with no arguments.
                if (mMrssFullObject != null)
                    mPass.getMediaToken(mMrssFullObject);
                else
                    mPass.getMediaToken();
                break;

            case D2C_ONLY:
                // With no subscriptions manager the task fails at once with a generic "server
                // unavailable" error instead of waiting on a callback.
                if (mSubscriptionsManager != null) {
                    mSubscriptionsManager.setListener(d2cAuthNZCheckListener);
                    mSubscriptionsManager.checkStatus(true);
                } else {
                    finishWithError(new TVEException.Builder(TVEException.Code.GENERIC_ERROR, "Server is currently unavailable.")
                            .setLocalizedMessage(mPassController.getWrongMessage())
                            .build());
                }
                break;
        }
    }

    /**
     * For D2C, NOT_AUTHORIZED clears the token and MVPD and fails with
     * USER_NOT_AUTHENTICATED_ERROR, unlike the Elvis and free preview listeners, which use
     * USER_NOT_AUTHORIZED_ERROR; any other status counts as authorized.
     */
    ISubscriptionsManager.ISubscriptionListener d2cAuthNZCheckListener = new ISubscriptionsManager.ISubscriptionListener() {
        @Override
        public void onActionCompleted(AuthorizationStatus authorizationStatus) {
            Log.d(TAG, "User is authorized via D2C: " + authorizationStatus);

            if (authorizationStatus == AuthorizationStatus.NOT_AUTHORIZED) { // User is not authorized
                mPassController.environment().setToken(null);

                mPassController.environment().setCurrentMvpd(null);

                TVEException exception = new TVEException.Builder(TVEException.Code.USER_NOT_AUTHENTICATED_ERROR, "User is not authenticated.")
                        .setLocalizedMessage(mPassController.getNotAuthenticatedMessage())
                        .build();

                finishWithError(exception);

            } else {
                // The token and the D2C MVPD are stored first because buildTVEToken reads both
                // back from the environment.
                mPassController.environment().setToken(mSubscriptionsManager.getToken());
                mPassController.environment().setCurrentMvpd(Controller.D2C_MVPD);

                finishWithSuccess(buildTVEToken(null));
            }
        }

        @Override
        public void onError(LoginException exception) {
            // A login failure is wrapped as a generic error, with the original exception kept as
            // its cause.
            Log.d(TAG, "Failed to get D2C media token.", exception);

            TVEException tveException = new TVEException.Builder(TVEException.Code.GENERIC_ERROR, "Server is currently unavailable.")
                    .setLocalizedMessage(mPassController.getWrongMessage())
                    .setCause(exception)
                    .build();

            finishWithError(tveException);
        }
    };

    /**
     * Same pattern as the D2C listener, but a success marks the session with
     * SPECIAL_FREE_PREVIEW_MVPD and takes its token from the Elvis manager.
     */
    ElvisManager.IElvisListener elvisAuthNZCheckListener = new ElvisManager.IElvisListener() {
        @Override
        public void onActionCompleted(AuthorizationStatus authorizationStatus) {
            Log.d(TAG, "User is authorized via Elvis: " + authorizationStatus);
            if (authorizationStatus == AuthorizationStatus.NOT_AUTHORIZED) { // User is not authorized
                mPassController.environment().setToken(null);

                mPassController.environment().setCurrentMvpd(null);

                TVEException exception = new TVEException.Builder(TVEException.Code.USER_NOT_AUTHORIZED_ERROR, "User is not authorized.")
                        .setLocalizedMessage(mPassController.getNoAuthZMessage())
                        .build();

                finishWithError(exception);

            } else {
                mPassController.environment().setToken(mElvisManager.getToken());
                mPassController.environment().setCurrentMvpd(Controller.SPECIAL_FREE_PREVIEW_MVPD);

                finishWithSuccess(buildTVEToken(null));
            }
        }

        @Override
        public void onError() {
            Log.d(TAG, "Failed to get Elvis media token.");

            TVEException exception = new TVEException.Builder(TVEException.Code.GENERIC_ERROR, "Server is currently unavailable.")
                    .setLocalizedMessage(mPassController.getWrongMessage())
                    .build();

            finishWithError(exception);
        }
    };

    /**
     * FreePreviewManager.check stores a token only on an unexpired success, so getToken() here
     * returns that token; an expired or unknown session arrives as NOT_AUTHORIZED and ends in an
     * error.
     */
    FreePreviewManager.IFPActionListener fpAuthNZCheckListener = new FreePreviewManager.IFPActionListener() {
        @Override
        public void onActionCompleted(AuthorizationStatus authorizationStatus) {
            Log.d(TAG, "User is authorized via fps: " + authorizationStatus);
            if (authorizationStatus == AuthorizationStatus.NOT_AUTHORIZED) { // User is not authorized
                mPassController.environment().setToken(null);

                mPassController.environment().setCurrentMvpd(null);

                TVEException exception = new TVEException.Builder(TVEException.Code.USER_NOT_AUTHORIZED_ERROR, "User is not authorized.")
                        .setLocalizedMessage(mPassController.getNoAuthZMessage())
                        .build();

                finishWithError(exception);

            } else {

                mPassController.environment().setToken(mFreePreviewManager.getToken());
                mPassController.environment().setCurrentMvpd(Controller.FREE_PREVIEW_MVPD);

                finishWithSuccess(buildTVEToken(null));
            }
        }

        @Override
        public void onError() {
            Log.d(TAG, "Failed to get FPS media token.");

            TVEException exception = new TVEException.Builder(TVEException.Code.GENERIC_ERROR, "Server is currently unavailable.")
                    .setLocalizedMessage(mPassController.getWrongMessage())
                    .build();

            finishWithError(exception);
        }
    };

    /**
     * The reporting name and auth service are read after a listener has updated the environment,
     * so the KPI names the MVPD that produced the result, or none after a failure cleared it.
     */
    @Override
    public void finish() {
        long authZDuration = mPassController.getMeasurer().stopMeasuringOperation(Measurer.Operation.CHECK_AUTH_Z);
        String ID = mPassController.getCurrentMVPDReportingName();
        String currentAuthService = mPassController.getCurrentAuthService();

        mPassController.getTracker().trackKPI("authorization", authZDuration,
                currentAuthService, ID);
        super.finish();
    }

    /**
     * Decides only from the environment the pass has filled: no current MVPD means not
     * authenticated (reported with GENERIC_ERROR), an MVPD with no token means not authorized, and
     * both present moves on to the user id lookup.
     */
    TVEPass.PassCheckStatusListener passCheckStatusListener = new TVEPass.PassCheckStatusListener() {

        @Override
        public void onCheckStatusSuccess(boolean isToShowDialog) {
            if (mPassController.environment().getCurrentMvpd() == null) {
                Log.d(TAG, "User is not authenticated via MVPD.");

                TVEException exception = new TVEException.Builder(TVEException.Code.GENERIC_ERROR, "User is not authenticated.")
                        .setLocalizedMessage(mPassController.getNotAuthenticatedMessage())
                        .build();

                finishWithError(exception);
            } else if (mPassController.environment().getToken() == null) {
                Log.d(TAG, "User is not authorized via MVPD.");

                TVEException exception = new TVEException.Builder(TVEException.Code.USER_NOT_AUTHORIZED_ERROR, "User is not authorized.")
                        .setLocalizedMessage(mPassController.getNoAuthZMessage())
                        .build();

                finishWithError(exception);
            } else {
                Log.d(TAG, "User is authorized via MVPD.");

                Log.d(TAG, "Media token received. Getting the user id.");
                // The listener must be set before retrieveUserId so the result reaches
                // passUserIdListener.
                mPass.setUserIdListener(passUserIdListener);
                mPass.retrieveUserId();
            }
        }

        @Override
        public void onCheckStatusError(TVEException error) {
            Log.d(TAG, "Failed to get MVPD mdeia token.", error);
            finishWithError(error);
        }
    };

    TVEPass.PassUserIdListener passUserIdListener = new TVEPass.PassUserIdListener() {

        @Override
        public void onUserIdReceived(String userID) {
            Log.d(TAG, "User id received. Exchanging it to VIP token.");
            // The MVPD token already in the environment is sent along with the user id for the
            // exchange.
            String currentToken = mPassController.environment().getToken();
            mPassController.sendUserIdToSocialMedia(userID, currentToken, new UserIdReportingCallback());
        }

        @Override
        public void onUserIdRequestFailed() {
            // A failed user id lookup ends the task with an error, even though the MVPD token was
            // already received.
            TVEException exception = new TVEException.Builder(TVEException.Code.GENERIC_ERROR, "Couldn't fetch user id")
                    .setLocalizedMessage(mPassController.getCommonMessage())
                    .build();
            finishWithError(exception);
        }
    };

    /**
     * Both outcomes finish successfully; a failed exchange only leaves the VIP token out of the
     * result.
     */
    class UserIdReportingCallback implements ISocialSession.TokenCallback {
        @Override
        public void onSuccess(String socialToken) {
            Log.d(TAG, "User id exchanged to VIP token.");
            finishWithSuccess(buildTVEToken(socialToken));
        }

        @Override
        public void onFail(SocialException error) {
            // Code 303 is only logged differently from other failures; both end with a null VIP
            // token.
            if (error.getCode() == 303) {
                Log.d(TAG, "User id exchanging disabled.", error);
            } else
                Log.d(TAG, "Failed to exchange user id to VIP token.", error);

            finishWithSuccess(buildTVEToken(null));
        }
    }

    /**
     * Built from the environment as it is at call time, so the caller must have stored the token
     * and MVPD first; socialToken is null when there is no VIP token.
     */
    TVEToken buildTVEToken(String socialToken) {
        String authToken = mPassController.environment().getToken();
        String mvpdID = mPassController.environment().getCurrentMvpdId();

        TVEToken.Builder builder = new TVEToken.Builder(authToken, mvpdID);
        return builder.setVipToken(socialToken)
                .build();
    }

}
