package com.obvitro.olmec.common.distribution;

import android.app.Activity;

import net.hockeyapp.android.UpdateManager;

/**
 * This is a shim class around HockeyApp's static UpdateManager class.
 */
public class UpdateManagerProxy {

    /**
     * These instance methods forward to HockeyApp's static UpdateManager, so this class can be
     * injected and replaced.
     */
    public void register(Activity activity, String appIdentifier) {
        UpdateManager.register(activity, appIdentifier);
    }

    public void unregister() {
        UpdateManager.unregister();
    }

}
