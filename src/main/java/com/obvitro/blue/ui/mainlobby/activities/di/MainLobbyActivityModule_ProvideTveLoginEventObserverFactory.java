/*
 * Provides a TveLoginEventObserver to Dagger from MainLobbyActivityModule. A request passes from
 * get() through provideInstance to the proxy method, which calls provideTveLoginEventObserver on
 * the module.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.tve.TveLoginEventObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLobbyActivityModule_ProvideTveLoginEventObserverFactory implements Factory<TveLoginEventObserver> {
  private final MainLobbyActivityModule module;

  public MainLobbyActivityModule_ProvideTveLoginEventObserverFactory(MainLobbyActivityModule module) {  
    this.module = module;
  }

  @Override
  public TveLoginEventObserver get() {    
    return provideInstance(module);
  }

  public static TveLoginEventObserver provideInstance(MainLobbyActivityModule module) {    
    return proxyProvideTveLoginEventObserver(module);
  }

  /**
   * This is the static entry that wraps a module in a new factory. The module must be non-null by
   * the time get() runs, because the proxy method calls it directly.
   */
  public static MainLobbyActivityModule_ProvideTveLoginEventObserverFactory create(MainLobbyActivityModule module) {    
    return new MainLobbyActivityModule_ProvideTveLoginEventObserverFactory(module);
  }

  public static TveLoginEventObserver proxyProvideTveLoginEventObserver(MainLobbyActivityModule instance) {    
    return Preconditions.checkNotNull(
        instance.provideTveLoginEventObserver(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
