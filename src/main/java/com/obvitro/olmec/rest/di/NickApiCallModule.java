/*
 * Tells Dagger how to build the config cache and the synchronous API module. The two methods are
 * chained: Dagger passes the cache object made by the first method into the second. Neither method
 * has a scope annotation, so Dagger calls them again for each request.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.olmec.rest.CachedNickApiSynchronousModule;
import com.obvitro.olmec.rest.NickApiConfigCacheModuleImpl;
import com.obvitro.olmec.rest.NickApiSynchronousModule;
import com.obvitro.olmec.rest.NickApiSynchronousModuleImpl;
import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.cache.NickApiConfigCacheModule;
import com.obvitro.olmec.rest.http.NickApiHttpPolicies;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module providing the synchronous API calls module, wrapped with config caching.
 */
@Module
public class NickApiCallModule {

  @Provides
  public NickApiConfigCacheModule provideNickApiConfigCacheModule() {
    return new NickApiConfigCacheModuleImpl();
  }

  @Provides
  public NickApiSynchronousModule provideNickApiSynchronousModule(SharedAttributes sharedAttributes,
      NickApiHttpPolicies httpPolicies, NickApiConfigCacheModule nickApiConfigCacheModule) {
    // The plain NickApiSynchronousModuleImpl is built here rather than injected. It gets the same
    // sharedAttributes and httpPolicies as the outer caching module that receives it as its last
    // argument.
    return new CachedNickApiSynchronousModule(sharedAttributes, httpPolicies,
        nickApiConfigCacheModule, new NickApiSynchronousModuleImpl(sharedAttributes, httpPolicies));
  }
}
