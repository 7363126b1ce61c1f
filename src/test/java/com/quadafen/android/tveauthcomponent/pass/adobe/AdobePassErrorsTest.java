/*
 * Covers two error paths of the Adobe pass on a rig that is initialized but never signed in. A
 * media token request without a sign-in fails with the generic code and the not-authenticated
 * message. Selecting an unknown provider on the access enabler, while the pass is in its
 * authenticating state, reaches the login listener as PROVIDER_NOT_SELECTED_ERROR.
 */
package com.quadafen.android.tveauthcomponent.pass.adobe;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.quadafen.android.tveauthcomponent.component.SignInRig;
import com.quadafen.android.tveauthcomponent.component.TVEPass;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.error.LoginException;
import com.quadafen.android.tveauthcomponent.error.TVEException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdobePassErrorsTest {

    private SignInRig rig;

    @After
    public void close() {
        rig.close();
    }

    @Test
    public void aSignedOutMediaTokenAndAProviderThatAccessEnablerDoesNotOfferFailWithTheirCodes() throws Exception {
        rig = new SignInRig();
        rig.initialize();

        // No login has happened yet, so the token request returns an exception rather than a
        // token.
        TVEException signedOut = (TVEException) rig.mediaToken();
        assertEquals(TVEException.Code.GENERIC_ERROR, signedOut.getCode());
        assertEquals(rig.app.getString(R.string.tve_error_not_authenticated), signedOut.getLocalizedMessage());

        TVEAdobePass pass = (TVEAdobePass) rig.controller().getPass();
        // The listener runs later than the call that triggers it, so the error goes into an
        // AtomicReference that await can poll until it is set.
        AtomicReference<LoginException> loginError = new AtomicReference<>();
        pass.setLoginListener(new TVEPass.PassLoginListener() {
            @Override
            public void onLoginSuccess() {
            }

            @Override
            public void onLoginError(LoginException exception) {
                loginError.set(exception);
            }
        });
        // Puts the pass into its authenticating state first, then selects a provider id that the
        // access enabler does not offer.
        pass.switchToAuthenticatingState();
        pass.accessEnabler.setSelectedProvider("NoSuchProvider");
        assertEquals(LoginException.ErrorCode.PROVIDER_NOT_SELECTED_ERROR, SignInRig.await(loginError::get).getErrorCode());
    }
}
