/*
 * Builds the ApiConfigReadyActionsQueue from the NickAppApiConfig and a Handler by passing both to
 * the module's provideApiConfigReadyActionsQueue. get() resolves the two providers at call time,
 * and a null result is rejected with a NullPointerException. The config and queue types here are
 * the same ones the app component exposes through nickApiConfig() and
 * apiConfigReadyActionsQueue().
 */
package com.obvitro.blue.application.di;

import android.os.Handler;

import com.obvitro.blue.config.ApiConfigReadyActionsQueue;
import com.obvitro.blue.config.NickAppApiConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideApiConfigReadyActionsQueueFactory implements Factory<ApiConfigReadyActionsQueue> {
  private final NickBaseAppModule module;

  private final Provider<NickAppApiConfig> nickAppApiConfigProvider;

  /**
   * The Handler is whatever single Handler binding this provider supplies. The queue receives that
   * Handler, whose Looper decides the thread for anything posted through it.
   */
  private final Provider<Handler> handlerProvider;

  public NickBaseAppModule_ProvideApiConfigReadyActionsQueueFactory(
      NickBaseAppModule module,
      Provider<NickAppApiConfig> nickAppApiConfigProvider,
      Provider<Handler> handlerProvider) {
    this.module = module;
    this.nickAppApiConfigProvider = nickAppApiConfigProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ApiConfigReadyActionsQueue get() {
    return provideInstance(module, nickAppApiConfigProvider, handlerProvider);
  }

  public static ApiConfigReadyActionsQueue provideInstance(
      NickBaseAppModule module,
      Provider<NickAppApiConfig> nickAppApiConfigProvider,
      Provider<Handler> handlerProvider) {
    return proxyProvideApiConfigReadyActionsQueue(
        module, nickAppApiConfigProvider.get(), handlerProvider.get());
  }

  public static NickBaseAppModule_ProvideApiConfigReadyActionsQueueFactory create(
      NickBaseAppModule module,
      Provider<NickAppApiConfig> nickAppApiConfigProvider,
      Provider<Handler> handlerProvider) {
    return new NickBaseAppModule_ProvideApiConfigReadyActionsQueueFactory(
        module, nickAppApiConfigProvider, handlerProvider);
  }

  public static ApiConfigReadyActionsQueue proxyProvideApiConfigReadyActionsQueue(
      NickBaseAppModule instance,
      NickAppApiConfig nickAppApiConfig,
      Handler handler) {
    return Preconditions.checkNotNull(
        instance.provideApiConfigReadyActionsQueue(nickAppApiConfig, handler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
