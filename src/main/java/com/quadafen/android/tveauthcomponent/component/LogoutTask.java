/*
 * Signs the user out as a task that ends with TVESubscriber.EMPTY_SUBSCRIBER or an error. start
 * begins a latency measurement and picks a route. Under Elvis it shows progress, arms a 30-second
 * timeout and logs out through the Elvis manager; under D2C or FP it succeeds at once; otherwise
 * it asks the pass to sign out. The overridden finish methods clear session state and stop the
 * timeout and progress. finish reports the latency with the auth service and MVPD name captured at
 * start.
 */
package com.quadafen.android.tveauthcomponent.component;

import com.quadafen.android.tveauthcomponent.component.executor.tasks.BaseTVETask;
import com.quadafen.android.tveauthcomponent.component.executor.tasks.TaskState;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;
import com.quadafen.android.tveauthcomponent.pass.tve.WebViewHolder;
import com.quadafen.android.tveauthcomponent.utils.Measurer;

import java.util.concurrent.TimeUnit;

class LogoutTask extends BaseTVETask<TaskState, TVESubscriber> {

    private final PassController controller;
    private final TVEPass pass;
    private final ElvisManager elvisManager;
    private final SocialMediator socialMediator;
    private final WebViewHolder logoutWebViewHolder;
    /**
     * Both values are captured in start, before finishWithSuccess clears the environment, and are
     * read by finish for the KPI report.
     */
    private String currentAuthService;
    private String currentMVPDReportingName;

    LogoutTask(PassController pController, WebViewHolder pLogoutWebViewHolder, TVEPass pPass, ElvisManager pSfpsManager, SocialMediator pSocialMediator) {
        setState(TaskState.IDLE);
        controller = pController;
        pass = pPass;
        elvisManager = pSfpsManager;
        socialMediator = pSocialMediator;
        logoutWebViewHolder = pLogoutWebViewHolder;
    }

    ElvisManager.IElvisListener elvisLogoutListener = new ElvisManager.IElvisListener() {
        @Override
        public void onActionCompleted(AuthorizationStatus pStatus) {
            // Social sessions are logged out unless the config reports isNick.
            if (!controller.getConfig().isNick()) socialMediator.logoutAll();
            controller.getPrefs().setInitialElvisCheckNeeded(false);
            finishWithSuccess(TVESubscriber.EMPTY_SUBSCRIBER);
        }

        @Override
        public void onError() {
            TVEException error = new TVEException.Builder(TVEException.Code.GENERIC_ERROR, "User logout from SFPS failed")
                    .setLocalizedMessage(controller.getWrongMessage())
                    .build();
            finishWithError(error);
        }
    };

    /**
     * A pass sign-out error is treated like success, so the local session is cleared either way.
     */
    TVEPass.PassLogoutListener passLogoutListener = new TVEPass.PassLogoutListener() {
        @Override
        public void onLogoutSuccess() {
            finishWithSuccess(TVESubscriber.EMPTY_SUBSCRIBER);
        }

        @Override
        public void onLogoutError(TVEException pTVEException) {
            finishWithSuccess(TVESubscriber.EMPTY_SUBSCRIBER);
        }
    };

    /**
     * Fires only on the Elvis route when logout takes longer than 30 seconds. It resets the logout
     * web view, hides the dialog and fails the task.
     */
    Runnable timeoutRunnable = new Runnable() {

        @Override
        public void run() {
            logoutWebViewHolder.resetWebView();
            controller.getDialogsHelper().hideProgressDialog();
            final TVEException error = new TVEException
                    .Builder(TVEException.Code.GENERIC_ERROR, "Server is sending respond too long.")
                    .setLocalizedMessage(controller.getWrongMessage()).build();
            finishWithError(error);
        }
    };

    @Override
    public void start() {
        super.start();

        // Measurement starts before any route, including the immediate-success one, so that finish
        // always has an operation to stop.
        startLogoutExecutionTimeMeasurement();

        if (controller.isElvisWorkingNow()) {
            controller.getTracker().
                    trackLogoutStarted(controller.getCurrentMVPDReportingName(), controller.getCurrentAuthService());
            controller.getDialogsHelper().showProgressDialog(R.string.tve_sign_out_text);
            // Only the Elvis route arms a timeout; the pass route waits on its listener with no
            // limit here.
            controller.waitForExecution(timeoutRunnable, 30, TimeUnit.SECONDS);
            elvisManager.logout(elvisLogoutListener);
        } else if (controller.isD2CWorkingNow() || controller.isFPWorkingNow()) {
            finishWithSuccess(TVESubscriber.EMPTY_SUBSCRIBER);
        } else {
            controller.getTracker().
                    trackLogoutStarted(controller.getCurrentMVPDReportingName(), controller.getCurrentAuthService());
            controller.getDialogsHelper().showProgressDialog(R.string.tve_sign_out_text);
            pass.setLogoutListener(passLogoutListener);
            pass.signOut();
        }
    }

    private void startLogoutExecutionTimeMeasurement() {
        currentAuthService = controller.getCurrentAuthService();
        currentMVPDReportingName = controller.getCurrentMVPDReportingName();
        controller.getMeasurer().startMeasuringOperation(Measurer.Operation.LOGOUT);
    }

    @Override
    protected void finishWithSuccess(TVESubscriber result) {
        // Under FP the token, MVPD and user id are kept. The login-passed flag is cleared and the
        // ever-logged-in flag is set in every case.
        if (!controller.isFPWorkingNow()) {
            controller.environment().setToken(null);
            controller.environment().setCurrentMvpd(null);
            controller.environment().setUserId(null);
        }
        controller.getPrefs().writeBoolean("IS_LOGIN_FLOW_PASSED", false);
        controller.getPrefs().setWasEverLoggedIn();
        controller.stopWaitForExecution();
        controller.hideProgress();
        super.finishWithSuccess(result);
    }

    @Override
    protected void finishWithError(TVEException exception) {
        controller.stopWaitForExecution();
        controller.hideProgress();
        super.finishWithError(exception);
    }

    @Override
    public void finish() {
        // Latency is reported with the auth service and MVPD name captured at start, not the
        // values left after the session was cleared.
        long latency = controller.getMeasurer().stopMeasuringOperation(Measurer.Operation.LOGOUT);
        controller.getTracker().trackKPI("logout", latency, currentAuthService, currentMVPDReportingName);
        super.finish();
    }
}
