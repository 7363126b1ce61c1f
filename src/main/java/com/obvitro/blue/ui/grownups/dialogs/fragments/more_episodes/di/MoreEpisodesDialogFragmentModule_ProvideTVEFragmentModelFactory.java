/*
 * Dagger factory that builds the dialog's model by delegating to the module's
 * provideTVEFragmentModel. Nothing is cached, so each get returns a fresh anonymous model from the
 * module.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp.MoreEpisodesDialogFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreEpisodesDialogFragmentModule_ProvideTVEFragmentModelFactory implements Factory<MoreEpisodesDialogFragmentModel> {
  private final MoreEpisodesDialogFragmentModule module;

  public MoreEpisodesDialogFragmentModule_ProvideTVEFragmentModelFactory(
      MoreEpisodesDialogFragmentModule module) {  
    this.module = module;
  }

  @Override
  public MoreEpisodesDialogFragmentModel get() {  
    return provideInstance(module);
  }

  /**
   * Static form of get that forwards to the proxy, so a caller holding only the module does not
   * need to create a factory.
   */
  public static MoreEpisodesDialogFragmentModel provideInstance(MoreEpisodesDialogFragmentModule module) {  
    return proxyProvideTVEFragmentModel(module);
  }

  public static MoreEpisodesDialogFragmentModule_ProvideTVEFragmentModelFactory create(
      MoreEpisodesDialogFragmentModule module) {
    return new MoreEpisodesDialogFragmentModule_ProvideTVEFragmentModelFactory(module);
  }

  public static MoreEpisodesDialogFragmentModel proxyProvideTVEFragmentModel(MoreEpisodesDialogFragmentModule instance) {  
    // Rejects a null model with NullPointerException, because the provider method is not marked
    // @Nullable.
    return Preconditions.checkNotNull(instance.provideTVEFragmentModel(), "Cannot return null from a non-@Nullable @Provides method");  
  }
}
