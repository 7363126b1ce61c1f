/*
 * Hands Dagger a NickApiTimeTravelServiceClientHelper taken from MainLobbyActivityModule. The
 * instance method get(), the static provideInstance and the static proxy method form one chain
 * that ends in the module's provider, so every route applies the same null check. create is the
 * static way to build the factory around a module.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelServiceClientHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLobbyActivityModule_ProvideTimeTravelServiceClientHelperFactory implements Factory<NickApiTimeTravelServiceClientHelper> {
  private final MainLobbyActivityModule module;

  public MainLobbyActivityModule_ProvideTimeTravelServiceClientHelperFactory(MainLobbyActivityModule module) {  
    this.module = module;
  }

  @Override
  public NickApiTimeTravelServiceClientHelper get() {    
    return provideInstance(module);
  }

  public static NickApiTimeTravelServiceClientHelper provideInstance(MainLobbyActivityModule module) {    
    return proxyProvideTimeTravelServiceClientHelper(module);
  }

  public static MainLobbyActivityModule_ProvideTimeTravelServiceClientHelperFactory create(MainLobbyActivityModule module) {    
    return new MainLobbyActivityModule_ProvideTimeTravelServiceClientHelperFactory(module);
  }

  /**
   * A null from the module throws NullPointerException with this message rather than reaching the
   * object graph.
   */
  public static NickApiTimeTravelServiceClientHelper proxyProvideTimeTravelServiceClientHelper(MainLobbyActivityModule instance) {    
    return Preconditions.checkNotNull(
        instance.provideTimeTravelServiceClientHelper(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
