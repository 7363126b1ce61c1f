/*
 * Assembles a NickSoundManager from NickBaseAppModule out of five dependencies: a Context, a
 * NickSoundConfig, an AudioManager, a NickSoundFader and a NickMediaPlayerFactory. Each arrives
 * through its own Provider, held in a field and resolved only when get() runs. A request runs
 * get() → provideInstance → proxyProvideSoundManager → module.provideSoundManager, with a null
 * check on the way out. Nothing is cached, so each get() resolves all five providers and calls the
 * module again.
 */
package com.obvitro.blue.application.di;

import android.content.Context;
import android.media.AudioManager;

import com.obvitro.olmec.media.sound.NickMediaPlayerFactory;
import com.obvitro.olmec.media.sound.NickSoundConfig;
import com.obvitro.olmec.media.sound.NickSoundFader;
import com.obvitro.olmec.media.sound.NickSoundManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideSoundManagerFactory implements Factory<NickSoundManager> {
  private final NickBaseAppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NickSoundConfig> soundConfigProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<NickSoundFader> nickSoundFaderProvider;

  private final Provider<NickMediaPlayerFactory> nickMediaPlayerFactoryProvider;

  /**
   * The constructor only stores the module and the five providers. Its parameter order must match
   * create() and provideInstance, since all three pass the same arguments by position.
   */
  public NickBaseAppModule_ProvideSoundManagerFactory(NickBaseAppModule module, Provider<Context> contextProvider, Provider<NickSoundConfig> soundConfigProvider, Provider<AudioManager> audioManagerProvider, Provider<NickSoundFader> nickSoundFaderProvider, Provider<NickMediaPlayerFactory> nickMediaPlayerFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.soundConfigProvider = soundConfigProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.nickSoundFaderProvider = nickSoundFaderProvider;
    this.nickMediaPlayerFactoryProvider = nickMediaPlayerFactoryProvider;
  }

  @Override
  public NickSoundManager get() {
    return provideInstance(module, contextProvider, soundConfigProvider, audioManagerProvider, nickSoundFaderProvider, nickMediaPlayerFactoryProvider);
  }

  public static NickSoundManager provideInstance(NickBaseAppModule module, Provider<Context> contextProvider, Provider<NickSoundConfig> soundConfigProvider, Provider<AudioManager> audioManagerProvider, Provider<NickSoundFader> nickSoundFaderProvider, Provider<NickMediaPlayerFactory> nickMediaPlayerFactoryProvider) {
    // Providers are resolved left to right, in the module method's parameter order. If one of them
    // throws, the later providers are not called and the module is never reached.
    return proxyProvideSoundManager(module, contextProvider.get(), soundConfigProvider.get(), audioManagerProvider.get(), nickSoundFaderProvider.get(), nickMediaPlayerFactoryProvider.get());
  }

  public static NickBaseAppModule_ProvideSoundManagerFactory create(NickBaseAppModule module, Provider<Context> contextProvider, Provider<NickSoundConfig> soundConfigProvider, Provider<AudioManager> audioManagerProvider, Provider<NickSoundFader> nickSoundFaderProvider, Provider<NickMediaPlayerFactory> nickMediaPlayerFactoryProvider) {
    return new NickBaseAppModule_ProvideSoundManagerFactory(module, contextProvider, soundConfigProvider, audioManagerProvider, nickSoundFaderProvider, nickMediaPlayerFactoryProvider);
  }

  public static NickSoundManager proxyProvideSoundManager(NickBaseAppModule instance, Context context, NickSoundConfig soundConfig, AudioManager audioManager, NickSoundFader nickSoundFader, NickMediaPlayerFactory nickMediaPlayerFactory) {
    return Preconditions.checkNotNull(instance.provideSoundManager(context, soundConfig, audioManager, nickSoundFader, nickMediaPlayerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
