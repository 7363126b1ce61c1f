/* Stand-in for the Amazon DTB ads SDK (com.amazon.device.ads), which no registry serves: only the
 * members the project calls. It runs no auction: every bid request is answered at once with no bid. */
package com.amazon.device.ads;

import android.content.Context;

public class AdRegistration {
    private static AdRegistration instance;
    private final String appKey;

    private AdRegistration(String appKey) {
        this.appKey = appKey;
    }

    public static synchronized AdRegistration getInstance(String appKey, Context context) {
        if (instance == null) {
            instance = new AdRegistration(appKey);
        }
        return instance;
    }
}
