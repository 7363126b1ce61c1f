/*
 * Supplies CCDialogFragmentModule by calling the module's provideCCFragmentModule, which needs no
 * dependencies. The instance get, provideInstance and the proxy each pass the result through
 * Preconditions.checkNotNull, turning a null into a NullPointerException.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.di.CCDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLobbyActivityModule_ProvideCCFragmentModuleFactory implements Factory<CCDialogFragmentModule> {
  private final MainLobbyActivityModule module;

  public MainLobbyActivityModule_ProvideCCFragmentModuleFactory(MainLobbyActivityModule module) {  
    this.module = module;
  }

  @Override 
  public CCDialogFragmentModule get() {  
    // Nothing is cached here, so each call makes the module build a fresh CCDialogFragmentModule.
    return Preconditions.checkNotNull(
        module.provideCCFragmentModule(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CCDialogFragmentModule provideInstance(MainLobbyActivityModule module) {    return Preconditions.checkNotNull(
        module.provideCCFragmentModule(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainLobbyActivityModule_ProvideCCFragmentModuleFactory create(MainLobbyActivityModule module) {  
    return new MainLobbyActivityModule_ProvideCCFragmentModuleFactory(module);
  }

  /**
   * Proxies {@link MainLobbyActivityModule#provideCCFragmentModule() }.
   */
  public static CCDialogFragmentModule proxyProvideCCFragmentModule(MainLobbyActivityModule instance) {
    // Static path for callers holding only the module instance.
    return Preconditions.checkNotNull(instance.provideCCFragmentModule(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
