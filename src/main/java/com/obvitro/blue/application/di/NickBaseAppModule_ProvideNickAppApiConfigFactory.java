/*
 * Supplies the NickAppApiConfig binding by asking NickBaseAppModule to build it from a
 * NickAppConfig. Each get() pulls a config from appConfigProvider and hands it to the static
 * proxy, which rejects a null result before it reaches any consumer.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideNickAppApiConfigFactory implements Factory<NickAppApiConfig> {
  private final NickBaseAppModule module;
  private final Provider<NickAppConfig> appConfigProvider;

  public NickBaseAppModule_ProvideNickAppApiConfigFactory(NickBaseAppModule module, Provider<NickAppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public NickAppApiConfig get() {
    return provideInstance(module, appConfigProvider);
  }

  /**
   * Resolves appConfigProvider once per call, so the module receives whatever config the provider
   * hands out at that moment.
   */
  public static NickAppApiConfig provideInstance(NickBaseAppModule module, Provider<NickAppConfig> appConfigProvider) {
    return proxyProvideNickAppApiConfig(module, appConfigProvider.get());
  }

  public static NickBaseAppModule_ProvideNickAppApiConfigFactory create(NickBaseAppModule module, Provider<NickAppConfig> appConfigProvider) {
    return new NickBaseAppModule_ProvideNickAppApiConfigFactory(module, appConfigProvider);
  }

  public static NickAppApiConfig proxyProvideNickAppApiConfig(NickBaseAppModule instance, NickAppConfig appConfig) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // injection never sees a null config.
    return Preconditions.checkNotNull(instance.provideNickAppApiConfig(appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
