/*
 * Supplies a ContentBlocksSoundPlayer by calling the module's provideContentBlocksSoundPlayer with
 * a sound manager, a Handler and a voice-over player. The constructor or the static create stores
 * the module and three providers. Each get call goes through provideInstance, which asks every
 * provider for a value and passes the results to the static proxy method. That method calls the
 * module and rejects a null result. The factory keeps no instance of its own, so every get call
 * runs the module method again.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import android.os.Handler;

import com.obvitro.blue.ui.contentblocks.ContentBlocksSoundPlayer;
import com.obvitro.olmec.media.sound.NickSoundManager;
import com.obvitro.olmec.media.sound.voiceover.VoiceOverPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksSoundPlayerFactory
    implements Factory<ContentBlocksSoundPlayer> {
  private final ContentBlocksDialogFragmentModule module;
  private final Provider<NickSoundManager> soundManagerProvider;
  private final Provider<Handler> handlerProvider;
  private final Provider<VoiceOverPlayer> voiceOverPlayerProvider;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksSoundPlayerFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<NickSoundManager> soundManagerProvider,
      Provider<Handler> handlerProvider,
      Provider<VoiceOverPlayer> voiceOverPlayerProvider) {
    this.module = module;
    this.soundManagerProvider = soundManagerProvider;
    this.handlerProvider = handlerProvider;
    this.voiceOverPlayerProvider = voiceOverPlayerProvider;
  }

  @Override
  public ContentBlocksSoundPlayer get() {
    return provideInstance(module, soundManagerProvider, handlerProvider, voiceOverPlayerProvider);
  }

  public static ContentBlocksSoundPlayer provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<NickSoundManager> soundManagerProvider,
      Provider<Handler> handlerProvider,
      Provider<VoiceOverPlayer> voiceOverPlayerProvider) {
    // Arguments are evaluated left to right, so the providers are asked in the order sound
    // manager, handler, voice-over player. If one of them throws, the later ones are not asked and
    // the module is never called.
    return proxyProvideContentBlocksSoundPlayer(
        module, soundManagerProvider.get(), handlerProvider.get(), voiceOverPlayerProvider.get());
  }

  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksSoundPlayerFactory create(
      ContentBlocksDialogFragmentModule module,
      Provider<NickSoundManager> soundManagerProvider,
      Provider<Handler> handlerProvider,
      Provider<VoiceOverPlayer> voiceOverPlayerProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksSoundPlayerFactory(
        module, soundManagerProvider, handlerProvider, voiceOverPlayerProvider);
  }

  /**
   * Because this method is static, code that already holds the three resolved values can apply the
   * same module call and null check without building a factory.
   */
  public static ContentBlocksSoundPlayer proxyProvideContentBlocksSoundPlayer(
      ContentBlocksDialogFragmentModule instance,
      NickSoundManager soundManager,
      Handler handler,
      VoiceOverPlayer voiceOverPlayer) {
    // checkNotNull throws a NullPointerException with the message below when the module returns
    // null. A non-null result is returned unchanged, so get never yields null.
    return Preconditions.checkNotNull(
        instance.provideContentBlocksSoundPlayer(soundManager, handler, voiceOverPlayer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
