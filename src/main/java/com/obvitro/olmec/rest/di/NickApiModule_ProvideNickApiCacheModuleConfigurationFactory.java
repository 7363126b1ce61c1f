/*
 * Turns the NickAppConfig into a NickApiCacheModuleConfiguration by passing it to
 * NickApiModule.provideNickApiCacheModuleConfiguration. get() delegates to provideInstance, which
 * resolves the config from appConfigProvider, and then to the proxy method, which throws
 * NullPointerException if the module returns null. Each get() repeats the lookup and the module
 * call, as the factory stores no result.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.rest.cache.NickApiCacheModuleConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideNickApiCacheModuleConfigurationFactory implements Factory<NickApiCacheModuleConfiguration> {
  private final NickApiModule module;
  private final Provider<NickAppConfig> appConfigProvider;

  public NickApiModule_ProvideNickApiCacheModuleConfigurationFactory(NickApiModule module, Provider<NickAppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public NickApiCacheModuleConfiguration get() {
    return provideInstance(module, appConfigProvider);
  }

  public static NickApiCacheModuleConfiguration provideInstance(NickApiModule module, Provider<NickAppConfig> appConfigProvider) {
    // The app config is looked up here, once per call, not when the factory is constructed.
    return proxyProvideNickApiCacheModuleConfiguration(module, appConfigProvider.get());
  }

  public static NickApiModule_ProvideNickApiCacheModuleConfigurationFactory create(NickApiModule module, Provider<NickAppConfig> appConfigProvider) {
    return new NickApiModule_ProvideNickApiCacheModuleConfigurationFactory(module, appConfigProvider);
  }

  public static NickApiCacheModuleConfiguration proxyProvideNickApiCacheModuleConfiguration(NickApiModule instance, NickAppConfig appConfig) {
    return Preconditions.checkNotNull(instance.provideNickApiCacheModuleConfiguration(appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
