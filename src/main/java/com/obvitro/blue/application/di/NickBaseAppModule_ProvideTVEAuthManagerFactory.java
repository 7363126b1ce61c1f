/*
 * Provides a TVEAuthManager by passing a TVEReporter and a UserSupportTveErrorHelper into
 * NickBaseAppModule.provideTVEAuthManager. Both collaborators are looked up through their
 * providers on every get(), and this factory keeps no instance between calls. Two get() calls
 * therefore yield whatever the module returns for each, which need not be the same object.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.TVEReporter;
import com.obvitro.blue.support.UserSupportTveErrorHelper;
import com.obvitro.blue.tve.TVEAuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideTVEAuthManagerFactory implements Factory<TVEAuthManager> {
  private final NickBaseAppModule module;

  private final Provider<TVEReporter> tveReporterProvider;

  private final Provider<UserSupportTveErrorHelper> userSupportTveErrorHelperProvider;

  public NickBaseAppModule_ProvideTVEAuthManagerFactory(NickBaseAppModule module, Provider<TVEReporter> tveReporterProvider, Provider<UserSupportTveErrorHelper> userSupportTveErrorHelperProvider) {
    this.module = module;
    this.tveReporterProvider = tveReporterProvider;
    this.userSupportTveErrorHelperProvider = userSupportTveErrorHelperProvider;
  }

  @Override
  public TVEAuthManager get() {
    return provideInstance(module, tveReporterProvider, userSupportTveErrorHelperProvider);
  }

  public static TVEAuthManager provideInstance(NickBaseAppModule module, Provider<TVEReporter> tveReporterProvider, Provider<UserSupportTveErrorHelper> userSupportTveErrorHelperProvider) {
    return proxyProvideTVEAuthManager(module, tveReporterProvider.get(), userSupportTveErrorHelperProvider.get());
  }

  public static NickBaseAppModule_ProvideTVEAuthManagerFactory create(NickBaseAppModule module, Provider<TVEReporter> tveReporterProvider, Provider<UserSupportTveErrorHelper> userSupportTveErrorHelperProvider) {
    return new NickBaseAppModule_ProvideTVEAuthManagerFactory(module, tveReporterProvider, userSupportTveErrorHelperProvider);
  }

  public static TVEAuthManager proxyProvideTVEAuthManager(NickBaseAppModule instance, TVEReporter tveReporter, UserSupportTveErrorHelper userSupportTveErrorHelper) {
    // If provideTVEAuthManager returns null, Preconditions.checkNotNull throws
    // NullPointerException with this message. The failure then appears when the manager is
    // requested, not later when it is used.
    return Preconditions.checkNotNull(instance.provideTVEAuthManager(tveReporter, userSupportTveErrorHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
