/*
 * Factory that builds a HelpshiftCustomDataCollector from the module and five providers. Each
 * get() pulls a TVE auth manager, clock, breadcrumbs, user and app config, in that order, then
 * passes them to the module's provider method. A null result is rejected with a
 * NullPointerException, so the factory never returns null.
 */
package com.obvitro.blue.support.di;

import com.obvitro.blue.common.time.Clock;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.support.breadcrumbs.Breadcrumbs;
import com.obvitro.blue.support.customdata.HelpshiftCustomDataCollector;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.user.NickUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSupportModule_ProvideHelpshiftCustomDataCollectorFactory implements Factory<HelpshiftCustomDataCollector> {
  private final UserSupportModule module;

  private final Provider<TVEAuthManager> tveAuthManagerProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Breadcrumbs> breadcrumbsProvider;

  private final Provider<NickUser> nickUserProvider;

  /**
   * Named appConfigProvider, yet it fills the nickAppConfig parameter; the argument position in
   * provideInstance decides which parameter it reaches.
   */
  private final Provider<NickAppConfig> appConfigProvider;

  /**
   * Only stores the providers; none is called until get(), so dependencies are resolved at request
   * time rather than at construction.
   */
  public UserSupportModule_ProvideHelpshiftCustomDataCollectorFactory(UserSupportModule module, Provider<TVEAuthManager> tveAuthManagerProvider, Provider<Clock> clockProvider, Provider<Breadcrumbs> breadcrumbsProvider, Provider<NickUser> nickUserProvider, Provider<NickAppConfig> appConfigProvider) {
    this.module = module;
    this.tveAuthManagerProvider = tveAuthManagerProvider;
    this.clockProvider = clockProvider;
    this.breadcrumbsProvider = breadcrumbsProvider;
    this.nickUserProvider = nickUserProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public HelpshiftCustomDataCollector get() {
    return provideInstance(module, tveAuthManagerProvider, clockProvider, breadcrumbsProvider, nickUserProvider, appConfigProvider);
  }

  public static HelpshiftCustomDataCollector provideInstance(UserSupportModule module, Provider<TVEAuthManager> tveAuthManagerProvider, Provider<Clock> clockProvider, Provider<Breadcrumbs> breadcrumbsProvider, Provider<NickUser> nickUserProvider, Provider<NickAppConfig> appConfigProvider) {
    // Providers are called left to right; if one throws, later ones are not called and no
    // collector is made. The argument order must match the module method's parameters: auth
    // manager, clock, breadcrumbs, user, config.
    return proxyProvideHelpshiftCustomDataCollector(module, tveAuthManagerProvider.get(), clockProvider.get(), breadcrumbsProvider.get(), nickUserProvider.get(), appConfigProvider.get());
  }

  public static UserSupportModule_ProvideHelpshiftCustomDataCollectorFactory create(UserSupportModule module, Provider<TVEAuthManager> tveAuthManagerProvider, Provider<Clock> clockProvider, Provider<Breadcrumbs> breadcrumbsProvider, Provider<NickUser> nickUserProvider, Provider<NickAppConfig> appConfigProvider) {
    // Static wrapper around the constructor with the same six arguments in the same order.
    return new UserSupportModule_ProvideHelpshiftCustomDataCollectorFactory(module, tveAuthManagerProvider, clockProvider, breadcrumbsProvider, nickUserProvider, appConfigProvider);
  }

  public static HelpshiftCustomDataCollector proxyProvideHelpshiftCustomDataCollector(UserSupportModule instance, TVEAuthManager tveAuthManager, Clock clock, Breadcrumbs breadcrumbs, NickUser nickUser, NickAppConfig nickAppConfig) {
    // A null from the module method throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideHelpshiftCustomDataCollector(tveAuthManager, clock, breadcrumbs, nickUser, nickAppConfig), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
