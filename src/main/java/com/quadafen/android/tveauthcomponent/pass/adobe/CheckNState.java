package com.quadafen.android.tveauthcomponent.pass.adobe;

import com.quadafen.android.tveauthcomponent.component.PassController;

/**
 * State used when the user leaves the login page: a user still not authenticated gets the
 * provider picker again when the pass was asked to return to it; otherwise the flow is reset.
 */
class CheckNState extends State {

    CheckNState(PassController controller, TVEAdobePass pass) {
        super(controller, pass);
    }

    @Override
    public void setAuthenticationStatus(int status, String error) {
        super.setAuthenticationStatus(status, error);
        boolean returnToPicker = pass.isReturnToPicker;
        pass.isReturnToPicker = false;
        if (returnToPicker && status == 0) {
            pass.switchToAuthenticatingState();
            pass.accessEnabler.getAuthentication();
        } else {
            pass.resetFlow();
        }
    }
}
