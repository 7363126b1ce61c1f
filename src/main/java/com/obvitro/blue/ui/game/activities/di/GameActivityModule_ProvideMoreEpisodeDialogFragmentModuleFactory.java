/*
 * Hands out a MoreEpisodesDialogFragmentModule by calling
 * GameActivityModule.provideMoreEpisodeDialogFragmentModule; get() and provideInstance both end in
 * the proxy method, which guards against a null module result.
 */
package com.obvitro.blue.ui.game.activities.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameActivityModule_ProvideMoreEpisodeDialogFragmentModuleFactory implements Factory<MoreEpisodesDialogFragmentModule> {
  private final GameActivityModule module;

  public GameActivityModule_ProvideMoreEpisodeDialogFragmentModuleFactory(GameActivityModule module) {  
    this.module = module;
  }

  @Override
  public MoreEpisodesDialogFragmentModule get() {  
    return provideInstance(module);
  }

  public static MoreEpisodesDialogFragmentModule provideInstance(GameActivityModule module) {  
    return proxyProvideMoreEpisodeDialogFragmentModule(module);
  }

  /**
   * Static counterpart of the constructor; it wraps the given module without calling it, so
   * nothing is provided until get() runs.
   */
  public static GameActivityModule_ProvideMoreEpisodeDialogFragmentModuleFactory create(GameActivityModule module) {  
    return new GameActivityModule_ProvideMoreEpisodeDialogFragmentModuleFactory(module);
  }

  public static MoreEpisodesDialogFragmentModule proxyProvideMoreEpisodeDialogFragmentModule(GameActivityModule instance) {  
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMoreEpisodeDialogFragmentModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
