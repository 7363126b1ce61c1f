/*
 * Chains four asynchronous steps, each started from the previous step's callback: SSO deep-link
 * login, MVPD info update, user id lookup, and sending the user id to social media. Only an SSO
 * login error finishes the task with an error. If the user id lookup fails or the social token
 * step fails, the task still finishes with a successful login. The subscriber is authorized only
 * when the SSO step returned a non-empty media token.
 */
package com.quadafen.android.tveauthcomponent.component;

import com.quadafen.android.tveauthcomponent.component.executor.tasks.BaseTVETask;
import com.quadafen.android.tveauthcomponent.component.executor.tasks.TaskState;
import com.quadafen.android.tveauthcomponent.deeplink.SsoLoginManager;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;
import com.quadafen.android.tveauthcomponent.social.SocialException;
import com.quadafen.android.tveauthcomponent.social.session.ISocialSession;
import com.quadafen.android.tveauthcomponent.utils.TextUtils;
import com.quadafen.android.tveauthcomponent.utils.reporting.ReportingUtils;

/**
 * Logs in through an SSO deep link, then updates the MVPD info, fetches the user id
 * and reports the resulting subscriber.
 */
public class DeepLinkLoginTask extends BaseTVETask<TaskState, TVESubscriber> {

    private final PassController controller;
    private final TVEPass pass;
    private final SsoLoginManager ssoLoginManager;
    private final ReportingUtils reportingUtils;
    private final String ssoDeepLink;
    private final String resourceId;

    /**
     * ssoDeepLink and resourceId are handed unchanged to the SSO login call.
     */
    DeepLinkLoginTask(final PassController controller, final TVEPass pass, final SsoLoginManager ssoLoginManager,
                      final ReportingUtils reportingUtils, final String ssoDeepLink,
                      final String resourceId) {
        this.controller = controller;
        this.pass = pass;
        this.ssoLoginManager = ssoLoginManager;
        this.reportingUtils = reportingUtils;
        this.ssoDeepLink = ssoDeepLink;
        this.resourceId = resourceId;
    }

    @Override
    public void start() {
        // The sign-in page is reported as shown before the login request is made.
        super.start();
        reportingUtils.signInPageShowed();
        loginWithDeepLink();
    }

    private void loginWithDeepLink() {
        SsoLoginManager.Callback callback = new SsoLoginManager.Callback() {
            @Override
            public void onSuccess(final MvpdExt mvpd, final String mediaToken) {
                // The MVPD and media token are carried through every later step and end up in the
                // final subscriber.
                updateMvpdInfo(mvpd, mediaToken);
            }

            @Override
            public void onError(final TVEException exception) {
                // SSO failure ends the task here, and no later step runs.
                finishWithError(exception);
            }
        };

        ssoLoginManager.loginWithDeepLink(ssoDeepLink, resourceId, callback);
    }

    private void updateMvpdInfo(final MvpdExt mvpd, final String mediaToken) {
        Controller.UpdateMvpdCallback callback = new Controller.UpdateMvpdCallback() {
            @Override
            public void onUpdateFinished() {
                // The user id lookup begins only after the MVPD update has finished.
                fetchUserId(mvpd, mediaToken);
            }
        };

        controller.updateMvpdInfo(mvpd, callback);
    }

    private void fetchUserId(final MvpdExt mvpd, final String mediaToken) {
        TVEPass.PassUserIdListener callback = new TVEPass.PassUserIdListener() {
            @Override
            public void onUserIdReceived(String userId) {
                fetchVipToken(mvpd, userId, mediaToken);
            }

            @Override
            public void onUserIdRequestFailed() {
                // A failed user id lookup skips the social step but still reports the login as
                // successful.
                reportSuccessfulLogin(mvpd, mediaToken);
            }
        };

        // The listener is set before retrieveUserId() so that the answer is routed here.
        pass.setUserIdListener(callback);
        pass.retrieveUserId();
    }

    private void fetchVipToken(final MvpdExt mvpd, final String userId, final String mediaToken) {
        ISocialSession.TokenCallback callback = new ISocialSession.TokenCallback() {
            @Override
            public void onSuccess(String token) {
                // The social token is not used; success and failure both lead to the same report.
                reportSuccessfulLogin(mvpd, mediaToken);
            }

            @Override
            public void onFail(SocialException e) {
                reportSuccessfulLogin(mvpd, mediaToken);
            }
        };

        controller.sendUserIdToSocialMedia(userId, mediaToken, callback);
    }

    private void reportSuccessfulLogin(final MvpdExt mvpd, final String mediaToken) {
        // Reports the login with the MVPD display name and then builds the result. For example, an
        // empty media token gives a subscriber with the provider set but not authorized.
        reportingUtils.loginCompleted(mvpd.getDisplayName());
        finishWithSuccess(new TVESubscriber.Builder()
                .setIsAuthorized(!TextUtils.isEmpty(mediaToken))
                .setProvider(mvpd)
                .build());
    }
}
