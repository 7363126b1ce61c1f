/*
 * Builds a MainLobbyActivityModel for Dagger by forwarding to
 * MainLobbyActivityModule.provideMainLobbyActivityModel. The constructor or create stores the
 * module and three providers. get passes them to provideInstance, which pulls a NickApi, a
 * NickAppApiConfig and a NickAppConfig from the providers. It hands them to the proxy method,
 * which calls the module and rejects a null result. Nothing is cached here, so every get asks each
 * provider again and calls the module method again.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.ui.mainlobby.activities.mvp.MainLobbyActivityModel;
import com.obvitro.olmec.rest.NickApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainLobbyActivityModule_ProvideMainLobbyActivityModelFactory implements Factory<MainLobbyActivityModel> {
  /**
   * The same module instance serves every get, so any state the module holds is shared across all
   * models this factory returns.
   */
  private final MainLobbyActivityModule module;

  private final Provider<NickApi> nickApiProvider;

  private final Provider<NickAppApiConfig> apiConfigProvider;

  private final Provider<NickAppConfig> appConfigProvider;

  public MainLobbyActivityModule_ProvideMainLobbyActivityModelFactory(
      MainLobbyActivityModule module,
      Provider<NickApi> nickApiProvider,
      Provider<NickAppApiConfig> apiConfigProvider,
      Provider<NickAppConfig> appConfigProvider) {  
    this.module = module;
    this.nickApiProvider = nickApiProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public MainLobbyActivityModel get() {  
    return provideInstance(module, nickApiProvider, apiConfigProvider, appConfigProvider);
  }

  public static MainLobbyActivityModel provideInstance(
        MainLobbyActivityModule module, 
        Provider<NickApi> nickApiProvider, 
        Provider<NickAppApiConfig> apiConfigProvider, 
        Provider<NickAppConfig> appConfigProvider) {  
    // Arguments are evaluated left to right, so the providers are asked in the order NickApi, api
    // config, app config. If one throws, the later ones are not asked and the module is not
    // called.
    return proxyProvideMainLobbyActivityModel(module, nickApiProvider.get(), apiConfigProvider.get(), appConfigProvider.get());
  }

  public static MainLobbyActivityModule_ProvideMainLobbyActivityModelFactory create(
      MainLobbyActivityModule module,
      Provider<NickApi> nickApiProvider,
      Provider<NickAppApiConfig> apiConfigProvider,
      Provider<NickAppConfig> appConfigProvider) {  
    return new MainLobbyActivityModule_ProvideMainLobbyActivityModelFactory(module, nickApiProvider, apiConfigProvider, appConfigProvider);
  }

  /**
   * <p>Proxies {@link MainLobbyActivityModule#provideMainLobbyActivityModel}.
   */
  public static MainLobbyActivityModel proxyProvideMainLobbyActivityModel(
      MainLobbyActivityModule instance, 
      NickApi nickApi, 
      NickAppApiConfig nickAppApiConfig, 
      NickAppConfig nickAppConfig) {  
    // A null from the module method raises a NullPointerException carrying this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(
        instance.provideMainLobbyActivityModel(nickApi, nickAppApiConfig, nickAppConfig), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
