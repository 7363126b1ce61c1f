/*
 * Handles AccessEnabler's authorization answer after the user signs in. A token is stored in the
 * environment, and the provider is saved in the prefs as the last one used, together with the
 * passed-login flag. The provider info is then updated, and its callback opens the success screen,
 * reports the login and tells the login listener. A refusal clears the token and reports a
 * LoginException whose code and message depend on the error text.
 */
package com.quadafen.android.tveauthcomponent.pass.adobe;

import com.quadafen.android.tveauthcomponent.component.Controller;
import com.quadafen.android.tveauthcomponent.component.PassController;
import com.quadafen.android.tveauthcomponent.error.LoginException;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;

/**
 * State after a successful authentication in the login flow, until the authorization check for
 * the resource answers: a token ends the login with the success screen, a refusal with an error.
 */
class AuthenticatedState extends State {

    private final String resourceId;

    AuthenticatedState(PassController controller, TVEAdobePass pass, String resourceId) {
        super(controller, pass);
        this.resourceId = resourceId;
    }

    @Override
    public void setToken(String tokenId, String resourceId) {
        super.setToken(tokenId, resourceId);
        final MvpdExt provider = pass.environment.getCurrentMvpd();
        controller.stopWaitForExecution();
        pass.environment.setToken(tokenId);
        // The prefs are written before the provider update starts, so they are set even if the
        // update callback comes late or never comes.
        controller.getPrefs().setLastMVPDLoggedInWith(provider.getId());
        controller.getPrefs().writeBoolean("IS_LOGIN_FLOW_PASSED", true);
        // The success screen, the report and onLoginSuccess run only from this callback, so login
        // success is reported only once updateMvpdInfo has finished.
        controller.updateMvpdInfo(provider, new Controller.UpdateMvpdCallback() {
            @Override
            public void onUpdateFinished() {
                pass.tveLoginFlowUiController.openSuccessScreen(provider);
                controller.getReporter().loginCompleted(provider.getDisplayName());
                pass.getPassLoginListener().onLoginSuccess();
            }
        });
    }

    @Override
    public void tokenRequestFailed(String resource, String error, String description) {
        super.tokenRequestFailed(resource, error, description);
        MvpdExt provider = pass.environment.getCurrentMvpd();
        controller.stopWaitForExecution();
        controller.hideProgress();
        // Any authorization failure clears the token, whatever the error was.
        pass.environment.setToken(null);
        TVEException.Builder builder;
        LoginException.ErrorCode code;
        // Only this exact text counts as a refusal of the user; any other text, null included,
        // falls to the generic branch.
        if ("User not Authorized Error".equals(error)) {
            // Only a refusal forgets the last provider; a generic failure keeps it in the prefs.
            controller.getPrefs().setLastMVPDLoggedInWith(null);
            code = LoginException.ErrorCode.USER_NOT_AUTHORIZED_ERROR;
            builder = new TVEException.Builder(TVEException.Code.USER_NOT_AUTHORIZED_ERROR, "User is not authorized.")
                    .setLocalizedMessage(getNotAuthorizedErrorMessage(provider, description, controller.getNoAuthZMessage()));
        } else {
            code = LoginException.ErrorCode.GENERIC_AUTHORIZATION_ERROR;
            builder = new TVEException.Builder(TVEException.Code.GENERIC_ERROR,
                    "Authorization check failed: " + error)
                    .setLocalizedMessage(controller.getCommonMessage());
        }
        TVEException exception = builder.setMvpd(provider).build();
        pass.getPassLoginListener().onLoginError(new LoginException(code, exception));
    }
}
