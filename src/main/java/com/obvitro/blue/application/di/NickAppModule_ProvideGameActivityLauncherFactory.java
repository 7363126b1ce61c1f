/*
 * Wraps NickAppModule.provideGameActivityLauncher as a Dagger Factory with no dependencies. get()
 * runs through provideInstance to proxyProvideGameActivityLauncher, which calls the module and
 * throws NullPointerException on a null result. Nothing is cached, so each get() yields a new
 * GameActivity.Launcher.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.ui.game.activities.GameActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickAppModule_ProvideGameActivityLauncherFactory implements Factory<GameActivity.Launcher> {
  private final NickAppModule module;

  public NickAppModule_ProvideGameActivityLauncherFactory(NickAppModule module) {
    this.module = module;
  }

  @Override
  public GameActivity.Launcher get() {
    return provideInstance(module);
  }

  public static GameActivity.Launcher provideInstance(NickAppModule module) {
    return proxyProvideGameActivityLauncher(module);
  }

  /**
   * Static equivalent of the constructor; it takes the module instance that every later get() will
   * call.
   */
  public static NickAppModule_ProvideGameActivityLauncherFactory create(NickAppModule module) {
    return new NickAppModule_ProvideGameActivityLauncherFactory(module);
  }

  public static GameActivity.Launcher proxyProvideGameActivityLauncher(NickAppModule module) {
    return Preconditions.checkNotNull(
        module.provideGameActivityLauncher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
