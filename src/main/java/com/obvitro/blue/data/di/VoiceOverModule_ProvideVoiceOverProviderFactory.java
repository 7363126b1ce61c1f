/*
 * Supplies an ExternalVoiceOverProvider, the type the player and strategy factories in this
 * package take as an input, by passing the app config, the voice-over cache and the OkHttp client
 * to VoiceOverModule.provideVoiceOverProvider. Calls flow from get through provideInstance, which
 * resolves the three providers, to proxyProvideVoiceOverProvider, which calls the module. Only the
 * module and providers from the constructor are held.
 */
package com.obvitro.blue.data.di;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.media.sound.voiceover.cache.VoiceOverCache;
import com.obvitro.olmec.media.sound.voiceover.provider.ExternalVoiceOverProvider;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceOverModule_ProvideVoiceOverProviderFactory
    implements Factory<ExternalVoiceOverProvider> {
  private final VoiceOverModule module;

  private final Provider<NickAppConfig> nickAppConfigProvider;

  private final Provider<VoiceOverCache> voiceOverCacheProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public VoiceOverModule_ProvideVoiceOverProviderFactory(
      VoiceOverModule module,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<VoiceOverCache> voiceOverCacheProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.nickAppConfigProvider = nickAppConfigProvider;
    this.voiceOverCacheProvider = voiceOverCacheProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ExternalVoiceOverProvider get() {
    // No instance is cached here, so every get repeats the provider lookups and the module call.
    return provideInstance(
        module, nickAppConfigProvider, voiceOverCacheProvider, okHttpClientProvider);
  }

  public static ExternalVoiceOverProvider provideInstance(
      VoiceOverModule module,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<VoiceOverCache> voiceOverCacheProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // The config, cache and client are fetched in that order, all before the module method is
    // entered.
    return proxyProvideVoiceOverProvider(
        module, nickAppConfigProvider.get(), voiceOverCacheProvider.get(), okHttpClientProvider.get());
  }

  public static VoiceOverModule_ProvideVoiceOverProviderFactory create(
      VoiceOverModule module,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<VoiceOverCache> voiceOverCacheProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new VoiceOverModule_ProvideVoiceOverProviderFactory(
        module, nickAppConfigProvider, voiceOverCacheProvider, okHttpClientProvider);
  }

  public static ExternalVoiceOverProvider proxyProvideVoiceOverProvider(
      VoiceOverModule instance,
      NickAppConfig nickAppConfig,
      VoiceOverCache voiceOverCache,
      OkHttpClient okHttpClient) {
    // A null from the module becomes a NullPointerException carrying this message rather than a
    // null result.
    return Preconditions.checkNotNull(
        instance.provideVoiceOverProvider(nickAppConfig, voiceOverCache, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
