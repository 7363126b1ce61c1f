/*
 * Builds a VideoSoundPlayer for Dagger by handing a sound manager, an Android Handler and a
 * voice-over player to BaseVideoActivityModule.provideSoundPlayer. The instance stores the module
 * and three providers. get() forwards them to provideInstance, which resolves each provider and
 * passes the values to proxyProvideSoundPlayer. No result is cached here, so every get() call
 * resolves the providers again and asks the module for a new result.
 */
package com.obvitro.blue.ui.video.activities.di;

import android.os.Handler;

import com.obvitro.blue.ui.video.VideoSoundPlayer;
import com.obvitro.olmec.media.sound.NickSoundManager;
import com.obvitro.olmec.media.sound.voiceover.VoiceOverPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideSoundPlayerFactory implements Factory<VideoSoundPlayer> {
  private final BaseVideoActivityModule module;

  /**
   * Providers are stored unresolved and are only asked for values when get() runs, so constructing
   * the factory triggers none of their work.
   */
  private final Provider<NickSoundManager> soundManagerProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<VoiceOverPlayer> voiceOverPlayerProvider;

  public BaseVideoActivityModule_ProvideSoundPlayerFactory(BaseVideoActivityModule module, Provider<NickSoundManager> soundManagerProvider, Provider<Handler> handlerProvider, Provider<VoiceOverPlayer> voiceOverPlayerProvider) {  
    this.module = module;
    this.soundManagerProvider = soundManagerProvider;
    this.handlerProvider = handlerProvider;
    this.voiceOverPlayerProvider = voiceOverPlayerProvider;
  }

  @Override public VideoSoundPlayer get() {  
    return provideInstance(module, soundManagerProvider, handlerProvider, voiceOverPlayerProvider);
  }

  public static VideoSoundPlayer provideInstance(BaseVideoActivityModule module, Provider<NickSoundManager> soundManagerProvider, Provider<Handler> handlerProvider, Provider<VoiceOverPlayer> voiceOverPlayerProvider) {  
    // Java evaluates these arguments left to right, so the sound manager is resolved before the
    // Handler, and the Handler before the voice-over player.
    return proxyProvideSoundPlayer(module, soundManagerProvider.get(), handlerProvider.get(), voiceOverPlayerProvider.get());
  }

  public static BaseVideoActivityModule_ProvideSoundPlayerFactory create(BaseVideoActivityModule module, Provider<NickSoundManager> soundManagerProvider, Provider<Handler> handlerProvider, Provider<VoiceOverPlayer> voiceOverPlayerProvider) {  
    return new BaseVideoActivityModule_ProvideSoundPlayerFactory(module, soundManagerProvider, handlerProvider, voiceOverPlayerProvider);
  }

  public static VideoSoundPlayer proxyProvideSoundPlayer(BaseVideoActivityModule instance, NickSoundManager soundManager, Handler handler, VoiceOverPlayer voiceOverPlayer) {  
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of passing null to the caller.
    return Preconditions.checkNotNull(instance.provideSoundPlayer(soundManager, handler, voiceOverPlayer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
