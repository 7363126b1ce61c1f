/*
 * Supplies a TveCtaShowingStrategy to the main lobby's object graph by asking
 * MainLobbyActivityModule for it. get() forwards to provideInstance, which forwards to the proxy
 * method that calls the module and checks the result.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.tve.cta.TveCtaShowingStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLobbyActivityModule_ProvideTveCtaShowingStrategyFactory implements Factory<TveCtaShowingStrategy> {
  private final MainLobbyActivityModule module;

  /**
   * Stores only the module and caches nothing, so each get() calls provideTveCtaShowingStrategy
   * again and returns whatever object it yields.
   */
  public MainLobbyActivityModule_ProvideTveCtaShowingStrategyFactory(MainLobbyActivityModule module) {  
    this.module = module;
  }

  @Override
  public TveCtaShowingStrategy get() {    
    return provideInstance(module);
  }

  public static TveCtaShowingStrategy provideInstance(MainLobbyActivityModule module) {    
    return proxyProvideTveCtaShowingStrategy(module);
  }

  public static MainLobbyActivityModule_ProvideTveCtaShowingStrategyFactory create(MainLobbyActivityModule module) {    
    return new MainLobbyActivityModule_ProvideTveCtaShowingStrategyFactory(module);
  }

  public static TveCtaShowingStrategy proxyProvideTveCtaShowingStrategy(MainLobbyActivityModule instance) {    
    return Preconditions.checkNotNull(
        instance.provideTveCtaShowingStrategy(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
