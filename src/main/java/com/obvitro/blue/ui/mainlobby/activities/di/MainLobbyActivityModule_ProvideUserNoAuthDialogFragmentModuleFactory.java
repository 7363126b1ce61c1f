/*
 * Exposes a UserNoAuthDialogFragmentModule, itself a Dagger module, as a value provided by
 * MainLobbyActivityModule. Anything injected with it receives the object the lobby module made.
 * get() delegates through provideInstance to the proxy method, which calls the module.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.usernoauth.di.UserNoAuthDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLobbyActivityModule_ProvideUserNoAuthDialogFragmentModuleFactory implements Factory<UserNoAuthDialogFragmentModule> {
  private final MainLobbyActivityModule module;

  public MainLobbyActivityModule_ProvideUserNoAuthDialogFragmentModuleFactory(MainLobbyActivityModule module) {  
    this.module = module;
  }

  @Override
  public UserNoAuthDialogFragmentModule get() {    
    return provideInstance(module);
  }

  public static UserNoAuthDialogFragmentModule provideInstance(MainLobbyActivityModule module) {    
    return proxyProvideUserNoAuthDialogFragmentModule(module);
  }

  public static MainLobbyActivityModule_ProvideUserNoAuthDialogFragmentModuleFactory create(MainLobbyActivityModule module) {    
    return new MainLobbyActivityModule_ProvideUserNoAuthDialogFragmentModuleFactory(module);
  }

  /**
   * Checks the returned module object for null; a null here fails with a NullPointerException that
   * carries this message.
   */
  public static UserNoAuthDialogFragmentModule proxyProvideUserNoAuthDialogFragmentModule(MainLobbyActivityModule instance) {    
    return Preconditions.checkNotNull(
        instance.provideUserNoAuthDialogFragmentModule(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
