/*
 * Supplies UserSupportTveErrorHelper objects to Dagger by taking a Breadcrumbs from its provider
 * and handing it to the module's provideUserSupportTveErrorHelper method. get() delegates to the
 * static provideInstance, which resolves the provider and passes the value to the static proxy
 * method, where the null check happens.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.support.UserSupportTveErrorHelper;
import com.obvitro.blue.support.breadcrumbs.Breadcrumbs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideUserSupportTveErrorHelperFactory
    implements Factory<UserSupportTveErrorHelper> {

  private final NickBaseAppModule module;

  private final Provider<Breadcrumbs> breadcrumbsProvider;

  public NickBaseAppModule_ProvideUserSupportTveErrorHelperFactory(
      NickBaseAppModule module, Provider<Breadcrumbs> breadcrumbsProvider) {
    this.module = module;
    this.breadcrumbsProvider = breadcrumbsProvider;
  }

  @Override
  public UserSupportTveErrorHelper get() {
    return provideInstance(module, breadcrumbsProvider);
  }

  public static UserSupportTveErrorHelper provideInstance(
      NickBaseAppModule module, Provider<Breadcrumbs> breadcrumbsProvider) {
    // The Breadcrumbs provider is resolved here on every get(), not when the factory is built, and
    // the factory keeps no result of its own.
    return proxyProvideUserSupportTveErrorHelper(module, breadcrumbsProvider.get());
  }

  public static NickBaseAppModule_ProvideUserSupportTveErrorHelperFactory create(
      NickBaseAppModule module, Provider<Breadcrumbs> breadcrumbsProvider) {
    return new NickBaseAppModule_ProvideUserSupportTveErrorHelperFactory(
        module, breadcrumbsProvider);
  }

  public static UserSupportTveErrorHelper proxyProvideUserSupportTveErrorHelper(
      NickBaseAppModule instance, Breadcrumbs breadcrumbs) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message rather than handing null to the caller.
    return Preconditions.checkNotNull(
        instance.provideUserSupportTveErrorHelper(breadcrumbs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
