/*
 * Runs one authentication check and finishes with a TVESubscriber or a TVEException. start() picks
 * the path from the configured mode: D2C_ONLY asks the subscriptions manager, and TVE_ONLY either
 * succeeds at once or asks TVEPass. The two listener fields turn those answers into the task
 * result. start() begins timing CHECK_AUTH_N and finish() stops that timer and reports the
 * duration as an authentication KPI, so the two calls must be paired.
 */
package com.quadafen.android.tveauthcomponent.component;

import com.android.vending.billing.ISubscriptionsManager;
import com.quadafen.android.tveauthcomponent.component.executor.tasks.BaseTVETask;
import com.quadafen.android.tveauthcomponent.component.executor.tasks.TaskState;
import com.quadafen.android.tveauthcomponent.error.LoginException;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;
import com.quadafen.android.tveauthcomponent.utils.Measurer;

public class CheckAuthenticationTask extends BaseTVETask<TaskState, TVESubscriber> {

    public static final String TAG = CheckAuthenticationTask.class.getSimpleName();

    private TVEPass mPass;
    private PassController mPassController;
    private ISubscriptionsManager mSubscriptionsManager;

    /**
     * Starts in IDLE. subscriptionsManager may be null; start() then fails the D2C_ONLY path with
     * an error.
     */
    CheckAuthenticationTask(PassController passController, TVEPass pass,
                            ISubscriptionsManager subscriptionsManager) {
        setState(TaskState.IDLE);
        mPassController = passController;
        mPass = pass;
        mSubscriptionsManager = subscriptionsManager;
    }

    /**
     * Handles the D2C answer. The token and the current MVPD are written to the environment before
     * prepareTveSubscriber builds the result.
     */
    ISubscriptionsManager.ISubscriptionListener d2cAuthNZCheckListener =
            new ISubscriptionsManager.ISubscriptionListener() {
                @Override
                public void onActionCompleted(AuthorizationStatus authorizationStatus) {
                    mPassController.environment().setToken(mSubscriptionsManager.getToken());
                    // NOT_AUTHORIZED clears the current MVPD; any other status sets it to
                    // Controller.D2C_MVPD.
                    if (authorizationStatus == AuthorizationStatus.NOT_AUTHORIZED) {
                        mPassController.environment().setCurrentMvpd(null);
                    } else {
                        mPassController.environment().setCurrentMvpd(Controller.D2C_MVPD);
                    }
                    boolean isAuthorized = authorizationStatus == AuthorizationStatus.AUTHORIZED;
                    finishWithSuccess(mPassController.prepareTveSubscriber(false, isAuthorized));
                }

                @Override
                public void onError(LoginException error) {
                    // Wraps the LoginException as the cause of a GENERIC_ERROR, with the
                    // user-facing text from getWrongMessage().
                    finishWithError(new TVEException.Builder(TVEException.Code.GENERIC_ERROR,
                            "Server is currently unavailable.")
                            .setLocalizedMessage(mPassController.getWrongMessage())
                            .setCause(error)
                            .build());
                }
            };

    TVEPass.PassCheckStatusListener passCheckStatusListener =
            new TVEPass.PassCheckStatusListener() {
                @Override
                public void onCheckStatusSuccess(boolean isAuthenticated) {
                    // The TVEPass answer goes straight into the subscriber's authorized flag.
                    finishWithSuccess(mPassController.prepareTveSubscriber(false, isAuthenticated));
                }

                @Override
                public void onCheckStatusError(final TVEException error) {
                    finishWithError(error);
                }
            };

    @Override
    public void start() {
        super.start();

        // Timing starts before the mode branch, so the paths that finish at once are timed as
        // well.
        mPassController.getMeasurer().startMeasuringOperation(Measurer.Operation.CHECK_AUTH_N);
        switch (mPassController.getConfig().getMode()) {
            case D2C_ONLY:
                if(mSubscriptionsManager !=null) {
                    mSubscriptionsManager.setListener(d2cAuthNZCheckListener);
                    mSubscriptionsManager.checkStatus(false);
                } else {
                    // No subscriptions manager: the task fails at once, and this error carries no
                    // cause.
                    finishWithError(new TVEException.Builder(TVEException.Code.GENERIC_ERROR,
                            "Server is currently unavailable.")
                            .setLocalizedMessage(mPassController.getWrongMessage())
                            .build());
                }
            break;
            case TVE_ONLY:
                // While either feature reports it is working, the user counts as authenticated
                // without asking TVEPass.
                if (mPassController.isElvisWorkingNow() || mPassController.isFPWorkingNow()) {
                    finishWithSuccess(mPassController.prepareTveSubscriber(false, true));
                } else {
                    // The listener is attached before checkAuthentication() starts, so the answer
                    // reaches this task.
                    mPass.setCheckStatusListener(passCheckStatusListener);
                    mPass.checkAuthentication();
                }
                break;
        }
    }

    @Override
    public void finish() {
        // Stops the timer started in start() and reports its duration with the current auth
        // service and MVPD reporting name.
        long duration = mPassController.getMeasurer().stopMeasuringOperation(Measurer.Operation.CHECK_AUTH_N);
        String mvpdId = mPassController.getCurrentMVPDReportingName();
        String authService = mPassController.getCurrentAuthService();
        mPassController.getTracker().trackKPI("authentication", duration, authService, mvpdId);

        // Tracking runs before the base finish.
        super.finish();
    }
}
