/*
 * Package-private task that checks the user's status and finishes with a TVESubscriber or an
 * error. start() branches on the configured mode. D2C_ONLY goes through the subscriptions manager,
 * whose listener stores its token and current MVPD in the environment. TVE_ONLY succeeds
 * immediately while either feature is working, and otherwise goes through TVEPass. The
 * CHECK_AUTH_N measurement opened in start() is closed in finish(), which also sends an
 * authentication KPI.
 */
package com.quadafen.android.tveauthcomponent.component;

import com.android.vending.billing.ISubscriptionsManager;
import com.quadafen.android.tveauthcomponent.component.executor.tasks.BaseTVETask;
import com.quadafen.android.tveauthcomponent.component.executor.tasks.TaskState;
import com.quadafen.android.tveauthcomponent.error.LoginException;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;
import com.quadafen.android.tveauthcomponent.utils.Measurer;

class CheckStatusTask extends BaseTVETask<TaskState, TVESubscriber> {

    public static final String TAG = CheckAuthenticationTask.class.getSimpleName();

    private TVEPass pass;
    private PassController controller;
    private ISubscriptionsManager subscriptionsManager;

    /**
     * Leaves the task IDLE. The subscriptions manager is optional and is checked for null only in
     * the D2C_ONLY branch.
     */
    CheckStatusTask(PassController controller, TVEPass pass,
                    ISubscriptionsManager subscriptionsManager) {
        setState(TaskState.IDLE);
        this.controller = controller;
        this.pass = pass;
        this.subscriptionsManager = subscriptionsManager;

    }

    ISubscriptionsManager.ISubscriptionListener d2cAuthNZCheckListener =
            new ISubscriptionsManager.ISubscriptionListener() {
                @Override
                public void onActionCompleted(AuthorizationStatus authorizationStatus) {
                    // Stores the manager's token whatever the status is, then sets or clears the
                    // current MVPD before the subscriber is built.
                    controller.environment().setToken(subscriptionsManager.getToken());
                    if (authorizationStatus == AuthorizationStatus.NOT_AUTHORIZED) {
                        controller.environment().setCurrentMvpd(null);
                    } else {
                        controller.environment().setCurrentMvpd(Controller.D2C_MVPD);
                    }
                    // Only AUTHORIZED yields an authorized subscriber.
                    boolean mIsAuthorized = authorizationStatus == AuthorizationStatus.AUTHORIZED;
                    TVESubscriber mSubscriber = controller.prepareTveSubscriber(false, mIsAuthorized);
                    finishWithSuccess(mSubscriber);
                }

                @Override
                public void onError(LoginException error) {
                    // Any D2C failure is reported as GENERIC_ERROR, keeping the LoginException as
                    // the cause.
                    TVEException tveException = new TVEException.Builder(TVEException.Code.GENERIC_ERROR,
                            "Server is currently unavailable.")
                            .setLocalizedMessage(controller.getWrongMessage())
                            .setCause(error)
                            .build();
                    finishWithError(tveException);
                }
            };

    TVEPass.PassCheckStatusListener passCheckStatusListener =
            new TVEPass.PassCheckStatusListener() {
                @Override
                public void onCheckStatusSuccess(boolean isAuthenticated) {
                    // TVEPass decides the authorized flag.
                    finishWithSuccess(
                            controller.prepareTveSubscriber(false, isAuthenticated));
                }

                @Override
                public void onCheckStatusError(final TVEException error) {
                    // TVEPass errors are passed on unchanged.
                    finishWithError(error);
                }
            };

    @Override
    public void start() {
        super.start();

        // Measuring begins before any branch can finish the task.
        controller.getMeasurer().startMeasuringOperation(Measurer.Operation.CHECK_AUTH_N);
        switch (controller.getConfig().getMode()) {
            case D2C_ONLY:
                if(subscriptionsManager !=null) {
                    subscriptionsManager.setListener(d2cAuthNZCheckListener);
                    subscriptionsManager.checkStatus(false);
                } else {
                    // Without a subscriptions manager the D2C path cannot run, so the task fails
                    // immediately.
                    finishWithError(new TVEException.Builder(TVEException.Code.GENERIC_ERROR,
                            "Server is currently unavailable.")
                            .setLocalizedMessage(controller.getWrongMessage())
                            .build());
                }
                break;
            case TVE_ONLY:
                // A working feature short-circuits the check and yields an authorized subscriber.
                if (controller.isElvisWorkingNow() || controller.isFPWorkingNow()) {
                    finishWithSuccess(controller.prepareTveSubscriber(false, true));
                } else {
                    // The listener is registered before the check begins so that the result comes
                    // back to this task.
                    pass.setCheckStatusListener(passCheckStatusListener);
                    pass.checkAuthentication();
                }
                break;
        }
    }

    @Override
    public void finish() {
        // Ends the CHECK_AUTH_N measurement and reports it with the current auth service and MVPD
        // reporting name.
        long duration = controller.getMeasurer().stopMeasuringOperation(Measurer.Operation.CHECK_AUTH_N);
        String mvpdId = controller.getCurrentMVPDReportingName();
        String authService = controller.getCurrentAuthService();
        controller.getTracker().trackKPI("authentication", duration, authService, mvpdId);

        super.finish();
    }
}
