package com.quadafen.android.tveauthcomponent.component;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.GridView;

import com.quadafen.android.tveauthcomponent.callback.TVECheckStatusCallback;
import com.quadafen.android.tveauthcomponent.callback.TVEInitializationCallback;
import com.quadafen.android.tveauthcomponent.callback.TVELoginCallback;
import com.quadafen.android.tveauthcomponent.callback.TVELogoutCallback;
import com.quadafen.android.tveauthcomponent.callback.TVEMediaTokenCallback;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.error.TVEMessage;
import com.quadafen.android.tveauthcomponent.model.TVEConfiguration;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;
import com.quadafen.android.tveauthcomponent.model.TVEToken;
import com.quadafen.android.tveauthcomponent.ui.adapters.TveListItem;
import com.quadafen.android.tveauthcomponent.utils.Protocol;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import stubserver.StubServer;

/**
 * The TVE component as the app sets it up (US, staging, against the server stand-in), hosted in an
 * activity, with the user's steps of the sign-in flow.
 */
public final class SignInRig {

    /** The result of one component call: a value or the error. */
    public static class Outcome<T> implements TVEInitializationCallback, TVELoginCallback,
            TVECheckStatusCallback, TVELogoutCallback, TVEMediaTokenCallback {
        volatile Object value;

        @Override public void initializationCompleted(TVESubscriber subscriber) { value = subscriber; }
        @Override public void loginCompleted(TVESubscriber subscriber) { value = subscriber; }
        @Override public void checkStatusCompleted(TVESubscriber subscriber) { value = subscriber; }
        @Override public void onLogoutCompleted(TVESubscriber subscriber) { value = subscriber == null ? "logged out" : subscriber; }
        @Override public void onReceivedMediaToken(TVEToken token) { value = token; }
        @Override public void errorHappened(TVEException error) { value = error; }
    }

    public final Application app = RuntimeEnvironment.getApplication();
    private final ActivityController<FragmentActivity> activityController;
    public final FragmentActivity activity;
    public final TVEComponent component;
    /** What the component gave the app to show, oldest first. */
    public final List<TVEMessage> messages = new CopyOnWriteArrayList<>();

    public SignInRig() throws Exception {
        StubServer.shared();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a7c9b3d2e4f");
        // the component and its flow screen are process-wide: each test starts without them
        Field singleton = TVEComponent.class.getDeclaredField("singletonTveComponent");
        singleton.setAccessible(true);
        singleton.set(null, null);
        Field alive = TVEAuthFlowFragment.class.getDeclaredField("isFragmentAlive");
        alive.setAccessible(true);
        alive.set(null, false);
        activityController = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = activityController.get();
        component = TVEComponent.createSingleton(app, new Delegate());
    }

    public PassController controller() {
        return component.getController();
    }

    /** Ends the activity, and with it the flow screen's receivers, which outlive a test otherwise. */
    public void close() {
        activityController.pause().stop().destroy();
    }

    public TVESubscriber initialize() {
        Outcome<TVESubscriber> outcome = new Outcome<>();
        component.initialize(new TVEConfiguration.Builder("blue", "US")
                .setEnvironment(TVEConfiguration.Environment.STAGING)
                .setConnectionProtocol(Protocol.HTTP)
                .build(), outcome);
        return await(outcome);
    }

    /** Login through the picker and the provider's login page, which sends the user back. */
    public Object login(String providerId) {
        Outcome<TVESubscriber> outcome = new Outcome<>();
        component.login(outcome);
        return signIn(pickProvider(providerId), outcome);
    }

    /** Picks the provider on the picker; answers the provider's login page once it is on screen. */
    public WebView pickProvider(String providerId) {
        GridView grid = await(() -> (GridView) activity.findViewById(com.quadafen.android.tveauthcomponent.core.R.id.tve_picker_grid));
        for (int i = 0; i < grid.getCount(); i++) {
            if (((TveListItem) grid.getItemAtPosition(i)).getMvpdExt().getId().equals(providerId)) {
                grid.performItemClick(null, i, i);
            }
        }
        WebView page = await(() -> component.getController().getLoginWebViewHolder().getExistingWebView());
        await(() -> page.isShown() ? page : null);
        return page;
    }

    /** The provider's login page signs the user in and sends the browser back to the app. */
    public Object signIn(WebView page, Outcome<TVESubscriber> outcome) {
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, app.getString(
                com.quadafen.android.tveauthcomponent.core.R.string.redirect_uri));
        return await(outcome);
    }

    public Object checkStatus() {
        Outcome<TVESubscriber> outcome = new Outcome<>();
        component.checkStatus(outcome);
        return await(outcome);
    }

    public Object mediaToken() {
        Outcome<TVEToken> outcome = new Outcome<>();
        component.getMediaToken(outcome);
        return await(outcome);
    }

    public Object logout() {
        Outcome<TVESubscriber> outcome = new Outcome<>();
        component.logout(outcome);
        return await(outcome);
    }

    @SuppressWarnings("unchecked")
    public static <T> T await(Outcome<?> outcome) {
        return (T) await(() -> outcome.value);
    }

    /** Runs the main looper until the probe answers; the stand-ins answer from other threads. */
    public static <T> T await(Supplier<T> probe) {
        long deadline = System.currentTimeMillis() + 30000;
        T value;
        while ((value = probe.get()) == null) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > deadline) {
                fail("no answer in 30 s");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return value;
    }

    /** Shows the sign-in flow in the activity, as the app's dialogs do. */
    private class Delegate extends Outcome<Object> implements TVEComponentDelegate {
        @Override
        public void loginFormPrepared(Fragment loginForm) {
            activity.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, loginForm, "com.quadafen.android.TVE_AUTH_FRAGMENT").commitNow();
        }

        @Override public void onDisplayMessage(TVEMessage message) { messages.add(message); }
        @Override public void watchNowButtonClicked() { }
        @Override public void onUserIdChange(String userId) { }
        @Override public void logoutCompleted() { }
    }
}
