/*
 * Yields a NickSoundFader from NickBaseAppModule, built around a SchedulersWrapper obtained from
 * its provider at request time. get(), provideInstance and proxyProvideSoundFader form one chain,
 * each adding a step: get() supplies the stored fields, provideInstance resolves the provider, and
 * the proxy calls the module and null-checks the result.
 */
package com.obvitro.blue.application.di;

import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.media.sound.NickSoundFader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideSoundFaderFactory implements Factory<NickSoundFader> {
  private final NickBaseAppModule module;

  private final Provider<SchedulersWrapper> schedulersWrapperProvider;

  /**
   * Only references are stored, and neither the module nor the provider is invoked during
   * construction. Building this factory therefore creates no fader and no schedulers.
   */
  public NickBaseAppModule_ProvideSoundFaderFactory(NickBaseAppModule module, Provider<SchedulersWrapper> schedulersWrapperProvider) {
    this.module = module;
    this.schedulersWrapperProvider = schedulersWrapperProvider;
  }

  @Override
  public NickSoundFader get() {
    return provideInstance(module, schedulersWrapperProvider);
  }

  public static NickSoundFader provideInstance(NickBaseAppModule module, Provider<SchedulersWrapper> schedulersWrapperProvider) {
    return proxyProvideSoundFader(module, schedulersWrapperProvider.get());
  }

  public static NickBaseAppModule_ProvideSoundFaderFactory create(NickBaseAppModule module, Provider<SchedulersWrapper> schedulersWrapperProvider) {
    return new NickBaseAppModule_ProvideSoundFaderFactory(module, schedulersWrapperProvider);
  }

  public static NickSoundFader proxyProvideSoundFader(NickBaseAppModule instance, SchedulersWrapper schedulersWrapper) {
    return Preconditions.checkNotNull(instance.provideSoundFader(schedulersWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
