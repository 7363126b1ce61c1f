/*
 * Dagger factory that asks the module for a new MoreEpisodesDialogFragmentViewImpl each time get
 * runs. Each call passes through provideInstance to the proxy, which null-checks the result.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp.MoreEpisodesDialogFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreEpisodesDialogFragmentModule_ProvideTVEFragmentViewFactory implements Factory<MoreEpisodesDialogFragmentView> {
  /**
   * Module whose stored fragment the view is built around, so withGrownupsFragment must have run
   * before get.
   */
  private final MoreEpisodesDialogFragmentModule module;

  public MoreEpisodesDialogFragmentModule_ProvideTVEFragmentViewFactory(
      MoreEpisodesDialogFragmentModule module) {  
    this.module = module;
  }

  @Override
  public MoreEpisodesDialogFragmentView get() {  
    return provideInstance(module);
  }

  public static MoreEpisodesDialogFragmentView provideInstance(MoreEpisodesDialogFragmentModule module) {  
    return proxyProvideTVEFragmentView(module);
  }

  public static MoreEpisodesDialogFragmentModule_ProvideTVEFragmentViewFactory create(
      MoreEpisodesDialogFragmentModule module) {
    return new MoreEpisodesDialogFragmentModule_ProvideTVEFragmentViewFactory(module);
  }

  public static MoreEpisodesDialogFragmentView proxyProvideTVEFragmentView(MoreEpisodesDialogFragmentModule instance) {  
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideTVEFragmentView(), "Cannot return null from a non-@Nullable @Provides method");  
  }
}
