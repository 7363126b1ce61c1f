/*
 * Derives a TVEAuthStatus from a TVEAuthManager by way of NickBaseAppModule.provideTVEAuthStatus.
 * The manager comes from tveAuthManagerProvider, which is resolved anew on each get(). The status
 * is therefore built against whatever manager that provider hands out at that moment.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEAuthStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideTVEAuthStatusFactory implements Factory<TVEAuthStatus> {
  private final NickBaseAppModule module;

  private final Provider<TVEAuthManager> tveAuthManagerProvider;

  public NickBaseAppModule_ProvideTVEAuthStatusFactory(NickBaseAppModule module, Provider<TVEAuthManager> tveAuthManagerProvider) {
    this.module = module;
    this.tveAuthManagerProvider = tveAuthManagerProvider;
  }

  @Override
  public TVEAuthStatus get() {
    return provideInstance(module, tveAuthManagerProvider);
  }

  public static TVEAuthStatus provideInstance(NickBaseAppModule module, Provider<TVEAuthManager> tveAuthManagerProvider) {
    return proxyProvideTVEAuthStatus(module, tveAuthManagerProvider.get());
  }

  public static NickBaseAppModule_ProvideTVEAuthStatusFactory create(NickBaseAppModule module, Provider<TVEAuthManager> tveAuthManagerProvider) {
    return new NickBaseAppModule_ProvideTVEAuthStatusFactory(module, tveAuthManagerProvider);
  }

  public static TVEAuthStatus proxyProvideTVEAuthStatus(NickBaseAppModule instance, TVEAuthManager tveAuthManager) {
    // A null from the module becomes a NullPointerException here, so consumers of TVEAuthStatus
    // get a non-null value.
    return Preconditions.checkNotNull(instance.provideTVEAuthStatus(tveAuthManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
