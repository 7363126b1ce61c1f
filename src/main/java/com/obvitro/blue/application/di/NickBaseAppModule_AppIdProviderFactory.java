/*
 * Builds an AppVersionFormatter by reading the current NickAppConfig and handing it to the
 * module's appIdProvider method. get() delegates to provideInstance, which resolves the config
 * provider and passes the result to proxyAppIdProvider, where a null return is rejected.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.reporting.AppVersionFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_AppIdProviderFactory implements Factory<AppVersionFormatter> {
  private final NickBaseAppModule module;

  private final Provider<NickAppConfig> appConfigProvider;

  public NickBaseAppModule_AppIdProviderFactory(
      NickBaseAppModule module, Provider<NickAppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public AppVersionFormatter get() {
    return provideInstance(module, appConfigProvider);
  }

  public static AppVersionFormatter provideInstance(
      NickBaseAppModule module, Provider<NickAppConfig> appConfigProvider) {
    // The config provider is queried on every call, not when the factory is created, so each get()
    // uses whatever NickAppConfig the provider returns at that moment.
    return proxyAppIdProvider(module, appConfigProvider.get());
  }

  public static NickBaseAppModule_AppIdProviderFactory create(
      NickBaseAppModule module, Provider<NickAppConfig> appConfigProvider) {
    return new NickBaseAppModule_AppIdProviderFactory(module, appConfigProvider);
  }

  public static AppVersionFormatter proxyAppIdProvider(
      NickBaseAppModule instance, NickAppConfig appConfig) {
    return Preconditions.checkNotNull(
        instance.appIdProvider(appConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
