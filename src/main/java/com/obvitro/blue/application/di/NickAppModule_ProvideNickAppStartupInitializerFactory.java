/*
 * Wraps NickAppModule.provideNickAppStartupInitializer as a Dagger Factory over a
 * VoiceOverProviderStrategy provider. get() resolves the strategy and passes it to the module,
 * which constructs a new NickAppStartupInitializerImpl. A null result is rejected with a
 * NullPointerException.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.application.NickAppStartupInitializer;
import com.obvitro.blue.media.sound.VoiceOverProviderStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickAppModule_ProvideNickAppStartupInitializerFactory implements Factory<NickAppStartupInitializer> {
  private final NickAppModule module;
  private final Provider<VoiceOverProviderStrategy> voiceOverProviderStrategyProvider;

  public NickAppModule_ProvideNickAppStartupInitializerFactory(NickAppModule module, Provider<VoiceOverProviderStrategy> voiceOverProviderStrategyProvider) {
    this.module = module;
    this.voiceOverProviderStrategyProvider = voiceOverProviderStrategyProvider;
  }

  @Override
  public NickAppStartupInitializer get() {
    return provideInstance(module, voiceOverProviderStrategyProvider);
  }

  public static NickAppStartupInitializer provideInstance(NickAppModule module, Provider<VoiceOverProviderStrategy> voiceOverProviderStrategyProvider) {
    // The strategy provider is queried on every call, so repeated get() calls may receive the same
    // strategy or different ones, depending on how that provider is scoped.
    return proxyProvideNickAppStartupInitializer(module, voiceOverProviderStrategyProvider.get());
  }

  public static NickAppModule_ProvideNickAppStartupInitializerFactory create(NickAppModule module, Provider<VoiceOverProviderStrategy> voiceOverProviderStrategyProvider) {
    return new NickAppModule_ProvideNickAppStartupInitializerFactory(module, voiceOverProviderStrategyProvider);
  }

  /**
   * Accepts a resolved strategy directly, for callers that already hold one and need no Provider.
   */
  public static NickAppStartupInitializer proxyProvideNickAppStartupInitializer(NickAppModule module, VoiceOverProviderStrategy voiceOverProviderStrategy) {
    return Preconditions.checkNotNull(
        module.provideNickAppStartupInitializer(voiceOverProviderStrategy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
