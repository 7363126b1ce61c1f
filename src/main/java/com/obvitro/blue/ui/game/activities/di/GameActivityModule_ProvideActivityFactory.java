/*
 * A Dagger Factory that supplies the Activity bound by GameActivityModule. Both get() and
 * provideInstance() end in proxyProvideActivity, which calls the module's provideActivity() and
 * checks the result.
 */
package com.obvitro.blue.ui.game.activities.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final GameActivityModule module;

  public GameActivityModule_ProvideActivityFactory(GameActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideInstance(module);
  }

  public static Activity provideInstance(GameActivityModule module) {
    return proxyProvideActivity(module);
  }

  public static GameActivityModule_ProvideActivityFactory create(GameActivityModule module) {
    return new GameActivityModule_ProvideActivityFactory(module);
  }

  /**
   * A null from the module throws a NullPointerException here, with the given message, so null is
   * never passed on to an injection site.
   */
  public static Activity proxyProvideActivity(GameActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
