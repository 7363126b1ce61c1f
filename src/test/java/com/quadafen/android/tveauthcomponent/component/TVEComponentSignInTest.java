/*
 * Drives the TV-everywhere component through a full sign-in cycle on Robolectric, using SignInRig
 * to initialize it, pick a provider, sign in, request a media token, check status and sign out.
 * Each test creates its own rig and the shared @After hook closes it, so a test must assign the
 * field before anything can fail. The second test pushes the stored authentication expiry into the
 * past before checking status. The third runs CheckAuthenticationTask directly against the rig's
 * controller and collects its result through a listener.
 */
package com.quadafen.android.tveauthcomponent.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.quadafen.android.tveauthcomponent.component.executor.tasks.ITVETask;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;
import com.quadafen.android.tveauthcomponent.model.TVEToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TVEComponentSignInTest {

    /**
     * Assigned at the start of every test and closed in close(), so each test runs against a fresh
     * component.
     */
    private SignInRig rig;

    @After
    public void close() {
        rig.close();
    }

    @Test
    public void signsInWithAProviderGetsAMediaTokenAndSignsOut() throws Exception {
        rig = new SignInRig();
        // A freshly initialized component reports a signed-out subscriber.
        assertFalse(rig.initialize().isAuthorized());

        // The same Outcome collects the result of the first login call, which stays open while the
        // test goes to the provider page, backs out and picks the provider again.
        SignInRig.Outcome<TVESubscriber> login = new SignInRig.Outcome<>();
        rig.component.login(login);
        rig.pickProvider("StubCable");
        // the provider's page is usable: no progress over it, and Back returns to the picker
        assertFalse(rig.activity.findViewById(R.id.tve_progress_container).isShown());
        rig.component.backButtonClick();
        // The supplier yields the picker grid only once the login web view holder has left the
        // layout, so the wait ends only after Back has returned to the picker.
        SignInRig.await(() -> rig.activity.findViewById(R.id.tve_login_webview_holder) == null
                ? rig.activity.findViewById(R.id.tve_picker_grid) : null);

        // Picking the provider a second time and signing in completes the login started above, so
        // its Outcome now carries the subscriber.
        TVESubscriber subscriber = (TVESubscriber) rig.signIn(rig.pickProvider("StubCable"), login);
        assertTrue(subscriber.isAuthorized());
        assertEquals("StubCable", subscriber.getProvider().getId());

        TVEToken token = (TVEToken) rig.mediaToken();
        assertFalse(TextUtils.isEmpty(token.getMediaToken()));
        // The status check must still report the sign-in after the token request.
        assertTrue(((TVESubscriber) rig.checkStatus()).isAuthorized());

        rig.logout();
        TVESubscriber after = (TVESubscriber) rig.checkStatus();
        assertFalse(after.isAuthorized());
        // Signing out clears the provider as well as the authorized flag.
        assertNull(after.getProvider());
    }

    @Test
    public void statusAfterTheSignInExpiredIsSignedOut() throws Exception {
        rig = new SignInRig();
        rig.initialize();
        rig.login("StubCable");

        // Writes an expiry one millisecond in the past into the preferences the pass reads, so the
        // next status check finds the sign-in expired.
        rig.app.getSharedPreferences("adobepass_standin", Context.MODE_PRIVATE).edit()
                .putLong("authn_expires", System.currentTimeMillis() - 1).commit();

        TVESubscriber subscriber = (TVESubscriber) rig.checkStatus();
        assertFalse(subscriber.isAuthorized());
        assertNull(subscriber.getProvider());
    }

    @Test
    public void authenticationCheckAnswersAfterTheSignIn() throws Exception {
        rig = new SignInRig();
        rig.initialize();
        rig.login("StubCable");

        PassController controller = rig.controller();
        // Builds the task from the controller's own pass and D2C feature, so it sees the sign-in
        // made through the rig.
        CheckAuthenticationTask task = new CheckAuthenticationTask(controller, controller.getPass(), controller.getD2CFeature());
        SignInRig.Outcome<TVESubscriber> outcome = new SignInRig.Outcome<>();
        // The listener forwards success and error into the Outcome, which await then reads.
        task.addResultListener(new ITVETask.ITVETaskResultListener<TVESubscriber>() {
            @Override public void onSuccess(TVESubscriber subscriber) { outcome.checkStatusCompleted(subscriber); }
            @Override public void onError(TVEException error) { outcome.errorHappened(error); }
        });
        task.start();
        assertTrue(((TVESubscriber) SignInRig.await(outcome)).isAuthorized());
    }
}
