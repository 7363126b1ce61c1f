/*
 * Declares the single entry point that hands out six modules: synchronous and asynchronous request
 * modules, plus bala notifications, cache, time-travel and synchronous settings modules, each
 * through its own accessor.
 */
package com.obvitro.olmec.rest;

import com.obvitro.olmec.rest.bala.NickApiBalaNotificationsModule;
import com.obvitro.olmec.rest.cache.NickApiCacheModule;
import com.obvitro.olmec.rest.settings.NickApiSettingsSynchronousModule;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelModule;

public interface NickApi {

    NickApiSynchronousModule synchronousModule();
    NickApiAsynchronousModule asynchronousModule();
    NickApiBalaNotificationsModule balaNotificationsModule();
    NickApiCacheModule cacheModule();
    NickApiTimeTravelModule timeTravelModule();
    NickApiSettingsSynchronousModule synchronousSettingsModule();
}
