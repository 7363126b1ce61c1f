/*
 * Contract for registering a user metrics manager with a Context and the Application.
 */
package com.obvitro.olmec.common.distribution;

import android.app.Application;
import android.content.Context;

public interface NickUserMetricsManager {

    /**
     * Registers/Initializes the User Metrics Manager
     */
    void register(Context context, Application application);

}
