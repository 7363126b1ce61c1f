/*
 * Supplies a MoreEpisodesDialogFragmentModule taken from BaseVideoActivityModule; get,
 * provideInstance and the proxy pass straight through to the module's no-argument method, which
 * runs once per get call.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseVideoActivityModule_ProvideMoreEpisodesDialogFragmentModuleFactory implements Factory<MoreEpisodesDialogFragmentModule> {
  private final BaseVideoActivityModule module;

  public BaseVideoActivityModule_ProvideMoreEpisodesDialogFragmentModuleFactory(
      BaseVideoActivityModule module) {
    this.module = module;
  }

  @Override
  public MoreEpisodesDialogFragmentModule get() {
    return provideInstance(module);
  }

  public static MoreEpisodesDialogFragmentModule provideInstance(BaseVideoActivityModule module) {
    return proxyProvideMoreEpisodesDialogFragmentModule(module);
  }

  public static BaseVideoActivityModule_ProvideMoreEpisodesDialogFragmentModuleFactory create(BaseVideoActivityModule module) {
    // Returns the same thing as calling the constructor with this module.
    return new BaseVideoActivityModule_ProvideMoreEpisodesDialogFragmentModuleFactory(module);
  }

  public static MoreEpisodesDialogFragmentModule proxyProvideMoreEpisodesDialogFragmentModule(BaseVideoActivityModule instance) {
    // The non-null check turns a null module result into a NullPointerException with this message,
    // so consumers never receive null.
    return Preconditions.checkNotNull(instance.provideMoreEpisodesDialogFragmentModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
