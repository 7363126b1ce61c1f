/*
 * Exposes the module's view provider method as a Factory. get() passes through provideInstance to
 * the proxy, which calls the module and rejects null.
 */
package com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.di;

import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.mvp.TVEFirstLaunchDialogFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchFragmentViewFactory implements Factory<TVEFirstLaunchDialogFragmentView> {
  private final TVEFirstLaunchDialogFragmentModule module;

  /**
   * Keeps the module, not a view, so each view produced wraps whichever fragment the module holds
   * at the time get() runs.
   */
  public TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchFragmentViewFactory(TVEFirstLaunchDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public TVEFirstLaunchDialogFragmentView get() {
    return provideInstance(module);
  }

  public static TVEFirstLaunchDialogFragmentView provideInstance(TVEFirstLaunchDialogFragmentModule module) {
    return proxyProvideTVEFirstLaunchFragmentView(module);
  }

  /**
   * Static equivalent of the constructor.
   */
  public static TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchFragmentViewFactory create(TVEFirstLaunchDialogFragmentModule module) {
    return new TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchFragmentViewFactory(module);
  }

  /** Proxies {@link TVEFirstLaunchDialogFragmentModule#provideTVEFirstLaunchFragmentView()}. */
  public static TVEFirstLaunchDialogFragmentView proxyProvideTVEFirstLaunchFragmentView(TVEFirstLaunchDialogFragmentModule instance) {
    // The module builds a new view on each call; a null return throws NullPointerException with
    // the given message.
    return Preconditions.checkNotNull(
        instance.provideTVEFirstLaunchFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
