/*
 * Supplies MoreEpisodesDialogFragmentModule by calling the no-argument provide method on
 * MainLobbyActivityModule. get() goes through provideInstance to
 * proxyProvideMoreEpisodesDialogFragmentModule, which rejects a null result. Since nothing is
 * cached, each get() calls the module again.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLobbyActivityModule_ProvideMoreEpisodesDialogFragmentModuleFactory implements Factory<MoreEpisodesDialogFragmentModule> {
  private final MainLobbyActivityModule module;

  public MainLobbyActivityModule_ProvideMoreEpisodesDialogFragmentModuleFactory(MainLobbyActivityModule module) {
    this.module = module;
  }

  @Override
  public MoreEpisodesDialogFragmentModule get() {  
    return provideInstance(module);
  }

  public static MoreEpisodesDialogFragmentModule provideInstance(MainLobbyActivityModule module) {
    return proxyProvideMoreEpisodesDialogFragmentModule(module);
  }

  public static MainLobbyActivityModule_ProvideMoreEpisodesDialogFragmentModuleFactory create(MainLobbyActivityModule module) {
    return new MainLobbyActivityModule_ProvideMoreEpisodesDialogFragmentModuleFactory(module);
  }

  /**
   * checkNotNull throws a NullPointerException with the message below if the module returns null.
   */
  public static MoreEpisodesDialogFragmentModule proxyProvideMoreEpisodesDialogFragmentModule(MainLobbyActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMoreEpisodesDialogFragmentModule(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
