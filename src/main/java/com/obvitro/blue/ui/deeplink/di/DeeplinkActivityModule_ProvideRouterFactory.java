/*
 * Builds the deeplink Router for Dagger from DeeplinkActivityModule and three dependencies held as
 * Providers. Each get() call resolves the TVE auth manager, the TVE initializer and the API-config
 * action queue from their providers at that moment, then hands them to the module's provideRouter.
 * Whether those objects are fresh or shared depends on how the providers are scoped. The Router is
 * null-checked before it is returned.
 */
package com.obvitro.blue.ui.deeplink.di;

import com.obvitro.blue.common.deeplinks.Router;
import com.obvitro.blue.config.ApiConfigReadyActionsQueue;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeeplinkActivityModule_ProvideRouterFactory implements Factory<Router> {
  private final DeeplinkActivityModule module;

  /**
   * Providers are kept instead of instances so that resolution is deferred until get() runs.
   */
  private final Provider<TVEAuthManager> tveAuthManagerProvider;

  private final Provider<TVEInitializer> tveInitializerProvider;

  private final Provider<ApiConfigReadyActionsQueue> apiConfigReadyActionsQueueProvider;

  public DeeplinkActivityModule_ProvideRouterFactory(
      DeeplinkActivityModule module,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<TVEInitializer> tveInitializerProvider,
      Provider<ApiConfigReadyActionsQueue> apiConfigReadyActionsQueueProvider) {
    this.module = module;
    this.tveAuthManagerProvider = tveAuthManagerProvider;
    this.tveInitializerProvider = tveInitializerProvider;
    this.apiConfigReadyActionsQueueProvider = apiConfigReadyActionsQueueProvider;
  }

  @Override
  public Router get() {
    return provideInstance(
        module,
        tveAuthManagerProvider,
        tveInitializerProvider,
        apiConfigReadyActionsQueueProvider);
  }

  public static Router provideInstance(
      DeeplinkActivityModule module,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<TVEInitializer> tveInitializerProvider,
      Provider<ApiConfigReadyActionsQueue> apiConfigReadyActionsQueueProvider) {
    // The three get() calls are evaluated left to right before provideRouter runs, so a failure in
    // any provider aborts creation of the Router.
    return proxyProvideRouter(
        module,
        tveAuthManagerProvider.get(),
        tveInitializerProvider.get(),
        apiConfigReadyActionsQueueProvider.get());
  }

  /**
   * Takes the same arguments as the constructor and resolves nothing itself.
   */
  public static DeeplinkActivityModule_ProvideRouterFactory create(
      DeeplinkActivityModule module,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<TVEInitializer> tveInitializerProvider,
      Provider<ApiConfigReadyActionsQueue> apiConfigReadyActionsQueueProvider) {
    return new DeeplinkActivityModule_ProvideRouterFactory(
        module,
        tveAuthManagerProvider,
        tveInitializerProvider,
        apiConfigReadyActionsQueueProvider);
  }

  public static Router proxyProvideRouter(
      DeeplinkActivityModule instance,
      TVEAuthManager tveAuthManager,
      TVEInitializer tveInitializer,
      ApiConfigReadyActionsQueue apiConfigReadyActionsQueue) {
    // A null Router from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRouter(tveAuthManager, tveInitializer, apiConfigReadyActionsQueue),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
