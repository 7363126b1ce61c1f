/*
 * Supplies an AudioManager to the Dagger graph by asking NickBaseAppModule for one. get() hands
 * off to provideInstance, which resolves a Context from contextProvider and passes it to
 * proxyProvideAudioManager, which calls the module's provideAudioManager and throws if it returns
 * null.
 */
package com.obvitro.blue.application.di;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideAudioManagerFactory implements Factory<AudioManager> {
  private final NickBaseAppModule module;

  private final Provider<Context> contextProvider;

  public NickBaseAppModule_ProvideAudioManagerFactory(NickBaseAppModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioManager get() {  
    return provideInstance(module, contextProvider);
  }

  public static AudioManager provideInstance(NickBaseAppModule module, Provider<Context> contextProvider) {
    // The Context is fetched on every call, not once at construction, so the provider's current
    // result is what reaches the module.
    return proxyProvideAudioManager(module, contextProvider.get());
  }

  public static NickBaseAppModule_ProvideAudioManagerFactory create(NickBaseAppModule module, Provider<Context> contextProvider) {  
    return new NickBaseAppModule_ProvideAudioManagerFactory(module, contextProvider);
  }

  /**
   * Proxies {@link NickBaseAppModule#provideAudioManager(Context)}.
   */
  public static AudioManager proxyProvideAudioManager(NickBaseAppModule instance, Context context) {  
    return Preconditions.checkNotNull(instance.provideAudioManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
