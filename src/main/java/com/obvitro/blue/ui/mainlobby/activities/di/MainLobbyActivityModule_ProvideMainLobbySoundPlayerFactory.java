/*
 * Supplies a MainLobbySoundPlayer to Dagger by calling
 * MainLobbyActivityModule.provideMainLobbySoundPlayer with a NickSoundManager, an Android Handler
 * and a VoiceOverPlayer taken from stored providers. get goes through provideInstance, which
 * resolves each provider. It then goes through the proxy, which calls the module and throws if it
 * returns null. The factory caches nothing, so each get resolves all three providers and calls the
 * module again.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import android.os.Handler;

import com.obvitro.blue.ui.mainlobby.MainLobbySoundPlayer;
import com.obvitro.olmec.media.sound.NickSoundManager;
import com.obvitro.olmec.media.sound.voiceover.VoiceOverPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainLobbyActivityModule_ProvideMainLobbySoundPlayerFactory implements Factory<MainLobbySoundPlayer> {
  private final MainLobbyActivityModule module;

  private final Provider<NickSoundManager> soundManagerProvider;

  /**
   * Which thread the Handler posts to is decided by the binding behind this provider, not here.
   */
  private final Provider<Handler> handlerProvider;

  private final Provider<VoiceOverPlayer> voiceOverPlayerProvider;

  public MainLobbyActivityModule_ProvideMainLobbySoundPlayerFactory(
      MainLobbyActivityModule module,
      Provider<NickSoundManager> soundManagerProvider,
      Provider<Handler> handlerProvider,
      Provider<VoiceOverPlayer> voiceOverPlayerProvider) {  
    this.module = module;
    this.soundManagerProvider = soundManagerProvider;
    this.handlerProvider = handlerProvider;
    this.voiceOverPlayerProvider = voiceOverPlayerProvider;
  }

  @Override
  public MainLobbySoundPlayer get() {  
    return provideInstance(module, soundManagerProvider, handlerProvider, voiceOverPlayerProvider);
  }

  public static MainLobbySoundPlayer provideInstance(
        MainLobbyActivityModule module, 
        Provider<NickSoundManager> soundManagerProvider, 
        Provider<Handler> handlerProvider, 
        Provider<VoiceOverPlayer> voiceOverPlayerProvider) {  
    // Resolution order is sound manager, then handler, then voice-over player. A failure in one
    // skips the rest and the module method.
    return proxyProvideMainLobbySoundPlayer(module, soundManagerProvider.get(), handlerProvider.get(), voiceOverPlayerProvider.get());
  }

  public static MainLobbyActivityModule_ProvideMainLobbySoundPlayerFactory create(
      MainLobbyActivityModule module,
      Provider<NickSoundManager> soundManagerProvider,
      Provider<Handler> handlerProvider,
      Provider<VoiceOverPlayer> voiceOverPlayerProvider) {  
    return new MainLobbyActivityModule_ProvideMainLobbySoundPlayerFactory(module, soundManagerProvider, handlerProvider, voiceOverPlayerProvider);
  }

  /**
   * <p>Proxies {@link MainLobbyActivityModule#provideMainLobbySoundPlayer}.
   */
  public static MainLobbySoundPlayer proxyProvideMainLobbySoundPlayer(
      MainLobbyActivityModule instance, 
      NickSoundManager soundManager, 
      Handler handler, 
      VoiceOverPlayer voiceOverPlayer) {  
    // A null sound player becomes a NullPointerException with the message below rather than being
    // injected.
    return Preconditions.checkNotNull(
        instance.provideMainLobbySoundPlayer(soundManager, handler, voiceOverPlayer), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
