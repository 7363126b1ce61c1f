/*
 * Produces a NickSoundConfig by handing the NickAppConfig from its provider to
 * NickBaseAppModule.provideSoundConfig. Every get() repeats both the provider lookup and the
 * module call. A null from the module raises NullPointerException instead of being returned.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.media.sound.NickSoundConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideSoundConfigFactory implements Factory<NickSoundConfig> {
  private final NickBaseAppModule module;

  private final Provider<NickAppConfig> appConfigProvider;

  public NickBaseAppModule_ProvideSoundConfigFactory(NickBaseAppModule module, Provider<NickAppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public NickSoundConfig get() {
    return provideInstance(module, appConfigProvider);
  }

  public static NickSoundConfig provideInstance(NickBaseAppModule module, Provider<NickAppConfig> appConfigProvider) {
    // appConfigProvider is resolved inside this static method, so create() can be called before
    // any NickAppConfig exists. The config is first needed on the first get().
    return proxyProvideSoundConfig(module, appConfigProvider.get());
  }

  public static NickBaseAppModule_ProvideSoundConfigFactory create(NickBaseAppModule module, Provider<NickAppConfig> appConfigProvider) {
    return new NickBaseAppModule_ProvideSoundConfigFactory(module, appConfigProvider);
  }

  public static NickSoundConfig proxyProvideSoundConfig(NickBaseAppModule instance, NickAppConfig appConfig) {
    return Preconditions.checkNotNull(instance.provideSoundConfig(appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
