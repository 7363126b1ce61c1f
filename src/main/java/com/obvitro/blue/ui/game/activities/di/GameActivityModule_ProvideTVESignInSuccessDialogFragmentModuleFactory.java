/*
 * Supplies a TVESignInSuccessDialogFragmentModule obtained from GameActivityModule; get() defers
 * to provideInstance, which defers to the proxy method that calls the module and checks the result
 * for null.
 */
package com.obvitro.blue.ui.game.activities.di;

import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameActivityModule_ProvideTVESignInSuccessDialogFragmentModuleFactory implements Factory<TVESignInSuccessDialogFragmentModule> {
  private final GameActivityModule module;

  public GameActivityModule_ProvideTVESignInSuccessDialogFragmentModuleFactory(GameActivityModule module) {  
    this.module = module;
  }

  /**
   * Each call goes to the module again; no result is kept in this factory.
   */
  @Override
  public TVESignInSuccessDialogFragmentModule get() {  
    return provideInstance(module);
  }

  public static TVESignInSuccessDialogFragmentModule provideInstance(GameActivityModule module) {  
    return proxyProvideTVESignInSuccessDialogFragmentModule(module);
  }

  public static GameActivityModule_ProvideTVESignInSuccessDialogFragmentModuleFactory create(GameActivityModule module) {  
    return new GameActivityModule_ProvideTVESignInSuccessDialogFragmentModuleFactory(module);
  }

  public static TVESignInSuccessDialogFragmentModule proxyProvideTVESignInSuccessDialogFragmentModule(GameActivityModule instance) {  
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideTVESignInSuccessDialogFragmentModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
