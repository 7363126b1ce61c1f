package com.quadafen.android.tveauthcomponent.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.provider.Settings;

import com.android.vending.billing.GooglePlayManager;
import com.android.vending.billing.IReceiptValidator;
import com.android.vending.billing.ISubscriptionsManager;
import com.quadafen.android.tveauthcomponent.error.LoginException;
import com.quadafen.android.tveauthcomponent.model.db.D2CTokenDAO;
import com.quadafen.android.tveauthcomponent.model.db.DatabaseHelper;
import com.quadafen.android.tveauthcomponent.utils.CryptoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscriptionsManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void withoutPlayTheStatusIsNotAuthorized() throws Exception {
        // With no billing service installed, the check still ends in a status, not an error.
        assertEquals(AuthorizationStatus.NOT_AUTHORIZED, checkStatusOnLaunch());
    }

    @Test
    public void thePlayStoreFindsNoPurchaseSoTheStatusIsNotAuthorized() throws Exception {
        // The billing service is registered in the package manager and a bind to its intent gets a
        // bare Binder, with no purchases behind it.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ComponentName billing = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(billing);
        shadowOf(app.getPackageManager()).addIntentFilterForService(billing, new IntentFilter(bind.getAction()));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, billing, new Binder());

        assertEquals(AuthorizationStatus.NOT_AUTHORIZED, checkStatusOnLaunch());
    }

    /** The first status check after start, with no stored token, asks Play for the subscription. */
    private AuthorizationStatus checkStatusOnLaunch() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a7c9b3d2e4f");
        // Every call on the controller, whatever method, returns the application.
        PassController controller = (PassController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PassController.class}, (proxy, method, args) -> app);
        // Any receipt check fails the test: with nothing bought there is nothing to validate.
        IReceiptValidator noReceiptExpected = (IReceiptValidator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IReceiptValidator.class}, (proxy, method, args) -> {
                    throw new AssertionError("no receipt to validate");
                });
        SubscriptionsManager manager = new SubscriptionsManager(controller, new GooglePlayManager(app, null),
                noReceiptExpected, new D2CTokenDAO(new DatabaseHelper(app), "US"), new CryptoUtils(app), "blue.monthly");
        AtomicReference<AuthorizationStatus> status = new AtomicReference<>();
        manager.setListener(new ISubscriptionsManager.ISubscriptionListener() {
            @Override
            public void onActionCompleted(AuthorizationStatus authorizationStatus) {
                status.set(authorizationStatus);
            }

            @Override
            public void onError(LoginException exception) {
                // An error from the manager fails the test instead of counting as a status.
                throw new AssertionError(exception);
            }
        });
        manager.checkStatus(true);
        // Polls for up to 30 s while idling the main looper until the listener has set a status.
        SignInRig.await(status::get);
        // No token is stored when no subscription was found.
        assertNull(manager.getToken());
        return status.get();
    }
}
