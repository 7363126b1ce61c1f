/*
 * Drives the free-preview login across several simulated devices, each a fresh SignInRig with its
 * own Android id. signInOnNewDevice closes the previous rig, writes the device id, initializes the
 * component, starts a login and picks the first provider before pressing the chosen sign-in
 * button. The tests then wait for the identity dialogs by their fragment tags and fill their forms
 * field by field. assertFreePreviewStarted waits on the outcome of the login begun by the latest
 * signInOnNewDevice, so it must follow that call. The rig kept in the field is the last device's
 * and is closed after each test.
 */
package com.quadafen.android.tveauthcomponent.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Switch;

import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.error.TVEMessage;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;
import com.quadafen.android.tveauthcomponent.social.session.ISocialSession;
import com.quadafen.identityauth.view.RegistrationDialogFragment;
import com.quadafen.identityauth.view.SignInDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * The free-preview login with identity on (the server stand-in's TVE config): a user registers
 * through the identity dialogs on one device, signs in with that account on a second and types a
 * wrong password on a third; each device has its own free preview. A Twitter user completes the
 * account with the fields the identity config asks for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FreePreviewIdentityLoginTest {

    private static final String EMAIL = "parent@blue.localhost";
    private static final String PASSWORD = "crayons42";

    private SignInRig rig;
    private SignInRig.Outcome<TVESubscriber> login;

    @After
    public void close() {
        // Only the last rig is still open here; earlier ones were closed when the next device was
        // set up.
        rig.close();
    }

    @Test
    public void registersThenSignsInThenAWrongPasswordShowsTheError() throws Exception {
        // Each call uses a different id, so the component sees a new device with its own free
        // preview.
        SignInDialogFragment signIn = openEmailSignIn("1d3a77e0c2b94f01");
        // The sign-up button on the sign-in dialog opens the registration dialog.
        signIn.getView().findViewById(com.quadafen.identityauth.R.id.vip_sign_up).performClick();
        RegistrationDialogFragment registration = dialog(RegistrationDialogFragment.TAG);
        ViewGroup form = registration.getView().findViewById(com.quadafen.identityauth.R.id.form_container);
        // The registration form holds four rows: e-mail, password, first name and the terms
        // switch.
        assertEquals(4, form.getChildCount());
        ((EditText) form.getChildAt(0).findViewById(com.quadafen.identityauth.R.id.input_edittext)).setText(EMAIL);
        ((EditText) form.getChildAt(1).findViewById(com.quadafen.identityauth.R.id.input_edittext)).setText(PASSWORD);
        ((EditText) form.getChildAt(2).findViewById(com.quadafen.identityauth.R.id.input_edittext)).setText("Robin");
        ((Switch) form.getChildAt(3).findViewById(com.quadafen.identityauth.R.id.vip_switch)).setChecked(true);
        // The same button id on the registration dialog submits the form.
        registration.getView().findViewById(com.quadafen.identityauth.R.id.vip_sign_up).performClick();
        assertFreePreviewStarted();

        // A second device signs in with the account just registered.
        signIn = openEmailSignIn("1d3a77e0c2b94f02");
        signInWith(signIn, EMAIL, PASSWORD);
        assertFreePreviewStarted();

        signIn = openEmailSignIn("1d3a77e0c2b94f03");
        signInWith(signIn, EMAIL, "crayons24");
        // Waits until the component has handed the app its first message.
        TVEMessage error = SignInRig.await(() -> rig.messages.isEmpty() ? null : rig.messages.get(0));
        assertEquals("The email or password is not right.", error.getLocalizedMessage());
        // The sign-in dialog stays open after the refusal, so the user can try again.
        assertTrue(signIn.isAdded());
        assertFalse(rig.controller().isFPWorkingNow());
        // the refused sign-in leaves the identity session ready for the next try
        Field session = SocialMediator.class.getDeclaredField("session");
        session.setAccessible(true);
        assertEquals(ISocialSession.SocialSessionState.READY,
                ((ISocialSession) session.get(rig.controller().getSocialMediator())).getSessionState());
    }

    @Test
    public void twitterAsksForTheMissingFieldsThenStartsTheFreePreview() throws Exception {
        // The Twitter path opens the completion form instead of the sign-in dialog.
        signInOnNewDevice("1d3a77e0c2b94f04", R.id.tve_fp_twitter_btn);
        RegistrationDialogFragment completion = dialog(RegistrationDialogFragment.TAG);
        ViewGroup form = completion.getView().findViewById(com.quadafen.identityauth.R.id.form_container);
        // e-mail, first name and terms: a Twitter user has no password
        assertEquals(3, form.getChildCount());
        ((EditText) form.getChildAt(0).findViewById(com.quadafen.identityauth.R.id.input_edittext)).setText(EMAIL);
        ((EditText) form.getChildAt(1).findViewById(com.quadafen.identityauth.R.id.input_edittext)).setText("Robin");
        completion.getView().findViewById(com.quadafen.identityauth.R.id.vip_sign_up).performClick();
        TVEMessage error = SignInRig.await(() -> rig.messages.isEmpty() ? null : rig.messages.get(0));
        // Submitting without the terms accepted gives a message and no free preview.
        assertEquals("Please accept the terms of use.", error.getLocalizedMessage());
        assertFalse(rig.controller().isFPWorkingNow());

        ((Switch) form.getChildAt(2).findViewById(com.quadafen.identityauth.R.id.vip_switch)).setChecked(true);
        completion.getView().findViewById(com.quadafen.identityauth.R.id.vip_sign_up).performClick();
        assertFreePreviewStarted();
    }

    @Test
    public void signingOutDuringTheFreePreviewAnswers() throws Exception {
        signInOnNewDevice("1d3a77e0c2b94f05", R.id.tve_fp_twitter_btn);
        RegistrationDialogFragment completion = dialog(RegistrationDialogFragment.TAG);
        ViewGroup form = completion.getView().findViewById(com.quadafen.identityauth.R.id.form_container);
        ((EditText) form.getChildAt(0).findViewById(com.quadafen.identityauth.R.id.input_edittext)).setText("robin@blue.localhost");
        ((EditText) form.getChildAt(1).findViewById(com.quadafen.identityauth.R.id.input_edittext)).setText("Robin");
        ((Switch) form.getChildAt(2).findViewById(com.quadafen.identityauth.R.id.vip_switch)).setChecked(true);
        completion.getView().findViewById(com.quadafen.identityauth.R.id.vip_sign_up).performClick();
        assertFreePreviewStarted();

        // Logging out during the free preview answers with the empty subscriber itself.
        assertSame(TVESubscriber.EMPTY_SUBSCRIBER, rig.logout());
    }

    private SignInDialogFragment openEmailSignIn(String androidId) throws Exception {
        signInOnNewDevice(androidId, R.id.tve_fp_email_btn);
        return dialog(SignInDialogFragment.TAG);
    }

    /** A new device (its own component and screen) opens the picker and the free-preview login, picks a provider and a way to sign in. */
    private void signInOnNewDevice(String androidId, int signInButton) throws Exception {
        // Closes the previous device's activity before a new one is built.
        if (rig != null) {
            rig.close();
        }
        rig = new SignInRig();
        // The rig's constructor writes a default id, so this one is written after it and before
        // initialize.
        Settings.Secure.putString(rig.app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        rig.initialize();
        login = new SignInRig.Outcome<>();
        rig.component.login(login);
        // The start button only exists once the flow screen is up, so it is awaited before the
        // click.
        SignInRig.<View>await(() -> rig.activity.findViewById(R.id.tve_fp_start_button)).performClick();
        // Waits until the sign-in choices are on screen.
        SignInRig.await(() -> rig.activity.findViewById(R.id.tve_fp_email_btn));

        AutoCompleteTextView providers = rig.activity.findViewById(R.id.fp_provider_search);
        providers.requestFocus();
        providers.showDropDown();
        // Idling the main looper lets the shown drop-down fill before an entry is picked.
        shadowOf(Looper.getMainLooper()).idle();
        providers.setListSelection(0);
        // Completion puts the first provider into the field, as choosing it would.
        providers.performCompletion();
        View button = rig.activity.findViewById(signInButton);
        // The chosen sign-in button must be enabled once a provider is picked.
        assertTrue(button.isEnabled());
        button.performClick();
    }

    private void signInWith(SignInDialogFragment signIn, String email, String password) {
        ((EditText) signIn.getView().findViewById(com.quadafen.identityauth.R.id.vip_email)).setText(email);
        ((EditText) signIn.getView().findViewById(com.quadafen.identityauth.R.id.vip_password)).setText(password);
        signIn.getView().findViewById(com.quadafen.identityauth.R.id.vip_sign_in).performClick();
    }

    @SuppressWarnings("unchecked")
    private <T extends DialogFragment> T dialog(String tag) {
        return SignInRig.await(() -> {
            T fragment = (T) rig.activity.getSupportFragmentManager().findFragmentByTag(tag);
            return fragment != null && fragment.getView() != null ? fragment : null;
        });
    }

    /** The free preview runs, the login ended with it, and the component shows its success screen. */
    private void assertFreePreviewStarted() {
        // Returns once the login callback has stored its result.
        TVESubscriber subscriber = SignInRig.await(login);
        assertTrue(subscriber.isAuthorized());
        // The provider id shows that the login came from the free preview.
        assertEquals("FPS", subscriber.getProvider().getId());
        assertNotNull(SignInRig.await(() -> rig.activity.findViewById(R.id.tve_fp_success_btn)));
        assertTrue(rig.controller().isFPWorkingNow());
    }
}
