/*
 * Dagger factory that fetches the dialog fragment's child FragmentManager from the module each
 * time get is called. get, provideInstance and the proxy method form a chain that ends in the
 * module call, and the module's result is null-checked.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreEpisodesDialogFragmentModule_ProvideChildFragmentManagerFactory implements Factory<FragmentManager> {
  private final MoreEpisodesDialogFragmentModule module;

  public MoreEpisodesDialogFragmentModule_ProvideChildFragmentManagerFactory(
      MoreEpisodesDialogFragmentModule module) {  
    this.module = module;
  }

  @Override
  public FragmentManager get() {  
    return provideInstance(module);
  }

  public static FragmentManager provideInstance(MoreEpisodesDialogFragmentModule module) {  
    return proxyProvideChildFragmentManager(module);
  }

  /**
   * Static creation entry point; the factory caches nothing, so every get reaches the module
   * again.
   */
  public static MoreEpisodesDialogFragmentModule_ProvideChildFragmentManagerFactory create(
      MoreEpisodesDialogFragmentModule module) {
    return new MoreEpisodesDialogFragmentModule_ProvideChildFragmentManagerFactory(module);
  }

  public static FragmentManager proxyProvideChildFragmentManager(MoreEpisodesDialogFragmentModule instance) {  
    // A null child manager throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideChildFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");  
  }
}
