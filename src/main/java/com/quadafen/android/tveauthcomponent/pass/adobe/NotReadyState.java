/*
 * Handles the library's initialization result while the pass is not yet ready. Status 1 switches
 * to the ready state and notifies the initialization listener. Any other status reports an
 * initialization error with the controller's wrong-message text.
 */
package com.quadafen.android.tveauthcomponent.pass.adobe;

import android.util.Log;

import com.quadafen.android.tveauthcomponent.component.PassController;
import com.quadafen.android.tveauthcomponent.error.TVEException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

class NotReadyState extends State {

    private static final String TAG = NotReadyState.class.getSimpleName();

    NotReadyState(PassController controller, TVEAdobePass pass) {
        super(controller, pass);
    }

    @Override
    public void setRequestorComplete(int status) {
        super.setRequestorComplete(status);

        if (status == 1) {
            pass.switchToReadyState();
            CountDownLatch firstCheckLatch = controller.getFirstCheckLatch();
            // If the controller supplies a first-check latch, this thread blocks for up to 15
            // seconds on it. The boolean result of await is ignored, so onInitialized fires after
            // either the latch opens or the wait times out.
            if (firstCheckLatch != null) {
                try {
                    firstCheckLatch.await(15, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Log.w(TAG, "Waiting response from features servers more than 15s.", e);
                    controller.getBackend()
                            .cancelRequestsByTag("com.quadafen.android.tveauthcomponent.FEATURES_TAG");
                }
                pass.getPassInitializationListener().onInitialized();
                return;
            }
            pass.getPassInitializationListener().onInitialized();
        } else {
            TVEException exception = new TVEException.Builder(
                    TVEException.Code.INITIALIZATION_ERROR,
                    "Cannot initialize Adobe AccessEnabler library.")
                    .setLocalizedMessage(
                            controller.getWrongMessage()
                    ).build();
            pass.getPassInitializationListener()
                    .onInitializationError(exception);
        }
    }
}
