/*
 * Creates a SoundPlayer via NickBaseAppModule from a VoiceOverPlayer, a NickSoundManager and an
 * android.os.Handler, each taken from a Provider when get() is called. The constructor stores the
 * three providers as fields, and create() is a static shortcut to that constructor. Each get()
 * goes through provideInstance, which resolves the providers, and then proxyProvideSoundPlayer,
 * which calls the module and refuses a null result.
 */
package com.obvitro.blue.application.di;

import android.os.Handler;

import com.obvitro.blue.ui.common.utils.SoundPlayer;
import com.obvitro.olmec.media.sound.NickSoundManager;
import com.obvitro.olmec.media.sound.voiceover.VoiceOverPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideSoundPlayerFactory implements Factory<SoundPlayer> {
  private final NickBaseAppModule module;

  private final Provider<VoiceOverPlayer> voiceOverPlayerProvider;

  private final Provider<NickSoundManager> soundManagerProvider;

  private final Provider<Handler> handlerProvider;

  public NickBaseAppModule_ProvideSoundPlayerFactory(NickBaseAppModule module, Provider<VoiceOverPlayer> voiceOverPlayerProvider, Provider<NickSoundManager> soundManagerProvider, Provider<Handler> handlerProvider) {
    this.module = module;
    this.voiceOverPlayerProvider = voiceOverPlayerProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public SoundPlayer get() {
    return provideInstance(module, voiceOverPlayerProvider, soundManagerProvider, handlerProvider);
  }

  public static SoundPlayer provideInstance(NickBaseAppModule module, Provider<VoiceOverPlayer> voiceOverPlayerProvider, Provider<NickSoundManager> soundManagerProvider, Provider<Handler> handlerProvider) {
    // The voice-over player is resolved first, then the sound manager, then the handler. The
    // NickSoundManager used here comes from whatever provider was wired in, not from a field of
    // this factory.
    return proxyProvideSoundPlayer(module, voiceOverPlayerProvider.get(), soundManagerProvider.get(), handlerProvider.get());
  }

  public static NickBaseAppModule_ProvideSoundPlayerFactory create(NickBaseAppModule module, Provider<VoiceOverPlayer> voiceOverPlayerProvider, Provider<NickSoundManager> soundManagerProvider, Provider<Handler> handlerProvider) {
    return new NickBaseAppModule_ProvideSoundPlayerFactory(module, voiceOverPlayerProvider, soundManagerProvider, handlerProvider);
  }

  public static SoundPlayer proxyProvideSoundPlayer(NickBaseAppModule instance, VoiceOverPlayer voiceOverPlayer, NickSoundManager soundManager, Handler handler) {
    return Preconditions.checkNotNull(instance.provideSoundPlayer(voiceOverPlayer, soundManager, handler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
