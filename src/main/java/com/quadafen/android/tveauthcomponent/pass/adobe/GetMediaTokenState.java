/*
 * Runs one media-token request for a single resource through the access library's callbacks, then
 * returns the pass to its ready state and reports the outcome to the check-status listener. A
 * successful authentication status leads to a provider lookup. selectedProvider resolves that
 * provider in the environment and, if it is found, starts the authorization check. The answer
 * arrives in setToken or tokenRequestFailed, and both require selectedProvider to have set
 * currentProvider first. Each reported failure goes through moveToReadyStateAndReportError.
 */
package com.quadafen.android.tveauthcomponent.pass.adobe;

import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.quadafen.android.tveauthcomponent.component.Controller;
import com.quadafen.android.tveauthcomponent.component.PassController;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;

public class GetMediaTokenState extends State {
    /**
     * Set by selectedProvider from the environment after the id lookup. It stays null until then,
     * or when the provider is not found.
     */
    MvpdExt currentProvider;
    /**
     * Resource id handed to checkAuthorization; it is fixed per instance, so a different resource
     * needs a new state.
     */
    private final String resource;

    GetMediaTokenState(PassController controller, TVEAdobePass pass, String resource) {
        super(controller, pass);
        this.resource = resource;
    }

    @Override
    public void setAuthenticationStatus(int status, String error) {
        // The base call records the ever-logged-in flag on status 1 before this switch runs;
        // status values other than 0 and 1 do nothing further.
        super.setAuthenticationStatus(status, error);
        switch (status) {
            case 1:
                // Only asks for the provider; the flow resumes when the reply reaches
                // selectedProvider.
                pass.accessEnabler.getSelectedProvider();
                break;
            case 0:
                setAuthenticationStatusError(error);
                break;
        }
    }

    private void setAuthenticationStatusError(String error) {
        // The error must not be null, because a string switch dereferences it. Only the exact text
        // matches; any other string is passed on as the message, with the common localized text.
        switch (error) {
            case "User Not Authenticated Error":
                moveToReadyStateAndReportError(TVEException.Code.GENERIC_ERROR,
                                               "User is not authenticated.",
                                               controller.getNotAuthenticatedMessage());
                break;
            default:
                moveToReadyStateAndReportError(TVEException.Code.GENERIC_ERROR,
                                               error,
                                               controller.getCommonMessage());
        }
    }

    public void selectedProvider(Mvpd mvpd) {
        pass.environment.setCurrentMvpdById(mvpd.getId());
        // A null result from the environment is treated as a provider that is no longer supported.
        currentProvider = pass.environment.getCurrentMvpd();
        if (currentProvider != null) {
            pass.accessEnabler.checkAuthorization(resource);
        } else {
            moveToReadyStateAndReportError(TVEException.Code.USER_NOT_AUTHORIZED_ERROR,
                                           "Provider is not supported anymore.",
                                           controller.getProviderNotSupportedMessage());
        }
    }

    public void setToken(String tokenId, String resourceId) {
        if (currentProvider == null) {
            throw new IllegalStateException("You must get the current provider first!");
        }
        // The last provider is remembered and waiting stops before the token is stored and the
        // state switches. The listener hears of success only from onUpdateFinished, after
        // updateMvpdInfo has finished.
        controller.getPrefs().setLastMVPDLoggedInWith(currentProvider.getId());
        controller.stopWaitForExecution();
        pass.environment.setToken(tokenId);
        pass.switchToReadyState();
        controller.updateMvpdInfo(currentProvider, new Controller.UpdateMvpdCallback() {
            @Override
            public void onUpdateFinished() {
                pass.getPassCheckStatusListener().onCheckStatusSuccess(true);
            }
        });
    }

    public void tokenRequestFailed(String resourceId, String errorCode, String errorDescription) {
        if (currentProvider == null) {
            throw new IllegalStateException("You must get the current provider first!");
        }
        controller.stopWaitForExecution();
        TVEException.Code code;
        String errorMessage;
        String localizedErrorMessage;
        switch (errorCode) {
            case "User not Authorized Error":
                // Not authorized clears the remembered provider and the stored token but keeps the
                // current provider. That provider's settings decide whether the library's
                // description is shown.
                controller.getPrefs().setLastMVPDLoggedInWith(null);
                pass.environment.setToken(null);
                code = TVEException.Code.USER_NOT_AUTHORIZED_ERROR;
                errorMessage = "User is not authorized.";
                localizedErrorMessage = getNotAuthorizedErrorMessage(currentProvider,
                                                                     errorDescription,
                                                                     controller.getNoAuthZMessage
                                                                                       ());
                break;
            case "User Not Authenticated Error":
                // Not authenticated clears the current provider and the token instead, and leaves
                // the remembered last provider untouched.
                pass.environment.setCurrentMvpd(null);
                pass.environment.setToken(null);
                code = TVEException.Code.GENERIC_ERROR;
                errorMessage = "User is not authenticated.";
                localizedErrorMessage = controller.getCommonMessage();
                break;
            // Any other code reports a generic failure and leaves the provider, token and
            // preferences as they were; errorDescription is dropped.
            default:
                code = TVEException.Code.GENERIC_ERROR;
                errorMessage = "Authorization check failed for an unknown reason";
                localizedErrorMessage = controller.getCommonMessage();

        }
        moveToReadyStateAndReportError(code, errorMessage, localizedErrorMessage);
    }

    private void moveToReadyStateAndReportError(TVEException.Code errorCode,
                                                String errorMessage,
                                                String localizedErrorMessage) {
        // The state is switched before the listener is called, so the pass is already ready when
        // the error is delivered.
        pass.switchToReadyState();
        TVEException exception = new TVEException.Builder(errorCode, errorMessage)
                .setLocalizedMessage(localizedErrorMessage)
                .build();
        pass.getPassCheckStatusListener().onCheckStatusError(exception);
    }
}
