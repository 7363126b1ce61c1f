/*
 * Produces GameSoundPlayer values: each get resolves the sound manager, handler and voice-over
 * player providers and passes them to the module's provideGameSoundPlayer, which constructs a new
 * player from them. A null return from the module is replaced by a NullPointerException carrying
 * the non-null contract message.
 */
package com.obvitro.blue.ui.game.activities.di;

import android.os.Handler;

import com.obvitro.blue.ui.game.activities.GameSoundPlayer;
import com.obvitro.olmec.media.sound.NickSoundManager;
import com.obvitro.olmec.media.sound.voiceover.VoiceOverPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameActivityModule_ProvideGameSoundPlayerFactory implements Factory<GameSoundPlayer> {
  private final GameActivityModule module;

  private final Provider<NickSoundManager> soundManagerProvider;

  /**
   * The handler comes from the graph, so the thread it posts to is decided by whatever binds
   * Handler.
   */
  private final Provider<Handler> handlerProvider;

  private final Provider<VoiceOverPlayer> voiceOverPlayerProvider;

  public GameActivityModule_ProvideGameSoundPlayerFactory(
      GameActivityModule module,
      Provider<NickSoundManager> soundManagerProvider,
      Provider<Handler> handlerProvider,
      Provider<VoiceOverPlayer> voiceOverPlayerProvider) {
    this.module = module;
    this.soundManagerProvider = soundManagerProvider;
    this.handlerProvider = handlerProvider;
    this.voiceOverPlayerProvider = voiceOverPlayerProvider;
  }

  /**
   * Nothing is cached here; each call makes a new sound player.
   */
  @Override
  public GameSoundPlayer get() {
    return provideInstance(module, soundManagerProvider, handlerProvider, voiceOverPlayerProvider);
  }

  public static GameSoundPlayer provideInstance(
      GameActivityModule module,
      Provider<NickSoundManager> soundManagerProvider,
      Provider<Handler> handlerProvider,
      Provider<VoiceOverPlayer> voiceOverPlayerProvider) {
    // All three dependencies are resolved before the player is built, in field order.
    return proxyProvideGameSoundPlayer(module, soundManagerProvider.get(), handlerProvider.get(), voiceOverPlayerProvider.get());
  }

  public static GameActivityModule_ProvideGameSoundPlayerFactory create(
      GameActivityModule module,
      Provider<NickSoundManager> soundManagerProvider,
      Provider<Handler> handlerProvider,
      Provider<VoiceOverPlayer> voiceOverPlayerProvider) {
    return new GameActivityModule_ProvideGameSoundPlayerFactory(module, soundManagerProvider, handlerProvider, voiceOverPlayerProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; it skips the providers but keeps
   * the null check.
   */
  public static GameSoundPlayer proxyProvideGameSoundPlayer(
      GameActivityModule instance,
      NickSoundManager soundManager,
      Handler handler,
      VoiceOverPlayer voiceOverPlayer) {
    return Preconditions.checkNotNull(
        instance.provideGameSoundPlayer(soundManager, handler, voiceOverPlayer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
