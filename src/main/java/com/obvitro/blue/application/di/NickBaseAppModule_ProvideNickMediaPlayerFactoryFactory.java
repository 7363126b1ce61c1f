/*
 * Supplies NickMediaPlayerFactory through the module's no-argument provideNickMediaPlayerFactory.
 * The factory keeps no instance, so each get() delegates to the module again.
 */
package com.obvitro.blue.application.di;

import com.obvitro.olmec.media.sound.NickMediaPlayerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvideNickMediaPlayerFactoryFactory implements Factory<NickMediaPlayerFactory> {
  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvideNickMediaPlayerFactoryFactory(NickBaseAppModule module) {
    this.module = module;
  }

  @Override
  public NickMediaPlayerFactory get() {
    return provideInstance(module);
  }

  public static NickMediaPlayerFactory provideInstance(NickBaseAppModule module) {
    return proxyProvideNickMediaPlayerFactory(module);
  }

  public static NickBaseAppModule_ProvideNickMediaPlayerFactoryFactory create(NickBaseAppModule module) {
    return new NickBaseAppModule_ProvideNickMediaPlayerFactoryFactory(module);
  }

  public static NickMediaPlayerFactory proxyProvideNickMediaPlayerFactory(NickBaseAppModule instance) {
    // A null result from the module fails here with NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNull(instance.provideNickMediaPlayerFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
