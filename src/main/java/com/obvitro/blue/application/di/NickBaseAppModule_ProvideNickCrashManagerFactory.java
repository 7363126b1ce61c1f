/*
 * Supplies NickCrashManager by passing a NickAppConfig and a NewRelicWrapper to the module's
 * provideNickCrashManager. Both come from providers resolved at each get(), config first and then
 * wrapper, and the static proxy rejects a null result with NullPointerException.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.common.distribution.NewRelicWrapper;
import com.obvitro.olmec.common.distribution.NickCrashManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideNickCrashManagerFactory implements Factory<NickCrashManager> {
  private final NickBaseAppModule module;
  /**
   * May be backed by the NickAppConfig factory in this package, which itself needs a Context, a
   * Device and a NickSharedPrefManager.
   */
  private final Provider<NickAppConfig> appConfigProvider;
  private final Provider<NewRelicWrapper> newRelicWrapperProvider;

  public NickBaseAppModule_ProvideNickCrashManagerFactory(NickBaseAppModule module, Provider<NickAppConfig> appConfigProvider, Provider<NewRelicWrapper> newRelicWrapperProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.newRelicWrapperProvider = newRelicWrapperProvider;
  }

  @Override
  public NickCrashManager get() {
    return provideInstance(module, appConfigProvider, newRelicWrapperProvider);
  }

  public static NickCrashManager provideInstance(NickBaseAppModule module, Provider<NickAppConfig> appConfigProvider, Provider<NewRelicWrapper> newRelicWrapperProvider) {
    // The config is fetched before the wrapper because Java evaluates arguments left to right; a
    // failure in the config provider means the wrapper is never requested.
    return proxyProvideNickCrashManager(module, appConfigProvider.get(), newRelicWrapperProvider.get());
  }

  public static NickBaseAppModule_ProvideNickCrashManagerFactory create(NickBaseAppModule module, Provider<NickAppConfig> appConfigProvider, Provider<NewRelicWrapper> newRelicWrapperProvider) {
    return new NickBaseAppModule_ProvideNickCrashManagerFactory(module, appConfigProvider, newRelicWrapperProvider);
  }

  public static NickCrashManager proxyProvideNickCrashManager(NickBaseAppModule instance, NickAppConfig appConfig, NewRelicWrapper newRelicWrapper) {
    // A null crash manager from the module fails here instead of being injected.
    return Preconditions.checkNotNull(instance.provideNickCrashManager(appConfig, newRelicWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
