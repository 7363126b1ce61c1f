/*
 * Builds the VoiceOverProviderStrategy for Dagger from four inputs: the API config, a schedulers
 * wrapper, an ExternalVoiceOverProvider and the queue of actions run once the API config is ready.
 * get delegates to provideInstance, which resolves each provider and passes the values to
 * proxyProvideVoiceOverProviderStrategy, where VoiceOverModule.provideVoiceOverProviderStrategy
 * does the construction. create is the static way to build the factory, and the two static helpers
 * can be called without an instance. Nothing is cached, so each get asks the module for a strategy
 * again.
 */
package com.obvitro.blue.data.di;

import com.obvitro.blue.config.ApiConfigReadyActionsQueue;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.media.sound.VoiceOverProviderStrategy;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.media.sound.voiceover.provider.ExternalVoiceOverProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceOverModule_ProvideVoiceOverProviderStrategyFactory
    implements Factory<VoiceOverProviderStrategy> {
  private final VoiceOverModule module;

  private final Provider<NickAppApiConfig> nickApiConfigProvider;

  private final Provider<SchedulersWrapper> schedulersWrapperProvider;

  /**
   * Provider of the external voice-over source; it feeds the same ExternalVoiceOverProvider type
   * that the provider factory in this package produces.
   */
  private final Provider<ExternalVoiceOverProvider> externalVoiceOverProvider;

  private final Provider<ApiConfigReadyActionsQueue> apiConfigReadyActionsQueueProvider;

  public VoiceOverModule_ProvideVoiceOverProviderStrategyFactory(
      VoiceOverModule module,
      Provider<NickAppApiConfig> nickApiConfigProvider,
      Provider<SchedulersWrapper> schedulersWrapperProvider,
      Provider<ExternalVoiceOverProvider> externalVoiceOverProvider,
      Provider<ApiConfigReadyActionsQueue> apiConfigReadyActionsQueueProvider) {
    this.module = module;
    this.nickApiConfigProvider = nickApiConfigProvider;
    this.schedulersWrapperProvider = schedulersWrapperProvider;
    this.externalVoiceOverProvider = externalVoiceOverProvider;
    this.apiConfigReadyActionsQueueProvider = apiConfigReadyActionsQueueProvider;
  }

  @Override
  public VoiceOverProviderStrategy get() {
    // Passes the providers on unresolved; resolution happens only inside provideInstance.
    return provideInstance(
        module,
        nickApiConfigProvider,
        schedulersWrapperProvider,
        externalVoiceOverProvider,
        apiConfigReadyActionsQueueProvider);
  }

  public static VoiceOverProviderStrategy provideInstance(
      VoiceOverModule module,
      Provider<NickAppApiConfig> nickApiConfigProvider,
      Provider<SchedulersWrapper> schedulersWrapperProvider,
      Provider<ExternalVoiceOverProvider> externalVoiceOverProvider,
      Provider<ApiConfigReadyActionsQueue> apiConfigReadyActionsQueueProvider) {
    // Resolution runs in parameter order, API config first and ready-actions queue last, and any
    // provider that throws ends the call before the module is reached.
    return proxyProvideVoiceOverProviderStrategy(
        module,
        nickApiConfigProvider.get(),
        schedulersWrapperProvider.get(),
        externalVoiceOverProvider.get(),
        apiConfigReadyActionsQueueProvider.get());
  }

  public static VoiceOverModule_ProvideVoiceOverProviderStrategyFactory create(
      VoiceOverModule module,
      Provider<NickAppApiConfig> nickApiConfigProvider,
      Provider<SchedulersWrapper> schedulersWrapperProvider,
      Provider<ExternalVoiceOverProvider> externalVoiceOverProvider,
      Provider<ApiConfigReadyActionsQueue> apiConfigReadyActionsQueueProvider) {
    return new VoiceOverModule_ProvideVoiceOverProviderStrategyFactory(
        module,
        nickApiConfigProvider,
        schedulersWrapperProvider,
        externalVoiceOverProvider,
        apiConfigReadyActionsQueueProvider);
  }

  public static VoiceOverProviderStrategy proxyProvideVoiceOverProviderStrategy(
      VoiceOverModule instance,
      NickAppApiConfig nickApiConfig,
      SchedulersWrapper schedulersWrapper,
      ExternalVoiceOverProvider externalVoiceOverProvider,
      ApiConfigReadyActionsQueue apiConfigReadyActionsQueue) {
    // The module result is checked here, so a null strategy surfaces as a NullPointerException
    // with the message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideVoiceOverProviderStrategy(
            nickApiConfig,
            schedulersWrapper,
            externalVoiceOverProvider,
            apiConfigReadyActionsQueue),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
