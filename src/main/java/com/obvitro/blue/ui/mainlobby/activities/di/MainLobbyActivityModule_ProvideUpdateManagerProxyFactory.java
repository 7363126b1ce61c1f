/*
 * Gives the object graph an UpdateManagerProxy by calling provideUpdateManagerProxy on
 * MainLobbyActivityModule. The instance path and the static path meet in the proxy method, where a
 * null return stops with a NullPointerException.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.olmec.common.distribution.UpdateManagerProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLobbyActivityModule_ProvideUpdateManagerProxyFactory implements Factory<UpdateManagerProxy> {
  /**
   * The module passed in at construction is the only state, and every call to get() shares it;
   * each call returns whatever the module gives at that time.
   */
  private final MainLobbyActivityModule module;

  public MainLobbyActivityModule_ProvideUpdateManagerProxyFactory(MainLobbyActivityModule module) {  
    this.module = module;
  }

  @Override
  public UpdateManagerProxy get() {    
    return provideInstance(module);
  }

  public static UpdateManagerProxy provideInstance(MainLobbyActivityModule module) {    
    return proxyProvideUpdateManagerProxy(module);
  }

  public static MainLobbyActivityModule_ProvideUpdateManagerProxyFactory create(MainLobbyActivityModule module) {    
    return new MainLobbyActivityModule_ProvideUpdateManagerProxyFactory(module);
  }

  public static UpdateManagerProxy proxyProvideUpdateManagerProxy(MainLobbyActivityModule instance) {    
    return Preconditions.checkNotNull(
        instance.provideUpdateManagerProxy(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
