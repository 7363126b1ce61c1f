/*
 * Answers a status check by chaining AccessEnabler calls, and each answer arrives in the next
 * overridden callback. An authenticated user leads to getSelectedProvider. A known provider then
 * leads to a preauthorization check for the single resource id, and the result is reported to the
 * check-status listener. The listener is always called after the switch to the ready state.
 */
package com.quadafen.android.tveauthcomponent.pass.adobe;

import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.quadafen.android.tveauthcomponent.component.PassController;
import com.quadafen.android.tveauthcomponent.error.TVEException;

import java.util.ArrayList;
import java.util.Collections;

/**
 * State used while checking the status: authentication status, then getSelectedProvider, then
 * selectedProvider, then checkPreauthorizedResources for the resource. A user who is not
 * authenticated is reported as not authorized; every path returns to the ready state.
 */
class CheckPreAuthZState extends State {

    private final String resourceId;

    CheckPreAuthZState(PassController controller, TVEAdobePass pass, String resourceId) {
        super(controller, pass);
        this.resourceId = resourceId;
    }

    @Override
    public void setAuthenticationStatus(int status, String error) {
        super.setAuthenticationStatus(status, error);
        switch (status) {
            case 1:
                // This call only asks for the provider; the flow continues when selectedProvider
                // is called back.
                pass.accessEnabler.getSelectedProvider();
                break;
            case 0:
                // The stored token and provider are cleared, so nothing from an earlier session is
                // left once the check reports false. Statuses other than 1 and 0 do nothing here.
                pass.environment.setToken(null);
                pass.environment.setCurrentMvpd(null);
                pass.switchToReadyState();
                pass.getPassCheckStatusListener().onCheckStatusSuccess(false);
                break;
        }
    }

    @Override
    public void selectedProvider(Mvpd mvpd) {
        super.selectedProvider(mvpd);
        // The id is looked up among the providers the environment knows. A null result means the
        // signed-in provider is no longer in that list, and an error is reported instead of a
        // result.
        pass.environment.setCurrentMvpdById(mvpd.getId());
        if (pass.environment.getCurrentMvpd() == null) {
            pass.switchToReadyState();
            TVEException exception = new TVEException.Builder(TVEException.Code.USER_NOT_AUTHORIZED_ERROR,
                    "Provider is not supported anymore.")
                    .setLocalizedMessage(controller.getProviderNotSupportedMessage())
                    .build();
            pass.getPassCheckStatusListener().onCheckStatusError(exception);
            return;
        }
        // The single resource is wrapped in a new ArrayList because the call takes an ArrayList.
        pass.accessEnabler.checkPreauthorizedResources(new ArrayList<>(Collections.singletonList(resourceId)));
    }

    /**
     * The metadata requested for an authorized user is answered to the ready state.
     */
    @Override
    public void preauthorizedResources(ArrayList<String> authorizedResourcesList) {
        super.preauthorizedResources(authorizedResourcesList);
        // The check is an exact id match, so an empty or unrelated list gives false.
        boolean isAuthorized = authorizedResourcesList.contains(resourceId);
        pass.switchToReadyState();
        if (isAuthorized) {
            pass.retrieveAllowMirroringStatus();
        }
        pass.getPassCheckStatusListener().onCheckStatusSuccess(isAuthorized);
    }
}
