/*
 * Supplies a ClickTracker to the Dagger graph by passing a NavIdHelper into
 * NickBaseAppModule.provideClickTracker. get() defers to provideInstance, which resolves the
 * helper from its provider and hands it to proxyProvideClickTracker, where the module is called
 * and a null result is rejected.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.clicks.ClickTracker;
import com.obvitro.blue.metrics.reporting.NavIdHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideClickTrackerFactory implements Factory<ClickTracker> {
  private final NickBaseAppModule module;

  /**
   * Resolved inside each get(), not when the factory is created, so this provider is never asked
   * for a NavIdHelper until a ClickTracker is requested.
   */
  private final Provider<NavIdHelper> navIdHelperProvider;

  public NickBaseAppModule_ProvideClickTrackerFactory(NickBaseAppModule module, Provider<NavIdHelper> navIdHelperProvider) {  
    this.module = module;
    this.navIdHelperProvider = navIdHelperProvider;
  }

  @Override
  public ClickTracker get() {  
    return provideInstance(module, navIdHelperProvider);
  }

  public static ClickTracker provideInstance(NickBaseAppModule module, Provider<NavIdHelper> navIdHelperProvider) {
    return proxyProvideClickTracker(module, navIdHelperProvider.get());
  }

  public static NickBaseAppModule_ProvideClickTrackerFactory create(NickBaseAppModule module, Provider<NavIdHelper> navIdHelperProvider) {  
    return new NickBaseAppModule_ProvideClickTrackerFactory(module, navIdHelperProvider);
  }

  /**
   * Proxies {@link NickBaseAppModule#provideClickTracker(NavIdHelper)}.
   */
  public static ClickTracker proxyProvideClickTracker(NickBaseAppModule instance, NavIdHelper navIdHelper) {  
    return Preconditions.checkNotNull(instance.provideClickTracker(navIdHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
