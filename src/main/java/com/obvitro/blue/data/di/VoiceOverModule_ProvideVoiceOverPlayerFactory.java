/*
 * Builds a VoiceOverPlayer for Dagger by resolving five dependency providers and handing the
 * results to VoiceOverModule.provideVoiceOverPlayer. Control runs from get to provideInstance,
 * which resolves every provider, then to proxyProvideVoiceOverPlayer, which calls the module and
 * rejects a null result. The static create and the two static helpers let callers build the
 * factory, or a player, without holding an instance. The factory keeps no state beyond the module
 * and providers given to its constructor.
 */
package com.obvitro.blue.data.di;

import android.content.Context;
import android.os.Handler;

import com.obvitro.olmec.media.sound.NickMediaPlayerFactory;
import com.obvitro.olmec.media.sound.NickSoundManager;
import com.obvitro.olmec.media.sound.voiceover.VoiceOverPlayer;
import com.obvitro.olmec.media.sound.voiceover.provider.ExternalVoiceOverProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceOverModule_ProvideVoiceOverPlayerFactory
    implements Factory<VoiceOverPlayer> {
  private final VoiceOverModule module;

  private final Provider<ExternalVoiceOverProvider> voiceOverProvider;

  private final Provider<NickMediaPlayerFactory> nickMediaPlayerFactoryProvider;

  private final Provider<NickSoundManager> soundManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Handler> handlerProvider;

  public VoiceOverModule_ProvideVoiceOverPlayerFactory(
      VoiceOverModule module,
      Provider<ExternalVoiceOverProvider> voiceOverProvider,
      Provider<NickMediaPlayerFactory> nickMediaPlayerFactoryProvider,
      Provider<NickSoundManager> soundManagerProvider,
      Provider<Context> contextProvider,
      Provider<Handler> handlerProvider) {
    this.module = module;
    this.voiceOverProvider = voiceOverProvider;
    this.nickMediaPlayerFactoryProvider = nickMediaPlayerFactoryProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public VoiceOverPlayer get() {
    // Each call resolves the providers again and calls the module again, so whether the same
    // player comes back depends on how the providers and the module scope their objects.
    return provideInstance(
        module,
        voiceOverProvider,
        nickMediaPlayerFactoryProvider,
        soundManagerProvider,
        contextProvider,
        handlerProvider);
  }

  public static VoiceOverPlayer provideInstance(
      VoiceOverModule module,
      Provider<ExternalVoiceOverProvider> voiceOverProvider,
      Provider<NickMediaPlayerFactory> nickMediaPlayerFactoryProvider,
      Provider<NickSoundManager> soundManagerProvider,
      Provider<Context> contextProvider,
      Provider<Handler> handlerProvider) {
    // Providers are resolved in parameter order, voice-over provider first and handler last,
    // before the module method runs; a provider that throws stops the build before the module is
    // reached.
    return proxyProvideVoiceOverPlayer(
        module,
        voiceOverProvider.get(),
        nickMediaPlayerFactoryProvider.get(),
        soundManagerProvider.get(),
        contextProvider.get(),
        handlerProvider.get());
  }

  public static VoiceOverModule_ProvideVoiceOverPlayerFactory create(
      VoiceOverModule module,
      Provider<ExternalVoiceOverProvider> voiceOverProvider,
      Provider<NickMediaPlayerFactory> nickMediaPlayerFactoryProvider,
      Provider<NickSoundManager> soundManagerProvider,
      Provider<Context> contextProvider,
      Provider<Handler> handlerProvider) {
    return new VoiceOverModule_ProvideVoiceOverPlayerFactory(
        module,
        voiceOverProvider,
        nickMediaPlayerFactoryProvider,
        soundManagerProvider,
        contextProvider,
        handlerProvider);
  }

  public static VoiceOverPlayer proxyProvideVoiceOverPlayer(
      VoiceOverModule instance,
      ExternalVoiceOverProvider voiceOverProvider,
      NickMediaPlayerFactory nickMediaPlayerFactory,
      NickSoundManager soundManager,
      Context context,
      Handler handler) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get never hands out null.
    return Preconditions.checkNotNull(
        instance.provideVoiceOverPlayer(
            voiceOverProvider, nickMediaPlayerFactory, soundManager, context, handler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
