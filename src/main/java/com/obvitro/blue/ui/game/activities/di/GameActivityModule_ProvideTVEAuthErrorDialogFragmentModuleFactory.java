/*
 * Supplies a TVEAuthErrorDialogFragmentModule taken from GameActivityModule; the chain is get(),
 * then provideInstance, then the proxy method that calls the module and null-checks its answer.
 */
package com.obvitro.blue.ui.game.activities.di;

import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.di.TVEAuthErrorDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameActivityModule_ProvideTVEAuthErrorDialogFragmentModuleFactory implements Factory<TVEAuthErrorDialogFragmentModule> {
  private final GameActivityModule module;

  public GameActivityModule_ProvideTVEAuthErrorDialogFragmentModuleFactory(GameActivityModule module) {  
    this.module = module;
  }

  @Override
  public TVEAuthErrorDialogFragmentModule get() {  
    return provideInstance(module);
  }

  /**
   * Static entry point that needs only the module, letting callers obtain an instance without
   * constructing this factory.
   */
  public static TVEAuthErrorDialogFragmentModule provideInstance(GameActivityModule module) {  
    return proxyProvideTVEAuthErrorDialogFragmentModule(module);
  }

  public static GameActivityModule_ProvideTVEAuthErrorDialogFragmentModuleFactory create(GameActivityModule module) {  
    return new GameActivityModule_ProvideTVEAuthErrorDialogFragmentModuleFactory(module);
  }

  public static TVEAuthErrorDialogFragmentModule proxyProvideTVEAuthErrorDialogFragmentModule(GameActivityModule instance) {  
    // A null return throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTVEAuthErrorDialogFragmentModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
