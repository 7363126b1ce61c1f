/*
 * Supplies NickUserMetricsManager from MainLobbyActivityModule, built from the app config and a
 * NewRelicWrapper. get() forwards both providers to provideInstance, which resolves the config
 * first and the wrapper second. proxyProvideNickUserMetricsManager then calls the module and
 * rejects a null result. Each get() repeats this, since nothing is cached.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.common.distribution.NewRelicWrapper;
import com.obvitro.olmec.common.distribution.NickUserMetricsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainLobbyActivityModule_ProvideNickUserMetricsManagerFactory implements Factory<NickUserMetricsManager> {
  private final MainLobbyActivityModule module;

  private final Provider<NickAppConfig> appConfigProvider;

  private final Provider<NewRelicWrapper> newRelicWrapperProvider;

  /**
   * Stores its arguments only; a null provider surfaces as an exception on the first get().
   */
  public MainLobbyActivityModule_ProvideNickUserMetricsManagerFactory(
      MainLobbyActivityModule module,
      Provider<NickAppConfig> appConfigProvider,
      Provider<NewRelicWrapper> newRelicWrapperProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.newRelicWrapperProvider = newRelicWrapperProvider;
  }

  @Override
  public NickUserMetricsManager get() {  
    return provideInstance(
        module, appConfigProvider, newRelicWrapperProvider);
  }

  public static NickUserMetricsManager provideInstance(
      MainLobbyActivityModule module,
      Provider<NickAppConfig> appConfigProvider,
      Provider<NewRelicWrapper> newRelicWrapperProvider) {
    // Left-to-right evaluation resolves the app config before the wrapper; a throwing config
    // provider means the wrapper is never requested.
    return proxyProvideNickUserMetricsManager(
        module, appConfigProvider.get(), newRelicWrapperProvider.get());
  }

  public static MainLobbyActivityModule_ProvideNickUserMetricsManagerFactory create(
      MainLobbyActivityModule module,
      Provider<NickAppConfig> appConfigProvider,
      Provider<NewRelicWrapper> newRelicWrapperProvider) {
    return new MainLobbyActivityModule_ProvideNickUserMetricsManagerFactory(
        module, appConfigProvider, newRelicWrapperProvider);
  }

  /**
   * Throws a NullPointerException with the message below instead of returning null from the
   * module.
   */
  public static NickUserMetricsManager proxyProvideNickUserMetricsManager(
      MainLobbyActivityModule instance, NickAppConfig appConfig, NewRelicWrapper newRelicWrapper) {
    return Preconditions.checkNotNull(
        instance.provideNickUserMetricsManager(appConfig, newRelicWrapper), 
        "Cannot return null from a non-@Nullable @Provides method");
  } 
}
