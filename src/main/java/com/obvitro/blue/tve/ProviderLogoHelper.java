/*
 * Keeps a provider logo view in step with the signed-in TVE subscriber. startUpdatingLogo shows
 * the logo for the subscriber already cached in TVEAuthManager, registers the inner listener, then
 * asks for a fresh status. Each init, status or login result then passes its subscriber to
 * updateProviderLogo, and logout hides the logo. stopUpdatingLogo must be called to remove the
 * listener.
 */
package com.obvitro.blue.tve;

import android.net.Uri;

import com.google.common.base.Optional;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;

public class ProviderLogoHelper {

    private final boolean showProviderLogo;
    private final TVEAuthManager tveAuthManager;
    private final ProviderLogoHolder providerLogoHolder;

    public ProviderLogoHelper(boolean showProviderLogo,
                              TVEAuthManager tveAuthManager,
                              ProviderLogoHolder providerLogoHolder) {
        this.showProviderLogo = showProviderLogo;
        this.tveAuthManager = tveAuthManager;
        this.providerLogoHolder = providerLogoHolder;
    }

    /**
     * The listener is registered before checkStatus so the status result is not missed;
     * checkStatus does nothing until the manager is initialized, which leaves the
     * initializationCompleted event to update the logo.
     */
    public void startUpdatingLogo() {
        if (tveAuthManager.getLatestSubscriber().isPresent()) {
            updateProviderLogo(tveAuthManager.getLatestSubscriber().get());
        }
        tveAuthManager.subscribeListener(tveEventListener);
        tveAuthManager.checkStatus();
    }

    public void stopUpdatingLogo() {
        tveAuthManager.unsubscribeListener(tveEventListener);
    }

    /**
     * With showProviderLogo false the holder is never touched here, though logout still hides the
     * logo. A subscriber with no logo URL hides it.
     */
    private void updateProviderLogo(TVESubscriber subscriber) {
        if (!showProviderLogo) {
            return;
        }

        Optional<Uri> providerLogoUrl = TVEAuthUtil.getProviderLogoUrlFromSubscriber(subscriber);
        if (providerLogoUrl.isPresent()) {
            providerLogoHolder.showProviderLogo(providerLogoUrl.get());
        } else {
            providerLogoHolder.hideProviderLogo();
        }
    }

    private final TVEEventListenerWrapper tveEventListener = new TVEEventListenerWrapper() {

        @Override
        public void checkStatusCompleted(TVESubscriber subscriber) {
            updateProviderLogo(subscriber);
        }

        @Override
        public void loginCompleted(TVESubscriber subscriber) {
            updateProviderLogo(subscriber);
        }

        @Override
        public void logoutCompleted() {
            providerLogoHolder.hideProviderLogo();
        }

        @Override
        public void initializationCompleted(TVESubscriber subscriber) {
            updateProviderLogo(subscriber);
        }
    };

}
