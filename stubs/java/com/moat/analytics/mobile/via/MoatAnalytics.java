/* Stand-in for the Moat viewability SDK (com.moat.analytics.mobile.via), which no registry serves:
 * only the members the project calls. It measures nothing. */
package com.moat.analytics.mobile.via;

import android.app.Application;

public class MoatAnalytics {
    private static final MoatAnalytics instance = new MoatAnalytics();
    private boolean started;

    public static MoatAnalytics getInstance() {
        return instance;
    }

    public synchronized void start(MoatOptions options, Application application) {
        started = true;
    }
}
