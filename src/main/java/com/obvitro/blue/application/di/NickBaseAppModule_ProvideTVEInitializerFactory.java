/*
 * Builds a TVEInitializer through NickBaseAppModule from five inputs: a TVEAuthManager, a
 * NickAppApiConfig, a NickAppConfig, a LocaleCodeProvider and an ApiConfigReadyActionsQueue. The
 * constructor and create() only store the module and the five providers, and nothing is resolved
 * until get(). On each get(), provideInstance resolves every provider once, in parameter order,
 * then proxyProvideTVEInitializer calls the module and rejects a null return. No result is kept,
 * so the module method runs again on every request.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.config.ApiConfigReadyActionsQueue;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEInitializer;
import com.obvitro.olmec.rest.http.location.LocaleCodeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideTVEInitializerFactory implements Factory<TVEInitializer> {
  private final NickBaseAppModule module;

  private final Provider<TVEAuthManager> tveAuthManagerProvider;

  private final Provider<NickAppApiConfig> nickAppApiConfigProvider;

  private final Provider<NickAppConfig> appConfigProvider;

  /**
   * This field is a Provider of LocaleCodeProvider, although unlike the other fields its name has
   * no Provider suffix. Its get() yields the LocaleCodeProvider that is handed to the module.
   */
  private final Provider<LocaleCodeProvider> localeCodeProvider;

  private final Provider<ApiConfigReadyActionsQueue> apiConfigReadyActionsQueueProvider;

  public NickBaseAppModule_ProvideTVEInitializerFactory(NickBaseAppModule module, Provider<TVEAuthManager> tveAuthManagerProvider, Provider<NickAppApiConfig> nickAppApiConfigProvider, Provider<NickAppConfig> appConfigProvider, Provider<LocaleCodeProvider> localeCodeProvider, Provider<ApiConfigReadyActionsQueue> apiConfigReadyActionsQueueProvider) {
    this.module = module;
    this.tveAuthManagerProvider = tveAuthManagerProvider;
    this.nickAppApiConfigProvider = nickAppApiConfigProvider;
    this.appConfigProvider = appConfigProvider;
    this.localeCodeProvider = localeCodeProvider;
    this.apiConfigReadyActionsQueueProvider = apiConfigReadyActionsQueueProvider;
  }

  @Override
  public TVEInitializer get() {
    return provideInstance(module, tveAuthManagerProvider, nickAppApiConfigProvider, appConfigProvider, localeCodeProvider, apiConfigReadyActionsQueueProvider);
  }

  public static TVEInitializer provideInstance(NickBaseAppModule module, Provider<TVEAuthManager> tveAuthManagerProvider, Provider<NickAppApiConfig> nickAppApiConfigProvider, Provider<NickAppConfig> appConfigProvider, Provider<LocaleCodeProvider> localeCodeProvider, Provider<ApiConfigReadyActionsQueue> apiConfigReadyActionsQueueProvider) {
    // The auth manager is resolved first, then both configs, the locale code provider and the
    // actions queue. An exception from any provider stops the chain before the module is called.
    return proxyProvideTVEInitializer(module, tveAuthManagerProvider.get(), nickAppApiConfigProvider.get(), appConfigProvider.get(), localeCodeProvider.get(), apiConfigReadyActionsQueueProvider.get());
  }

  public static NickBaseAppModule_ProvideTVEInitializerFactory create(NickBaseAppModule module, Provider<TVEAuthManager> tveAuthManagerProvider, Provider<NickAppApiConfig> nickAppApiConfigProvider, Provider<NickAppConfig> appConfigProvider, Provider<LocaleCodeProvider> localeCodeProvider, Provider<ApiConfigReadyActionsQueue> apiConfigReadyActionsQueueProvider) {
    return new NickBaseAppModule_ProvideTVEInitializerFactory(module, tveAuthManagerProvider, nickAppApiConfigProvider, appConfigProvider, localeCodeProvider, apiConfigReadyActionsQueueProvider);
  }

  public static TVEInitializer proxyProvideTVEInitializer(NickBaseAppModule instance, TVEAuthManager tveAuthManager, NickAppApiConfig nickAppApiConfig, NickAppConfig appConfig, LocaleCodeProvider localeCodeProvider, ApiConfigReadyActionsQueue apiConfigReadyActionsQueue) {
    // All five arguments are passed by position, so their order here must stay aligned with the
    // module method's signature.
    return Preconditions.checkNotNull(instance.provideTVEInitializer(tveAuthManager, nickAppApiConfig, appConfig, localeCodeProvider, apiConfigReadyActionsQueue), "Cannot return null from a non-@Nullable @Provides method");
  }
}
