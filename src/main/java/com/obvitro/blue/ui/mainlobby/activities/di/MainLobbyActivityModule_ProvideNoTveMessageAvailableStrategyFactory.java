/*
 * Supplies the strategy for when no TVE message is available by calling MainLobbyActivityModule
 * with a dialog queue manager, the API config, an API-config-ready actions queue and a TVE auth
 * manager. get() forwards the four providers to provideInstance, which resolves each once before
 * proxyProvideNoTveMessageAvailableStrategy calls the module and rejects a null result. The
 * returned type is the nested strategy type that the startup notifications manager factory takes a
 * provider for. Nothing is cached, so every get() runs the chain again.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.config.ApiConfigReadyActionsQueue;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.blue.ui.mainlobby.MainLobbyStartupNotificationsManager.NoTveMessageAvailableStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainLobbyActivityModule_ProvideNoTveMessageAvailableStrategyFactory implements Factory<NoTveMessageAvailableStrategy> {
  private final MainLobbyActivityModule module;

  /**
   * Held unresolved until get(), as are the other three provider fields.
   */
  private final Provider<DialogQueueManager> dialogQueueManagerProvider;

  private final Provider<NickAppApiConfig> nickAppApiConfigProvider;

  private final Provider<ApiConfigReadyActionsQueue> apiConfigReadyActionsQueueProvider;

  private final Provider<TVEAuthManager> tveAuthManagerProvider;

  /**
   * No null checks are made here; a null argument fails only when get() dereferences it.
   */
  public MainLobbyActivityModule_ProvideNoTveMessageAvailableStrategyFactory(
      MainLobbyActivityModule module,
      Provider<DialogQueueManager> dialogQueueManagerProvider,
      Provider<NickAppApiConfig> nickAppApiConfigProvider,
      Provider<ApiConfigReadyActionsQueue> apiConfigReadyActionsQueueProvider,
      Provider<TVEAuthManager> tveAuthManagerProvider) {
    this.module = module;
    this.dialogQueueManagerProvider = dialogQueueManagerProvider;
    this.nickAppApiConfigProvider = nickAppApiConfigProvider;
    this.apiConfigReadyActionsQueueProvider = apiConfigReadyActionsQueueProvider;
    this.tveAuthManagerProvider = tveAuthManagerProvider;
  }

  @Override
  public NoTveMessageAvailableStrategy get() {  
    return provideInstance(
        module, dialogQueueManagerProvider, nickAppApiConfigProvider, apiConfigReadyActionsQueueProvider, tveAuthManagerProvider);
  }

  public static NoTveMessageAvailableStrategy provideInstance(
      MainLobbyActivityModule module,
      Provider<DialogQueueManager> dialogQueueManagerProvider,
      Provider<NickAppApiConfig> nickAppApiConfigProvider,
      Provider<ApiConfigReadyActionsQueue> apiConfigReadyActionsQueueProvider,
      Provider<TVEAuthManager> tveAuthManagerProvider) {
    // Providers are resolved left to right: dialog queue manager, API config, actions queue, then
    // auth manager; an exception from one stops the rest.
    return proxyProvideNoTveMessageAvailableStrategy(
        module, dialogQueueManagerProvider.get(), nickAppApiConfigProvider.get(), apiConfigReadyActionsQueueProvider.get(), tveAuthManagerProvider.get());
  }

  public static MainLobbyActivityModule_ProvideNoTveMessageAvailableStrategyFactory create(
      MainLobbyActivityModule module,
      Provider<DialogQueueManager> dialogQueueManagerProvider,
      Provider<NickAppApiConfig> nickAppApiConfigProvider,
      Provider<ApiConfigReadyActionsQueue> apiConfigReadyActionsQueueProvider,
      Provider<TVEAuthManager> tveAuthManagerProvider) {
    return new MainLobbyActivityModule_ProvideNoTveMessageAvailableStrategyFactory(
        module, dialogQueueManagerProvider, nickAppApiConfigProvider, apiConfigReadyActionsQueueProvider, tveAuthManagerProvider);
  }

  /**
   * checkNotNull throws a NullPointerException carrying the message below when the module returns
   * null.
   */
  public static NoTveMessageAvailableStrategy proxyProvideNoTveMessageAvailableStrategy(
      MainLobbyActivityModule instance, DialogQueueManager dialogQueueManager, NickAppApiConfig nickAppApiConfig, ApiConfigReadyActionsQueue apiConfigReadyActionsQueue, TVEAuthManager tveAuthManager) {
    return Preconditions.checkNotNull(
        instance.provideNoTveMessageAvailableStrategy(dialogQueueManager, nickAppApiConfig, apiConfigReadyActionsQueue, tveAuthManager), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
