package com.android.vending.billing;

import android.app.Activity;

import com.quadafen.android.tveauthcomponent.component.AuthorizationStatus;
import com.quadafen.android.tveauthcomponent.error.LoginException;

/**
 * The D2C subscription feature: Play availability, the purchase flow and the status of the token
 * that a validated receipt buys.
 */
public interface ISubscriptionsManager {

    void checkServiceAvailability(IServiceCheckListener listener);

    void subscribe(Activity activity);

    /**
     * @param onLaunch true on the first check after start, when a stored token is revalidated
     */
    void checkStatus(boolean onLaunch);

    void setListener(ISubscriptionListener listener);

    ISubscriptionListener getListener();

    String getToken();

    String getSubscriptionPrice();

    interface IServiceCheckListener {
        void onServiceAvailable();

        void onServiceUnavailable();
    }

    interface ISubscriptionListener {
        void onActionCompleted(AuthorizationStatus status);

        void onError(LoginException exception);
    }
}
