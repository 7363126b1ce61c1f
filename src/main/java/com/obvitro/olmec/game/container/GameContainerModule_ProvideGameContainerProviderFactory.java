/*
 * Dagger factory that supplies a GameContainerProvider by asking the module for one with the
 * current Activity. Each get() resolves the Activity from its Provider and invokes the module
 * again, so each call yields a fresh GameContainerProviderImpl. A null from the module makes
 * checkNotNull throw NullPointerException with the given message.
 */
package com.obvitro.olmec.game.container;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameContainerModule_ProvideGameContainerProviderFactory implements Factory<GameContainerProvider> {
  private final GameContainerModule module;
  private final Provider<Activity> activityProvider;

  public GameContainerModule_ProvideGameContainerProviderFactory(GameContainerModule module, Provider<Activity> activityProvider) {  
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public GameContainerProvider get() {  
    return provideInstance(module, activityProvider);
  }

  public static GameContainerProvider provideInstance(GameContainerModule module, Provider<Activity> activityProvider) {
    // The Activity is fetched here, at call time, not when the factory is built.
    return proxyProvideGameContainerProvider(module, activityProvider.get());
  }

  public static GameContainerModule_ProvideGameContainerProviderFactory create(GameContainerModule module, Provider<Activity> activityProvider) {  
    return new GameContainerModule_ProvideGameContainerProviderFactory(module, activityProvider);
  }

  public static GameContainerProvider proxyProvideGameContainerProvider(GameContainerModule instance, Activity activity) {
    return Preconditions.checkNotNull(instance.provideGameContainerProvider(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
