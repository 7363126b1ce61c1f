/*
 * Holds the modules passed in at construction and returns each from its accessor, so every caller
 * shares one instance per module across calls. Nothing is created, wrapped or checked here; a null
 * passed to the constructor comes back as null from the matching accessor.
 */
package com.obvitro.olmec.rest;

import com.obvitro.olmec.rest.bala.NickApiBalaNotificationsModule;
import com.obvitro.olmec.rest.cache.NickApiCacheModule;
import com.obvitro.olmec.rest.settings.NickApiSettingsAsynchronousModule;
import com.obvitro.olmec.rest.settings.NickApiSettingsSynchronousModule;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelModule;

public class NickApiImpl implements NickApi {

    private final NickApiSynchronousModule synchronousModule;
    private final NickApiAsynchronousModule asynchronousModule;
    private final NickApiBalaNotificationsModule balaNotificationsModule;
    private final NickApiCacheModule cacheModule;
    private final NickApiTimeTravelModule timeTravelModule;
    private final NickApiSettingsSynchronousModule synchronousSettingsModule;
    private final NickApiSettingsAsynchronousModule asynchronousSettingsModule;

    /**
     * Takes every module ready-built, so wiring between them, such as handing the synchronous
     * module to the asynchronous one, must be done by the caller before this constructor runs.
     */
    public NickApiImpl(NickApiSynchronousModule synchronousModule,
                       NickApiAsynchronousModule asynchronousModule,
                       NickApiBalaNotificationsModule balaNotificationsModule,
                       NickApiCacheModule cacheModule, NickApiTimeTravelModule timeTravelModule,
                       NickApiSettingsSynchronousModule synchronousSettingsModule,
                       NickApiSettingsAsynchronousModule asynchronousSettingsModule) {
        this.synchronousModule = synchronousModule;
        this.asynchronousModule = asynchronousModule;
        this.balaNotificationsModule = balaNotificationsModule;
        this.cacheModule = cacheModule;
        this.timeTravelModule = timeTravelModule;
        this.synchronousSettingsModule = synchronousSettingsModule;
        this.asynchronousSettingsModule = asynchronousSettingsModule;
    }

    /**
     * Returns the stored reference, not a copy; the same holds for every accessor below, so state
     * held by a module is visible to all callers.
     */
    @Override
    public NickApiSynchronousModule synchronousModule() {
        return synchronousModule;
    }

    @Override
    public NickApiAsynchronousModule asynchronousModule() {
        return asynchronousModule;
    }

    @Override
    public NickApiBalaNotificationsModule balaNotificationsModule() {
        return balaNotificationsModule;
    }

    @Override
    public NickApiCacheModule cacheModule() {
        return cacheModule;
    }

    @Override
    public NickApiTimeTravelModule timeTravelModule() {
        return timeTravelModule;
    }

    @Override
    public NickApiSettingsSynchronousModule synchronousSettingsModule() {
        return synchronousSettingsModule;
    }
}
