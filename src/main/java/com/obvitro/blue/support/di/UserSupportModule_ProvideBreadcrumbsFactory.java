/*
 * Factory that produces Breadcrumbs by pulling a preference manager from its provider and passing
 * it to the module's provider method, failing if that method returns null.
 */
package com.obvitro.blue.support.di;

import com.obvitro.blue.support.breadcrumbs.Breadcrumbs;
import com.obvitro.olmec.common.support.NickSharedPrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSupportModule_ProvideBreadcrumbsFactory implements Factory<Breadcrumbs> {
  private final UserSupportModule module;

  private final Provider<NickSharedPrefManager> prefManagerProvider;

  /**
   * Only stores the module and provider; the provider is not queried until get().
   */
  public UserSupportModule_ProvideBreadcrumbsFactory(UserSupportModule module, Provider<NickSharedPrefManager> prefManagerProvider) {
    this.module = module;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public Breadcrumbs get() {
    // Each get() asks the provider again and builds a new Breadcrumbs; this factory caches
    // nothing.
    return provideInstance(module, prefManagerProvider);
  }

  public static Breadcrumbs provideInstance(UserSupportModule module, Provider<NickSharedPrefManager> prefManagerProvider) {
    return proxyProvideBreadcrumbs(module, prefManagerProvider.get());
  }

  /**
   * Static wrapper around the constructor, for wiring code that prefers a factory method.
   */
  public static UserSupportModule_ProvideBreadcrumbsFactory create(UserSupportModule module, Provider<NickSharedPrefManager> prefManagerProvider) {
    return new UserSupportModule_ProvideBreadcrumbsFactory(module, prefManagerProvider);
  }

  /**
   * Static path for callers that already hold a preference manager; it skips the provider but
   * keeps the null check.
   */
  public static Breadcrumbs proxyProvideBreadcrumbs(UserSupportModule instance, NickSharedPrefManager prefManager) {
    // A null from provideBreadcrumbs throws NullPointerException with this message rather than
    // handing null on.
    return Preconditions.checkNotNull(
        instance.provideBreadcrumbs(prefManager), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
