package com.obvitro.olmec.common.distribution;

import android.app.Activity;

/**
 * Concrete implementation of {@link NickUpdateManager}.
 * <p/>
 * This is the HockeyApp version of an {@link NickUpdateManager}
 */
public class HockeyAppUpdateManager implements NickUpdateManager {

    private final UpdateManagerProxy updateManagerProxy;
    private final String hockeyAppID;

    private final boolean isEnabled;

    /**
     * @param updateManagerProxy {@link UpdateManagerProxy} used to register for updates
     * @param hockeyAppID        hockeyapp id for the initialization
     * @param isEnabled          whether update checks are enabled
     */
    public HockeyAppUpdateManager(final UpdateManagerProxy updateManagerProxy, final String hockeyAppID, final boolean isEnabled) {
        this.updateManagerProxy = updateManagerProxy;
        this.hockeyAppID = hockeyAppID;
        this.isEnabled = isEnabled;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void checkForUpdates(Activity activity) {

        // A disabled manager never registers, yet stopCheckingForUpdates still unregisters.
        if(isEnabled) {
            updateManagerProxy.register(activity, hockeyAppID);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void stopCheckingForUpdates() {
        updateManagerProxy.unregister();
    }

}
