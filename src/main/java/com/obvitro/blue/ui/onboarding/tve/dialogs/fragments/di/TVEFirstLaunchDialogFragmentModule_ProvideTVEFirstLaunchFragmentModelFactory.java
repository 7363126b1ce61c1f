/*
 * Wraps the module's model provider method as a Factory. Both get() and the static provideInstance
 * lead into the proxy, which calls the module and rejects a null result.
 */
package com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.di;

import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.mvp.TVEFirstLaunchDialogFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchFragmentModelFactory implements Factory<TVEFirstLaunchDialogFragmentModel> {
  private final TVEFirstLaunchDialogFragmentModule module;

  /**
   * Holds the module whose provider method runs on every get().
   */
  public TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchFragmentModelFactory(TVEFirstLaunchDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public TVEFirstLaunchDialogFragmentModel get() {
    return provideInstance(module);
  }

  public static TVEFirstLaunchDialogFragmentModel provideInstance(TVEFirstLaunchDialogFragmentModule module) {
    return proxyProvideTVEFirstLaunchFragmentModel(module);
  }

  /**
   * Static way to build a factory, the same as calling the constructor.
   */
  public static TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchFragmentModelFactory create(TVEFirstLaunchDialogFragmentModule module) {
    return new TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchFragmentModelFactory(module);
  }

  /** Proxies {@link TVEFirstLaunchDialogFragmentModule#provideTVEFirstLaunchFragmentModel()}. */
  public static TVEFirstLaunchDialogFragmentModel proxyProvideTVEFirstLaunchFragmentModel(TVEFirstLaunchDialogFragmentModule instance) {
    // A null from the module method throws a NullPointerException with the message below instead
    // of reaching the injected field.
    return Preconditions.checkNotNull(
        instance.provideTVEFirstLaunchFragmentModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
