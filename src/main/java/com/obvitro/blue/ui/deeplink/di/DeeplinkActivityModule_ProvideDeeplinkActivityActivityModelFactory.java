/*
 * Supplies the deeplink activity model for injection. get() pulls a NickApi, an auth manager and a
 * ready-actions queue from their providers, hands them to the module's model method, and rejects a
 * null result. No instance is kept, so each get() yields a new model.
 */
package com.obvitro.blue.ui.deeplink.di;

import com.obvitro.blue.config.ApiConfigReadyActionsQueue;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.ui.deeplink.mvp.DeeplinkActivityModel;
import com.obvitro.olmec.rest.NickApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeeplinkActivityModule_ProvideDeeplinkActivityActivityModelFactory implements Factory<DeeplinkActivityModel> {
  /**
   * Does the actual construction and holds the activity that the model is bound to.
   */
  private final DeeplinkActivityModule module;
  private final Provider<NickApi> nickApiProvider;
  private final Provider<TVEAuthManager> tveAuthManagerProvider;
  private final Provider<ApiConfigReadyActionsQueue> apiConfigReadyActionQueueProvider;

  /**
   * Only stores its arguments; no provider is resolved until get() runs.
   */
  public DeeplinkActivityModule_ProvideDeeplinkActivityActivityModelFactory(DeeplinkActivityModule module, Provider<NickApi> nickApiProvider, Provider<TVEAuthManager> tveAuthManagerProvider, Provider<ApiConfigReadyActionsQueue> apiConfigReadyActionQueueProvider) {  
    this.module = module;
    this.nickApiProvider = nickApiProvider;
    this.tveAuthManagerProvider = tveAuthManagerProvider;
    this.apiConfigReadyActionQueueProvider = apiConfigReadyActionQueueProvider;
  }

  @Override
  public DeeplinkActivityModel get() {  
    return provideInstance(module, nickApiProvider, tveAuthManagerProvider, apiConfigReadyActionQueueProvider);
  }

  public static DeeplinkActivityModel provideInstance(DeeplinkActivityModule module, Provider<NickApi> nickApiProvider, Provider<TVEAuthManager> tveAuthManagerProvider, Provider<ApiConfigReadyActionsQueue> apiConfigReadyActionQueueProvider) {  
    // All three providers are resolved in argument order before the module is called, so a
    // provider that throws stops the call before the module runs.
    return proxyProvideDeeplinkActivityActivityModel(module, nickApiProvider.get(), tveAuthManagerProvider.get(), apiConfigReadyActionQueueProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static DeeplinkActivityModule_ProvideDeeplinkActivityActivityModelFactory create(DeeplinkActivityModule module, Provider<NickApi> nickApiProvider, Provider<TVEAuthManager> tveAuthManagerProvider, Provider<ApiConfigReadyActionsQueue> apiConfigReadyActionQueueProvider) {  
    return new DeeplinkActivityModule_ProvideDeeplinkActivityActivityModelFactory(module, nickApiProvider, tveAuthManagerProvider, apiConfigReadyActionQueueProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies skip the providers; a null from the
   * module raises NullPointerException with the quoted message.
   */
  public static DeeplinkActivityModel proxyProvideDeeplinkActivityActivityModel(DeeplinkActivityModule module, NickApi nickApi, TVEAuthManager tveAuthManager, ApiConfigReadyActionsQueue apiConfigReadyActionQueue) {  
    return Preconditions.checkNotNull(
        module.provideDeeplinkActivityActivityModel(nickApi, tveAuthManager, apiConfigReadyActionQueue), "Cannot return null from a non-@Nullable @Provides method");
  }
}
