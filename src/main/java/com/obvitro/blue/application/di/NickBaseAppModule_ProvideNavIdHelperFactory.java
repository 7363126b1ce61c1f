/*
 * Provides a NavIdHelper by resolving NickAppConfig from nickAppConfigProvider and passing it to
 * NickBaseAppModule.provideNavIdHelper. get() goes through provideInstance to the proxy method,
 * which invokes the module and rejects a null result with a NullPointerException.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.reporting.NavIdHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideNavIdHelperFactory implements Factory<NavIdHelper> {
  private final NickBaseAppModule module;

  private final Provider<NickAppConfig> nickAppConfigProvider;

  public NickBaseAppModule_ProvideNavIdHelperFactory(
      NickBaseAppModule module, Provider<NickAppConfig> nickAppConfigProvider) {
    this.module = module;
    this.nickAppConfigProvider = nickAppConfigProvider;
  }

  @Override
  public NavIdHelper get() {
    return provideInstance(module, nickAppConfigProvider);
  }

  public static NavIdHelper provideInstance(
      NickBaseAppModule module, Provider<NickAppConfig> nickAppConfigProvider) {
    // The config is read from its provider on every get() call and never at construction, so a
    // failing provider only surfaces here.
    return proxyProvideNavIdHelper(module, nickAppConfigProvider.get());
  }

  public static NickBaseAppModule_ProvideNavIdHelperFactory create(
      NickBaseAppModule module, Provider<NickAppConfig> nickAppConfigProvider) {
    return new NickBaseAppModule_ProvideNavIdHelperFactory(module, nickAppConfigProvider);
  }

  public static NavIdHelper proxyProvideNavIdHelper(
      NickBaseAppModule instance, NickAppConfig nickAppConfig) {
    return Preconditions.checkNotNull(
        instance.provideNavIdHelper(nickAppConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
