/*
 * Wires up a PAPI. It builds the shared event base from the version and user id, then an events
 * cache writing to an external cache directory named by the config. A pipeline combines
 * connectivity, the API's synchronous module, the config and that cache. The base and pipeline are
 * then handed to PAPIImpl, so the cache and the event builders use one base instance.
 */
package com.obvitro.olmec.personalization;

import android.app.Application;

import com.obvitro.olmec.extra.FileIOManager;
import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.rest.NickApi;

/**
 * Factory class that builds full instance of {@link PAPI}.
 */
public final class PAPIFactory {

    public static PAPI create(Application application, String appVersionName, PAPIConfig config,
            NickApi nickApi, String userId, NickConnectivityManager connectivityManager) {

        PAPIEventBase eventBase = createEventBase(appVersionName, userId);
        EventsPipeline pipeline = createEventsPipeline(application, connectivityManager, nickApi, config, eventBase);

        return PAPIImpl.create(eventBase, pipeline);
    }

    private static PAPIEventBase createEventBase(String appVersionName, String userId) {
        return PAPIEventBase.create(appVersionName, userId);
    }

    private static EventsPipeline createEventsPipeline(Application application,
            NickConnectivityManager connectivityManager,
            NickApi nickApi, PAPIConfig config, PAPIEventBase eventBase) {

        EventsCache eventCache = EventsCache.create(eventBase,
                FileIOManager.createExternalCacheManager(application, config.cacheDir()));

        return EventsPipeline.create(connectivityManager, nickApi.synchronousModule(), config, eventCache);
    }
}
