/*
 * Supplies ContentPortability to Dagger from the module's providesContentPortabilityManager, which
 * needs eight dependencies that are each held here as a Provider. get() passes all the providers
 * to the static provideInstance, which resolves each one and hands the values to the static proxy
 * method, where the module's result is null-checked. create builds the factory from the module and
 * the same eight providers in the same order. Because the module picks the implementation from a
 * config flag, the kind of object returned depends on the resolved NickAppConfig.
 */
package com.obvitro.blue.application.di.contentportability;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.contentportability.ContentPortability;
import com.obvitro.blue.contentportability.LocaleCodeCacheTimeoutPolicy;
import com.obvitro.blue.contentportability.NickApiCacheManager;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEInitializer;
import com.obvitro.blue.user.NickUser;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.rest.http.location.Home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentPortabilityModule_ProvidesContentPortabilityManagerFactory
    implements Factory<ContentPortability> {

  private final ContentPortabilityModule module;

  private final Provider<TVEAuthManager> tveAuthManagerProvider;

  private final Provider<Home> homeStorageProvider;

  private final Provider<NickUser> nickUserProvider;

  /**
   * The same module also builds NickApiCacheManager and LocaleCodeCacheTimeoutPolicy; here they
   * arrive through providers and must be resolvable before a portability object can be made.
   */
  private final Provider<NickApiCacheManager> nickApiCacheManagerProvider;

  private final Provider<NickAppConfig> nickAppConfigProvider;

  private final Provider<TVEInitializer> tveInitializerProvider;

  private final Provider<SchedulersWrapper> schedulersWrapperProvider;

  private final Provider<LocaleCodeCacheTimeoutPolicy> localeCodeCacheTimeoutPolicyProvider;

  /**
   * create and the calls below match these parameters by position; the eight provider type
   * arguments all differ, so swapping two of them fails to compile rather than wiring the wrong
   * dependency.
   */
  public ContentPortabilityModule_ProvidesContentPortabilityManagerFactory(
      ContentPortabilityModule module,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<Home> homeStorageProvider,
      Provider<NickUser> nickUserProvider,
      Provider<NickApiCacheManager> nickApiCacheManagerProvider,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<TVEInitializer> tveInitializerProvider,
      Provider<SchedulersWrapper> schedulersWrapperProvider,
      Provider<LocaleCodeCacheTimeoutPolicy> localeCodeCacheTimeoutPolicyProvider) {
    this.module = module;
    this.tveAuthManagerProvider = tveAuthManagerProvider;
    this.homeStorageProvider = homeStorageProvider;
    this.nickUserProvider = nickUserProvider;
    this.nickApiCacheManagerProvider = nickApiCacheManagerProvider;
    this.nickAppConfigProvider = nickAppConfigProvider;
    this.tveInitializerProvider = tveInitializerProvider;
    this.schedulersWrapperProvider = schedulersWrapperProvider;
    this.localeCodeCacheTimeoutPolicyProvider = localeCodeCacheTimeoutPolicyProvider;
  }

  @Override
  public ContentPortability get() {
    return provideInstance(
        module,
        tveAuthManagerProvider,
        homeStorageProvider,
        nickUserProvider,
        nickApiCacheManagerProvider,
        nickAppConfigProvider,
        tveInitializerProvider,
        schedulersWrapperProvider,
        localeCodeCacheTimeoutPolicyProvider);
  }

  public static ContentPortability provideInstance(
      ContentPortabilityModule module,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<Home> homeStorageProvider,
      Provider<NickUser> nickUserProvider,
      Provider<NickApiCacheManager> nickApiCacheManagerProvider,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<TVEInitializer> tveInitializerProvider,
      Provider<SchedulersWrapper> schedulersWrapperProvider,
      Provider<LocaleCodeCacheTimeoutPolicy> localeCodeCacheTimeoutPolicyProvider) {
    // All eight providers are resolved on every call in this order, even when the config flag is
    // off and the module uses only the config; a failure in any single provider fails the whole
    // call.
    return proxyProvidesContentPortabilityManager(
        module,
        tveAuthManagerProvider.get(),
        homeStorageProvider.get(),
        nickUserProvider.get(),
        nickApiCacheManagerProvider.get(),
        nickAppConfigProvider.get(),
        tveInitializerProvider.get(),
        schedulersWrapperProvider.get(),
        localeCodeCacheTimeoutPolicyProvider.get());
  }

  public static ContentPortabilityModule_ProvidesContentPortabilityManagerFactory create(
      ContentPortabilityModule module,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<Home> homeStorageProvider,
      Provider<NickUser> nickUserProvider,
      Provider<NickApiCacheManager> nickApiCacheManagerProvider,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<TVEInitializer> tveInitializerProvider,
      Provider<SchedulersWrapper> schedulersWrapperProvider,
      Provider<LocaleCodeCacheTimeoutPolicy> localeCodeCacheTimeoutPolicyProvider) {
    return new ContentPortabilityModule_ProvidesContentPortabilityManagerFactory(
        module,
        tveAuthManagerProvider,
        homeStorageProvider,
        nickUserProvider,
        nickApiCacheManagerProvider,
        nickAppConfigProvider,
        tveInitializerProvider,
        schedulersWrapperProvider,
        localeCodeCacheTimeoutPolicyProvider);
  }

  public static ContentPortability proxyProvidesContentPortabilityManager(
      ContentPortabilityModule instance,
      TVEAuthManager tveAuthManager,
      Home home,
      NickUser nickUser,
      NickApiCacheManager nickApiCacheManager,
      NickAppConfig appConfig,
      TVEInitializer tveInitializer,
      SchedulersWrapper schedulersWrapper,
      LocaleCodeCacheTimeoutPolicy localeCodeCacheTimeoutPolicy) {
    // With the flag off the module returns an anonymous ContentPortability built on its own new
    // PublishSubject, and with the flag on it returns the VIMN companion factory's result; in
    // either case a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesContentPortabilityManager(
            tveAuthManager,
            home,
            nickUser,
            nickApiCacheManager,
            appConfig,
            tveInitializer,
            schedulersWrapper,
            localeCodeCacheTimeoutPolicy),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
