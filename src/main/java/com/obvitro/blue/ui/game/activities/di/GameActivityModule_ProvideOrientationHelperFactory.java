/*
 * Provides an OrientationHelper by delegating to GameActivityModule.provideOrientationHelper each
 * time get() is called, with the proxy method refusing a null result.
 */
package com.obvitro.blue.ui.game.activities.di;

import com.obvitro.blue.ui.common.utils.OrientationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameActivityModule_ProvideOrientationHelperFactory implements Factory<OrientationHelper> {
  private final GameActivityModule module;

  public GameActivityModule_ProvideOrientationHelperFactory(GameActivityModule module) {  
    this.module = module;
  }

  /**
   * No instance is stored, so two calls return whatever the module produces on two separate
   * invocations.
   */
  @Override
  public OrientationHelper get() {  
    return provideInstance(module);
  }

  public static OrientationHelper provideInstance(GameActivityModule module) {  
    return proxyProvideOrientationHelper(module);
  }

  public static GameActivityModule_ProvideOrientationHelperFactory create(GameActivityModule module) {  
    return new GameActivityModule_ProvideOrientationHelperFactory(module);
  }

  public static OrientationHelper proxyProvideOrientationHelper(GameActivityModule instance) {  
    // checkNotNull throws a NullPointerException here rather than returning null.
    return Preconditions.checkNotNull(instance.provideOrientationHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
