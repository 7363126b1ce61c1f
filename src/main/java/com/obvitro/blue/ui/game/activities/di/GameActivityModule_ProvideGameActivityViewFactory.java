/*
 * Produces GameActivityView values straight from the module, which needs no other dependencies,
 * and rejects a null result with NullPointerException.
 */
package com.obvitro.blue.ui.game.activities.di;

import com.obvitro.blue.ui.game.activities.mvp.GameActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameActivityModule_ProvideGameActivityViewFactory implements Factory<GameActivityView> {
  private final GameActivityModule module;

  /**
   * The module carries the activity the view wraps, so the factory stores only the module.
   */
  public GameActivityModule_ProvideGameActivityViewFactory(GameActivityModule module) {
    this.module = module;
  }

  /**
   * Each call invokes the module again, which constructs a new view object every time.
   */
  @Override
  public GameActivityView get() {
    return provideInstance(module);
  }

  public static GameActivityView provideInstance(GameActivityModule module) {
    return proxyProvideGameActivityView(module);
  }

  public static GameActivityModule_ProvideGameActivityViewFactory create(GameActivityModule module) {
    return new GameActivityModule_ProvideGameActivityViewFactory(module);
  }

  public static GameActivityView proxyProvideGameActivityView(GameActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGameActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
