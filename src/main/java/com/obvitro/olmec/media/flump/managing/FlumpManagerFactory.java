/*
 * Static factory methods build the concrete data manager and the available-animations manager. The
 * second method needs a FlumpDataManager, so callers create the data manager first and pass it in.
 */
package com.obvitro.olmec.media.flump.managing;

import com.obvitro.olmec.async.interfaces.NickExecutorService;
import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelDataRepo;
import com.squareup.okhttp.OkHttpClient;

public class FlumpManagerFactory {

    public static FlumpDataManager createDataManager(NickExecutorService executorService,
                                                     FlumpAnimationCache animationCache,
                                                     FlumpAnimationBundle animationBundle,
                                                     OkHttpClient okHttpClient,
                                                     NickConnectivityManager connectivityManager,
                                                     NickApiTimeTravelDataRepo timeTravel) {
        // The arguments are passed through unchanged, and the factory keeps no reference to them,
        // so each call builds a new, separate manager.
        return new FlumpDataManagerImpl(executorService, animationCache, animationBundle,
                okHttpClient, connectivityManager, timeTravel);
    }

    public static FlumpAvailableAnimationsManager createAvailableAnimationsManager(
            FlumpDataManager dataManager) {
        return new FlumpAvailableAnimationsManagerImpl(dataManager);
    }
}
