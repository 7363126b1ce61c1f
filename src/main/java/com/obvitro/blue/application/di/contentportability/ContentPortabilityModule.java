/*
 * Builds the content-portability objects: a locale-code cache timeout policy backed by shared
 * preferences, a cache manager over the API's cache module, and a ContentPortability whose kind
 * depends on a config flag. The portability method takes the cache manager and the timeout policy
 * as arguments, so both must be obtainable before it runs. The factory classes in this package
 * call these methods and null-check what they return.
 */
package com.obvitro.blue.application.di.contentportability;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.contentportability.ContentPortability;
import com.obvitro.blue.contentportability.LocaleCodeCacheTimeoutPolicy;
import com.obvitro.blue.contentportability.NickApiCacheManager;
import com.obvitro.blue.contentportability.NickSharedPreferencesLocaleCodeCacheTimoutPolicy;
import com.obvitro.blue.contentportability.VIMNContentPortabilityManager;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEInitializer;
import com.obvitro.blue.user.NickUser;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.common.support.NickSharedPrefManager;
import com.obvitro.olmec.rest.NickApi;
import com.obvitro.olmec.rest.cache.NickApiConfigCacheModule;
import com.obvitro.olmec.rest.http.location.Home;

import io.reactivex.subjects.PublishSubject;

public class ContentPortabilityModule {


    public LocaleCodeCacheTimeoutPolicy provideLocaleCodeCacheTimeoutPolicy(NickAppConfig nickAppConfig, NickSharedPrefManager nickSharedPrefManager) {
        return new NickSharedPreferencesLocaleCodeCacheTimoutPolicy(nickAppConfig, nickSharedPrefManager);
    }

    public ContentPortability providesContentPortabilityManager(
        TVEAuthManager tveAuthManager ,
        Home home,
        NickUser nickUser,
        NickApiCacheManager nickApiCacheManager,
        NickAppConfig appConfig,
        TVEInitializer tveInitializer,
        SchedulersWrapper schedulersWrapper,
        LocaleCodeCacheTimeoutPolicy localeCodeCacheTimeoutPolicy
    ) {
       // With the flag set, the VIMN manager comes from its companion factory with every
       // dependency plus a fresh PublishSubject; with it unset, every argument except appConfig
       // goes unused.
       if (appConfig.isContentPortabilityEnabled()) {
           return VIMNContentPortabilityManager.Companion.factory(localeCodeCacheTimeoutPolicy, tveAuthManager, home, nickUser, nickApiCacheManager, tveInitializer, PublishSubject.create(), schedulersWrapper);
       } else {
           // Portability disabled: plain instance with no locale handling
           return new ContentPortability(PublishSubject.create()) {};
       }
    }

    public NickApiCacheManager provideNickApiCacheManager(NickApi nickApi, NickApiConfigCacheModule nickApiConfigCacheModule) {
        // Only nickApi's cacheModule() is passed on, not nickApi itself, alongside the config
        // cache module.
        return new NickApiCacheManager(nickApi.cacheModule(), nickApiConfigCacheModule);
    }
}
