/*
 * Produces a TVEOriginManager from NickBaseAppModule using a TVEOriginUpdater drawn from its
 * provider. get() forwards its stored fields to provideInstance, which resolves the updater and
 * hands it to proxyProvideTVEOriginManager. That method calls the module and throws
 * NullPointerException if the module returns null. Nothing is cached, so every get() makes a new
 * module call.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.TVEOriginManager;
import com.obvitro.blue.metrics.reporting.TVEOriginUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideTVEOriginManagerFactory implements Factory<TVEOriginManager> {
  private final NickBaseAppModule module;

  private final Provider<TVEOriginUpdater> tveOriginUpdaterProvider;

  public NickBaseAppModule_ProvideTVEOriginManagerFactory(NickBaseAppModule module, Provider<TVEOriginUpdater> tveOriginUpdaterProvider) {
    this.module = module;
    this.tveOriginUpdaterProvider = tveOriginUpdaterProvider;
  }

  @Override
  public TVEOriginManager get() {
    return provideInstance(module, tveOriginUpdaterProvider);
  }

  public static TVEOriginManager provideInstance(NickBaseAppModule module, Provider<TVEOriginUpdater> tveOriginUpdaterProvider) {
    return proxyProvideTVEOriginManager(module, tveOriginUpdaterProvider.get());
  }

  public static NickBaseAppModule_ProvideTVEOriginManagerFactory create(NickBaseAppModule module, Provider<TVEOriginUpdater> tveOriginUpdaterProvider) {
    // create() does the same as the constructor: it stores the provider without calling it.
    return new NickBaseAppModule_ProvideTVEOriginManagerFactory(module, tveOriginUpdaterProvider);
  }

  public static TVEOriginManager proxyProvideTVEOriginManager(NickBaseAppModule instance, TVEOriginUpdater tveOriginUpdater) {
    return Preconditions.checkNotNull(instance.provideTVEOriginManager(tveOriginUpdater), "Cannot return null from a non-@Nullable @Provides method");
  }
}
