/*
 * Supplies NickUpdateManager from MainLobbyActivityModule, built from an UpdateManagerProxy and
 * the app config. get() hands the providers to provideInstance, which resolves the proxy and then
 * the config and passes both to proxyProvideNickUpdateManager. That method calls the module and
 * rejects null. No result is kept, so each get() resolves both providers and calls the module once
 * more.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.common.distribution.NickUpdateManager;
import com.obvitro.olmec.common.distribution.UpdateManagerProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainLobbyActivityModule_ProvideNickUpdateManagerFactory implements Factory<NickUpdateManager> {
  private final MainLobbyActivityModule module;

  private final Provider<UpdateManagerProxy> updateManagerProxyProvider;

  private final Provider<NickAppConfig> appConfigProvider;

  /**
   * Only stores references; nothing is resolved or checked until get().
   */
  public MainLobbyActivityModule_ProvideNickUpdateManagerFactory(
      MainLobbyActivityModule module,
      Provider<UpdateManagerProxy> updateManagerProxyProvider,
      Provider<NickAppConfig> appConfigProvider) {
    this.module = module;
    this.updateManagerProxyProvider = updateManagerProxyProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public NickUpdateManager get() {  
    return provideInstance(
        module, updateManagerProxyProvider, appConfigProvider);
  }

  public static NickUpdateManager provideInstance(
      MainLobbyActivityModule module,
      Provider<UpdateManagerProxy> updateManagerProxyProvider,
      Provider<NickAppConfig> appConfigProvider) {
    // The update manager proxy is resolved before the app config because arguments evaluate left
    // to right; if the first provider throws, the second is not asked.
    return proxyProvideNickUpdateManager(
        module, updateManagerProxyProvider.get(), appConfigProvider.get());
  }

  public static MainLobbyActivityModule_ProvideNickUpdateManagerFactory create(
      MainLobbyActivityModule module,
      Provider<UpdateManagerProxy> updateManagerProxyProvider,
      Provider<NickAppConfig> appConfigProvider) {
    return new MainLobbyActivityModule_ProvideNickUpdateManagerFactory(
        module, updateManagerProxyProvider, appConfigProvider);
  }

  /**
   * Throws a NullPointerException carrying the message below when the module's provide method
   * returns null.
   */
  public static NickUpdateManager proxyProvideNickUpdateManager(
      MainLobbyActivityModule instance, UpdateManagerProxy updateManagerProxy, NickAppConfig appConfig) {
    return Preconditions.checkNotNull(
        instance.provideNickUpdateManager(updateManagerProxy, appConfig), 
        "Cannot return null from a non-@Nullable @Provides method");
  } 
}
